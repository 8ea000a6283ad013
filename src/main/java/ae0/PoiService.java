package ae0;

import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiFetchOption;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ne0.ParamUtil;

/**
 * The POI service: fetches the full POIs of a recommended list from the back end ("poiList"), and
 * keeps when each recommend request was last answered (and whether offline).
 */
public class PoiService {

    public static final String PATH_POI_LIST = "poiList";

    private static final PoiService INSTANCE = new PoiService();

    /** Request key -> time of the last answered recommend; negative when it was answered offline. */
    private final Map<String, Long> recommended = new ConcurrentHashMap<>();

    public static PoiService getInstance() {
        return INSTANCE;
    }

    public interface PoiListCallback {
        void onPoiList(ArrayList<RpcPoi> pois);
    }

    /** The answer of the POI-list path. */
    public static class PoiListResponse extends BaseNetResponse {
        public ArrayList<RpcPoi> poi_list;
    }

    /**
     * Fetches the full POIs of the list's POI ids (at most the option's count); on failure the
     * callback gets the list as it was.
     */
    public void fetchPois(final ArrayList<RpcPoi> pois, int cityId, int addressType, PoiFetchOption option,
                          final PoiListCallback callback) {
        StringBuilder ids = new StringBuilder();
        List<RpcPoi> list = pois == null ? new ArrayList<>() : pois;
        for (int i = 0; i < list.size() && i < option.maxCount; i++) {
            RpcPoi poi = list.get(i);
            if (poi != null && poi.base_info != null && poi.base_info.poi_id != null) {
                ids.append(ids.length() == 0 ? "" : ",").append(poi.base_info.poi_id);
            }
        }
        NetParam param = new NetParam.Builder()
                .domain(ReqEnv.ENV.getGlobalUrlConfig())
                .path(PATH_POI_LIST)
                .callType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .putParams("poi_ids", ids.toString())
                .putParams("city_id", cityId)
                .putParams("address_type", addressType)
                .build();
        NetRequestManager.getInstance().post(param, new NetRequestCallback<PoiListResponse>() {
            @Override
            public void onReceiveResponse(String url, PoiListResponse response) {
                callback.onPoiList(response != null && response.errno == 0 && response.poi_list != null
                        ? response.poi_list : pois);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                callback.onPoiList(pois);
            }
        });
    }

    public void cacheRecommend(PoiSelectParam param, boolean offline) {
        mark(ParamUtil.fromSolmeLioParam(param), offline);
    }

    public void cacheAddressRecommend(AddressParam param, boolean offline) {
        mark(ParamUtil.fromAddressParam(param), offline);
    }

    /** When the request of this key was last answered (ms; negative: offline), or 0. */
    public long lastRecommended(String key) {
        Long at = recommended.get(key);
        return at == null ? 0 : at;
    }

    private void mark(String key, boolean offline) {
        long now = System.currentTimeMillis();
        recommended.put(key, offline ? -now : now);
    }
}
