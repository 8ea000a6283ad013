/*
 * Handles the reply to a recommendation RPC made with a PoiSelectParam, following the same steps
 * as AddressRecommendCallback. It caches through PoiService.cacheRecommend, takes the phone from
 * param.phoneNum, and hands online replies to RecommendPoiCallback. A non-null reply is stored,
 * flags history support, is cached under the converted param and is reported before the online
 * check. Failures notify the listener and report the code derived from the exception's cause.
 */
package app.poi;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.recsug.RpcRecSug;
import ae0.PoiService;
import ce0.RecommendCache;
import de0.RecommendListener;
import ne0.EventReporter;
import ne0.NetUtil;
import ne0.ParamUtil;

import java.io.IOException;

public class RecommendCallback implements RpcService.Callback<RpcRecSug> {

    public final RecommendManager manager;
    public final PoiSelectParam param;
    public final RecommendListener listener;

    public RecommendCallback(RecommendManager manager, PoiSelectParam param, RecommendListener listener) {
        this.manager = manager;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RpcRecSug rpcRecSug) {
        if (rpcRecSug != null) {
            LocationStore.saveRecommend(rpcRecSug.countryId, rpcRecSug.countryCode, rpcRecSug.rec_poi_list, rpcRecSug.result);
            NetUtil.setSupportHistory(RecommendManager.getContext(manager), rpcRecSug.isSupportHistory == 1);
            RecommendCache.getInstance(RecommendManager.getContext(manager)).save(rpcRecSug, ParamUtil.fromSolmeLioParam(param));
            EventReporter.report("recommend", true, rpcRecSug.errno, null);
        }

        // Online replies are finished by RecommendPoiCallback after the POI fetch, and that path
        // does not call reportRecommend.
        if (rpcRecSug != null && !NetUtil.isOffline(RecommendManager.getContext(manager))) {
            PoiService.getInstance().fetchPois(rpcRecSug.rec_poi_list, rpcRecSug.city_id, param.addressType, param.getFetchOption(), new RecommendPoiCallback(this, rpcRecSug));
        } else {

            // Runs when offline or when the reply is null, so the listener may be handed null.
            if (listener != null) {
                listener.onSuccess(rpcRecSug);
            }

            // Only errno 0 caches the request, with the offline flag read again at this point.
            if (rpcRecSug != null && rpcRecSug.errno == 0) {
                PoiService.getInstance().cacheRecommend(param, NetUtil.isOffline(RecommendManager.getContext(manager)));
            }

            // A null reply skips reporting here, though the listener was already called.
            if (rpcRecSug != null) {
                RecommendManager.reportRecommend(manager, param.phoneNum, param.productid, rpcRecSug.errno, 1);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
        EventReporter.report("recommend", false, -1, e);
        // A null exception, or one without a cause, passes null to getErrorCode.
        RecommendManager.reportRecommend(manager, param.phoneNum, param.productid, NetUtil.getErrorCode(e != null ? e.getCause() : null), 1);
    }
}
