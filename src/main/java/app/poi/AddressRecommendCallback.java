/*
 * Handles the reply to an address recommendation RPC made with an AddressParam. A non-null reply
 * is first saved to LocationStore and RecommendCache, sets the history-support flag and is
 * reported. When the device is online, the POI list then goes to PoiService.fetchPois, and
 * AddressRecommendPoiCallback finishes delivery. Otherwise the listener gets the reply at once,
 * errno 0 caches the request, and the outcome is reported. A failure notifies the listener and
 * reports an error code taken from the exception's cause.
 */
package app.poi;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.recsug.RpcRecSug;
import ae0.PoiService;
import ce0.RecommendCache;
import de0.RecommendListener;
import ne0.EventReporter;
import ne0.NetUtil;
import ne0.ParamUtil;

import java.io.IOException;

public class AddressRecommendCallback implements RpcService.Callback<RpcRecSug> {

    public final RecommendManager manager;
    public final AddressParam param;
    public final RecommendListener listener;

    public AddressRecommendCallback(RecommendManager manager, AddressParam param, RecommendListener listener) {
        this.manager = manager;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RpcRecSug rpcRecSug) {
        if (rpcRecSug != null) {
            LocationStore.saveRecommend(rpcRecSug.countryId, rpcRecSug.countryCode, rpcRecSug.rec_poi_list, rpcRecSug.result);
            RecommendCache.getInstance(RecommendManager.getContext(manager)).save(rpcRecSug, ParamUtil.fromAddressParam(param));
            NetUtil.setSupportHistory(RecommendManager.getContext(manager), rpcRecSug.isSupportHistory == 1);
            EventReporter.report("recommend", true, rpcRecSug.errno, null);
        }

        // Online replies take a second hop: the listener hears only from
        // AddressRecommendPoiCallback after the POIs arrive, and reportRecommend is not called on
        // that path.
        if (rpcRecSug != null && !NetUtil.isOffline(RecommendManager.getContext(manager))) {
            PoiService.getInstance().fetchPois(rpcRecSug.rec_poi_list, rpcRecSug.city_id, param.addressType, param.getFetchOption(), new AddressRecommendPoiCallback(this, rpcRecSug));
        } else {
            // This branch also runs for a null reply, so the listener may be handed null.
            if (listener != null) {
                listener.onSuccess(rpcRecSug);
            }

            if (rpcRecSug != null && rpcRecSug.errno == 0) {
                PoiService.getInstance().cacheAddressRecommend(param, NetUtil.isOffline(RecommendManager.getContext(manager)));
            }

            UserInfoProvider cb = param.getUserInfoCallback;
            // Without a user-info callback, the literal string "null" is reported as the phone.
            String phone = cb != null ? cb.getPhone() : "null";
            if (rpcRecSug != null) {
                RecommendManager.reportRecommend(manager, phone, param.productid, rpcRecSug.errno, 1);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
        EventReporter.report("recommend", false, -1, e);
        UserInfoProvider cb = param.getUserInfoCallback;
        String phone = cb != null ? cb.getPhone() : "null";
        // A null exception, or one without a cause, passes null to getErrorCode.
        RecommendManager.reportRecommend(manager, phone, param.productid, NetUtil.getErrorCode(e != null ? e.getCause() : null), 1);
    }
}
