/*
 * Checks CommonParams, a static store of request parameters, host rules and response listeners.
 * init records the app and the flags that decide on extras, and initBuilder writes version, device
 * and extra params into an HttpRequest.Builder. resolveUrl rewrites URLs through a HostConfig, and
 * BaseCallback and DataCallback notify the registered listeners. Since all of this is static,
 * clear resets extras, listeners and host config before each test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Base64;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didi.drivingrecorder.net.http.DataResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        CommonParams.extraParams = null;
        CommonParams.listeners = null;
        CommonParams.hostConfig = null;
    }

    /** Name to value as handed to the builder, each value Base64-decoded and URL-decoded once. */
    private static final class Recorder extends HttpRequest.Builder {
        /**
         * Insertion order is kept so the test can check the order in which params were added.
         */
        final Map<String, String> params = new LinkedHashMap<>();

        @Override
        public HttpRequest.Builder param(String name, String value) {
            // Each value arrives as Base64, without line wrapping, over a URL-encoded string, so
            // it is decoded in that reverse order.
            String urlEncoded = new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
            try {
                params.put(name, URLDecoder.decode(urlEncoded, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
            // Handing on to the real builder keeps its own handling of the param.
            return super.param(name, value);
        }
    }

    @Test
    public void initBuilderSendsVersionDeviceAndExtraParams() throws Exception {
        // The flags true, false lead to extras being kept; initWithoutSigningAddsNoExtras shows
        // false, true leaves extraParams null.
        CommonParams.init(app, true, false, "drv app");
        CommonParams.putExtraParam("city", "Bei jing");
        CommonParams.putExtraParam(CommonParams.KEY_SRC, "drv-2");
        Recorder builder = new Recorder();
        CommonParams.initBuilder(builder);
        Map<String, String> params = builder.params;

        // Expected values come from the package manager and Build, so they match whatever the test
        // runtime reports.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(String.valueOf(info.getLongVersionCode()), params.get(CommonParams.KEY_VERSION_CODE));
        assertEquals(info.versionName == null ? "" : info.versionName, params.get(CommonParams.KEY_VERSION_NAME));
        assertEquals(Build.MANUFACTURER, params.get(CommonParams.KEY_MANUFACTURER));
        assertEquals(Build.VERSION.RELEASE, params.get(CommonParams.KEY_SYSTEM_VERSION));
        // Only the presence of IMEI and device id is checked, not their values.
        assertTrue(params.containsKey(CommonParams.KEY_IMEI));
        assertTrue(params.containsKey(CommonParams.KEY_DEVICE_ID));
        // Extras come last, a re-put one moved to the end, their values URL-encoded twice.
        List<String> names = new ArrayList<>(params.keySet());
        assertEquals(List.of(CommonParams.KEY_SIGN_VERSION, "city", CommonParams.KEY_SRC),
                names.subList(names.size() - 3, names.size()));
        // Bei jing was URL-encoded twice, to Bei+jing and then Bei%2Bjing, and the Recorder
        // decodes once, leaving Bei+jing.
        assertEquals("Bei+jing", params.get("city"));
        assertEquals("drv-2", params.get(CommonParams.KEY_SRC));
        assertEquals(CommonParams.SIGN_VERSION_2, params.get(CommonParams.KEY_SIGN_VERSION));
    }

    @Test
    public void initWithoutSigningAddsNoExtras() {
        CommonParams.init(app, false, true, "drv");
        assertEquals(null, CommonParams.extraParams);
        // appContext holds the Application passed to init.
        assertSame(app, CommonParams.appContext);
    }

    @Test
    public void resolveUrlFollowsTheHostConfig() throws IOException {
        String url = "http://old.host/api/v1/list?page=2";
        // Without a host config the URL comes back unchanged.
        assertEquals(url, CommonParams.resolveUrl(url));

        final String[] base = {"http://10.0.0.2:8080"};
        CommonParams.setHostConfig(new CommonParams.HostConfig() {
            @Override
            public boolean isHostAllowed(String u) {
                return !u.contains("blocked");
            }

            @Override
            public String resolvePath(String path) {
                // Only /api/ paths get the new base; for others the config returns null and the
                // URL keeps its host.
                return path.startsWith("/api/") ? base[0] : null;
            }
        });
        // Path and query are kept, and only scheme, host and port are replaced.
        assertEquals("http://10.0.0.2:8080/api/v1/list?page=2", CommonParams.resolveUrl(url));
        assertEquals("http://old.host/web", CommonParams.resolveUrl("http://old.host/web"));
        try {
            // A host the config refuses raises an IOException with this message.
            CommonParams.resolveUrl("http://blocked.host/api/x");
            fail();
        } catch (IOException e) {
            assertEquals("Host config is not synced!", e.getMessage());
        }
        try {
            CommonParams.resolveUrl("not a url");
            fail();
        } catch (IOException expected) {
            // a malformed URL also surfaces as IOException
        }
    }

    @Test
    public void callbacksTellEveryListenerOfAnswersButNotOfFailures() {
        List<BaseResponse> heard = new ArrayList<>();
        // The same method reference added twice gives two listeners, so each answer is heard
        // twice.
        CommonParams.addListener(heard::add);
        CommonParams.addListener(heard::add);
        BaseResponse base = new BaseResponse();
        DataResponse data = new DataResponse();

        new BaseCallback<BaseResponse>() {}.onSuccess(base);
        new DataCallback<DataResponse>() {}.onSuccess(data);
        // onFailure notifies no listener.
        new BaseCallback<BaseResponse>() {}.onFailure(new IOException("down"));

        assertEquals(List.of(base, base, data, data), heard);
    }
}
