/*
 * Completes the online path of RecommendCallback. It puts the fetched POIs into the saved reply
 * and passes that reply to the original listener. When errno is 0, it also caches the select
 * request with the current offline flag.
 */
package app.poi;

import ae0.PoiService;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import ne0.NetUtil;

import java.util.ArrayList;

public class RecommendPoiCallback implements PoiService.PoiListCallback {
    public final RecommendCallback recommendCallback;
    public final RpcRecSug sug;

    public RecommendPoiCallback(RecommendCallback recommendCallback, RpcRecSug sug) {
        this.recommendCallback = recommendCallback;
        this.sug = sug;
    }

    @Override
    public void onPoiList(ArrayList<RpcPoi> pois) {
        // The reply is changed in place, so the listener gets the fetched list instead of the
        // server's list.
        sug.rec_poi_list = pois;
        if (recommendCallback.listener != null) {
            recommendCallback.listener.onSuccess(sug);
        }

        if (sug != null && sug.errno == 0) {
            PoiService.getInstance().cacheRecommend(recommendCallback.param, NetUtil.isOffline(RecommendManager.getContext(recommendCallback.manager)));
        }
    }
}
