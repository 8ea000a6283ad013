/*
 * Supplies the current user's token, uid and phone; AddressRecommendCallback reads only the phone.
 */
package app.poi;

public interface UserInfoProvider {
    String getToken();

    String getUid();

    String getPhone();
}
