/*
 * Exercises RecommendManager.recommend against the BackEndHost rule, which answers requests until
 * it is stopped. Every call reports to one listener that records either the answer or the failure
 * and then sets done; await idles until done is set. Each test then checks what recommend left
 * behind: the POIs filled in by the second stage, LocationStore's country code, the RecommendCache
 * entry, PoiService's last-recommended value and the analytics events. JUnit builds a new instance
 * per test, so answer, failure and done start empty each time.
 */
package app.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sdk.address.util.CommonAddressUtils;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import ae0.PoiService;
import ce0.RecommendCache;
import de0.RecommendListener;
import ne0.NetUtil;
import ne0.ParamUtil;
import testutil.BackEndHost;
import testutil.OmegaLog;

/** Recommendations: the request to the back-end stand-in, the POI-list stage and the failure paths. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    private Application app;
    @Rule
    public final BackEndHost host = new BackEndHost();
    private RecommendManager manager;
    /**
     * These fields are volatile because the listener may run on another thread while await reads
     * done.
     */
    private volatile RpcRecSug answer;
    private volatile IOException failure;
    private volatile boolean done;

    /**
     * Sets exactly one of answer or failure and only then sets done, so after await the other one
     * is still null.
     */
    private final RecommendListener listener = new RecommendListener() {
        @Override
        public void onSuccess(RpcRecSug rpcRecSug) {
            answer = rpcRecSug;
            done = true;
        }

        @Override
        public void onFailure(IOException e) {
            failure = e;
            done = true;
        }
    };

    /**
     * Supplies uid "D1" and a phone number for the request. The failing test sets phoneNum on the
     * param instead.
     */
    private static final UserInfoProvider DRIVER = new UserInfoProvider() {
        @Override
        public String getToken() {
            return "t";
        }

        @Override
        public String getUid() {
            return "D1";
        }

        @Override
        public String getPhone() {
            return "13800000000";
        }
    };

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        manager = new RecommendManager(app);
    }

    private void await() {
        BackEndHost.idleUntil("the answer", 10_000, () -> done);
    }

    /**
     * Gives a current address with coordinates and city 1, which the first two tests pass as
     * currentAddress.
     */
    private static RpcPoiBaseInfo nearSciencePark() {
        RpcPoiBaseInfo here = new RpcPoiBaseInfo();
        here.lat = 39.9904;
        here.lng = 116.3008;
        here.city_id = 1;
        return here;
    }

    @Test
    public void recommendationsComeWithTheFetchedPoisAndAreStoredAndCached() throws Exception {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.addressType = 2;
        param.productid = 7;
        param.city_id = 1;
        param.currentAddress = nearSciencePark();
        param.getUserInfoCallback = DRIVER;
        manager.recommend(param, listener);
        await();

        assertNull(failure);
        assertEquals(3, answer.rec_poi_list.size());
        assertEquals("P3001", answer.rec_poi_list.get(0).base_info.poi_id);
        // The second stage filled in the full POIs.
        assertEquals("1 Science Park Rd", answer.rec_poi_list.get(0).base_info.address);
        // A successful recommend also stores the country code and enables history support.
        assertEquals("CN", LocationStore.countryCode);
        assertTrue(NetUtil.isSupportHistory(app));
        // The cache key is built from the same param by ParamUtil.fromSolmeLioParam, so the cached
        // entry must carry this answer's search_id.
        assertEquals(answer.search_id, RecommendCache.getInstance(app).get(ParamUtil.fromSolmeLioParam(param)).search_id);
        // A recorded recommendation gives a positive value. The offline test shows a negative
        // value when nothing was recorded.
        assertTrue(PoiService.getInstance().lastRecommended(ParamUtil.fromSolmeLioParam(param)) > 0);
        assertEquals(1, OmegaLog.lastAttrs("poi_request").getInt("success"));

        // buildCommonAddresses turns the answer's home and company POIs into two entries, home
        // first. The company entry carries the answer's search_id.
        RpcCommon common = CommonAddressUtils.buildCommonAddresses(app, answer);
        assertEquals(2, common.commonAddresses.size());
        assertEquals("Home", common.commonAddresses.get(0).name);
        assertEquals("Lakeside Apartments", common.commonAddresses.get(0).displayName);
        assertEquals("Company", common.commonAddresses.get(1).name);
        assertEquals(answer.search_id, common.commonAddresses.get(1).searchId);
    }

    @Test
    public void offlineTheAnswerGoesStraightToTheListenerAndIsReported() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline for the manager.
        shadowOf(cm).setActiveNetworkInfo(null);
        // This is an AddressParam with no user callback, so the report's phone field holds the
        // string "null".
        AddressParam<Object, Object> param = new AddressParam<>();
        param.addressType = 3;
        param.productid = 7;
        param.currentAddress = nearSciencePark();
        manager.recommend(param, listener);
        await();

        assertNotNull(answer);
        // Not fetched: only ids and names.
        assertNull(answer.rec_poi_list.get(0).base_info.address);
        assertNull(answer.home_poi);
        JSONObject report = OmegaLog.lastAttrs(RecommendManager.EVENT_RECOMMEND);
        assertEquals("null", report.getString("phone"));
        // errno stays 0 even though the device is offline.
        assertEquals(0, report.getInt("errno"));
        // Nothing was recorded for this param, so the value is negative.
        assertTrue(PoiService.getInstance().lastRecommended(ParamUtil.fromAddressParam(param)) < 0);
    }

    @Test
    public void aFailedRequestReachesTheListenerAndIsReported() throws Exception {
        // With the host stopped, the request fails and onFailure is called.
        host.stop();
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.phoneNum = "13800000000";
        manager.recommend(param, listener);
        await();

        assertNotNull(failure);
        assertNull(answer);
        assertEquals(0, OmegaLog.lastAttrs("poi_request").getInt("success"));
        JSONObject report = OmegaLog.lastAttrs(RecommendManager.EVENT_RECOMMEND);
        assertEquals("13800000000", report.getString("phone"));
        // The failure is reported with NetUtil.ERR_UNKNOWN and the phone taken from phoneNum.
        assertEquals(NetUtil.ERR_UNKNOWN, report.getInt("errno"));
    }
}
