/*
 * Builds the recommend POST request from either a POI-select or an address parameter, wraps the
 * listener in the matching callback, and relays the network answer to that callback's success or
 * failure. Both recommend overloads go through send and differ only in where the city id comes
 * from. reportRecommend stands apart: it is static and sends one analytics event per call with the
 * values it is given.
 */
package app.poi;

import android.content.Context;

import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import de0.RecommendListener;

/**
 * Sends the recommend request ("poiRecommend") for the POI page or the address pages and hands
 * the answer to the recommend callbacks; reports each request ("poi_recommend" event).
 */
public class RecommendManager {

    public static final String PATH_RECOMMEND = "poiRecommend";
    public static final String EVENT_RECOMMEND = "poi_recommend";

    private final Context context;

    public RecommendManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Gives the stored context, which the constructor has already reduced to the application
     * context.
     */
    public static Context getContext(RecommendManager manager) {
        return manager.context;
    }

    public void recommend(PoiSelectParam param, RecommendListener listener) {
        // The uid is null when no user-info callback is set, and it is still put into the request.
        String uid = param.getUserInfoCallback == null ? null : param.getUserInfoCallback.getUid();
        send(param.addressType, param.productid, param.city_id, param.currentAddress, uid,
                new RecommendCallback(this, param, listener));
    }

    public void recommend(AddressParam param, RecommendListener listener) {
        String uid = param.getUserInfoCallback == null ? null : param.getUserInfoCallback.getUid();
        // Without a current address the city id is 0, unlike the POI overload, which reads city_id
        // straight from the parameter.
        int cityId = param.currentAddress == null ? 0 : param.currentAddress.city_id;
        send(param.addressType, param.productid, cityId, param.currentAddress, uid,
                new AddressRecommendCallback(this, param, listener));
    }

    /**
     * Every request goes to the global URL config domain and delivers its callbacks on the main
     * thread.
     */
    private void send(int addressType, int productId, int cityId, RpcPoiBaseInfo current, String uid,
                      final RpcService.Callback<RpcRecSug> callback) {
        NetParam.Builder builder = new NetParam.Builder()
                .domain(ReqEnv.ENV.getGlobalUrlConfig())
                .path(PATH_RECOMMEND)
                .callType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .putParams("address_type", addressType)
                .putParams("product_id", productId)
                .putParams("city_id", cityId)
                .putParams("uid", uid);
        // Coordinates are sent only when a current address is known; with a null currentAddress
        // the request carries just type, product, city and uid.
        if (current != null) {
            builder.putParams("lat", current.lat).putParams("lng", current.lng);
        }
        NetRequestManager.getInstance().post(builder.build(), new NetRequestCallback<RpcRecSug>() {
            @Override
            public void onReceiveResponse(String url, RpcRecSug response) {
                callback.onSuccess(response);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                // An error answer becomes an IOException whose message joins errno and errmsg with
                // a space.
                callback.onFailure(new IOException(response.errno + " " + response.errmsg));
            }
        });
    }

    /**
     * The manager argument is not read; the event carries the four given values under their own
     * keys.
     */
    public static void reportRecommend(RecommendManager manager, String phone, int productId, int errno, int type) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("phone", phone);
        attrs.put("product_id", productId);
        attrs.put("errno", errno);
        attrs.put("type", type);
        Omega.trackEvent(EVENT_RECOMMEND, attrs);
    }
}
