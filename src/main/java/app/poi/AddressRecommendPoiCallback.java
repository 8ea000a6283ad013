/*
 * Completes the online path of AddressRecommendCallback. It swaps the fetched POIs into the saved
 * reply and passes that reply to the original listener. When errno is 0, it also caches the
 * address request with the current offline flag.
 */
package app.poi;

import ae0.PoiService;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import ne0.NetUtil;

import java.util.ArrayList;

public class AddressRecommendPoiCallback implements PoiService.PoiListCallback {
    public final AddressRecommendCallback addressRecommendCallback;
    public final RpcRecSug sug;

    public AddressRecommendPoiCallback(AddressRecommendCallback addressRecommendCallback, RpcRecSug sug) {
        this.addressRecommendCallback = addressRecommendCallback;
        this.sug = sug;
    }

    @Override
    public void onPoiList(ArrayList<RpcPoi> pois) {
        // The reply is changed in place, so the listener sees the fetched list rather than the
        // server's list.
        sug.rec_poi_list = pois;
        if (addressRecommendCallback.listener != null) {
            addressRecommendCallback.listener.onSuccess(sug);
        }

        if (sug != null && sug.errno == 0) {
            PoiService.getInstance().cacheAddressRecommend(addressRecommendCallback.param, NetUtil.isOffline(RecommendManager.getContext(addressRecommendCallback.manager)));
        }
    }
}
