/*
 * Drives AssistantServiceImpl against the back end from the host rule and checks what reaches its
 * callbacks: bubble texts and listening tips for the driver's page, the action read from spoken
 * text, and failures. Each request takes a CommonParam filled by onPage and an Answer callback.
 * Answer.await or awaitFailure then runs the main looper until one callback has fired. The bubble
 * and tip results are also fed through TextBubbleManager to check its random pick and its per-key
 * cache. The failure test reads the tracked request attributes through OmegaLog and stops the host
 * midway, so its second request runs with no back end.
 */
package u5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.map.sdk.assistant.net.CommonParam;
import com.didi.map.sdk.assistant.net.action.ActionParam;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import app.util.TextBubbleManager;
import de0.ResultCallback;
import testutil.BackEndHost;
import testutil.OmegaLog;

/** The voice assistant's requests, sent through the RPC interface to the back end. */
@RunWith(RobolectricTestRunner.class)
public class AssistantServiceImplTest {

    /**
     * Robolectric's application, fetched again before each test and passed to every
     * AssistantServiceImpl.getInstance call.
     */
    private Application app;
    @Rule
    public final BackEndHost host = new BackEndHost();

    @Before
    public void startBackEnd() {
        // Only the application is fetched here. The back end the requests reach comes from the
        // host rule, which the failure test stops.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Fills the page and driver fields in place and returns the same object, so callers that pass
     * an ActionParam can cast the result back to ActionParam.
     */
    private static CommonParam onPage(String page, CommonParam param) {
        param.curPage = page;
        param.driverId = "D1";
        param.driverToken = "token";
        return param;
    }

    @Test
    public void bubbleTextsAndListeningTipsComeFromTheBackEndForTheDriversPage() {
        AssistantServiceImpl service = AssistantServiceImpl.getInstance(app);
        Answer<BubbleContent> bubble = new Answer<>();
        service.getBubbleContent(onPage("home", new CommonParam()), bubble);
        // await fails the test if onFailure fired, so the size is only checked on a success.
        assertEquals(2, bubble.await().texts.size());
        TextBubbleManager bubbles = TextBubbleManager.getInstance();
        bubbles.setTexts(bubble.result.texts);
        // The pick is drawn from the two texts just set. Any text the back end sends is expected
        // to carry the prefix, so the check holds whichever one is drawn.
        TextContent picked = bubbles.pickRandomText();
        assertTrue(picked.text, picked.text.startsWith("Try: "));

        // Same page, but with an order id set: the tips expected for it are the in-order ones,
        // calling the passenger and navigating to the drop-off.
        CommonParam serving = onPage("home", new CommonParam());
        serving.orderId = "O2001";
        Answer<ListeningContent> tips = new Answer<>();
        service.getListeningTips(serving, tips);
        assertEquals(Arrays.asList("Say: call the passenger", "Say: navigate to the drop-off"), tips.await().tips);
        // putCache stores the tips under a key, and getCachedText for that key gives one of them.
        // The check uses contains because which tip comes back is not fixed.
        bubbles.putCache("listening", tips.result.tips);
        assertTrue(tips.result.tips.contains(bubbles.getCachedText("listening")));
        assertEquals("", bubbles.getCachedText("other"));

        // A page with no tips of its own still succeeds, with one general prompt in place of an
        // error.
        Answer<ListeningContent> unknownPage = new Answer<>();
        service.getListeningTips(onPage("settings", new CommonParam()), unknownPage);
        assertEquals(Collections.singletonList("Say what you need"), unknownPage.await().tips);
    }

    @Test
    public void whatTheDriverSaidBecomesAnAction() {
        ActionParam param = (ActionParam) onPage("home", new ActionParam());
        // The back end splits the raw speech into an action and its target: "navigate to the
        // airport" gives action navigate and target "the airport".
        param.rawText = "navigate to the airport";
        Answer<ActionResult> action = new Answer<>();
        AssistantServiceImpl.getInstance(app).getAction(param, action);
        assertEquals("navigate", action.await().action);
        assertEquals("the airport", action.result.target);
    }

    @Test
    public void anAnswerNotUnderstoodOrNoBackEndFailsAndIsTracked() throws Exception {
        ActionParam param = (ActionParam) onPage("home", new ActionParam());
        // A phrase that matches no action, so the answer is a failure whose message begins with
        // 2001 and a space.
        param.rawText = "sing a song";
        Answer<ActionResult> action = new Answer<>();
        AssistantServiceImpl.getInstance(app).getAction(param, action);
        // The failure message is also the assertion text, so a mismatch shows what came back.
        assertTrue(action.awaitFailure().getMessage(), action.failure.getMessage().startsWith("2001 "));
        // Each request is tracked under assistant_request with the API name; for this failed
        // getAction the status is 1.
        JSONObject tracked = OmegaLog.lastAttrs("assistant_request");
        assertEquals("getAction", tracked.getString("api"));
        assertEquals(1, tracked.getInt("status"));

        // With the host stopped, the next request cannot reach a back end, so onFailure fires, and
        // the tracking still names the API.
        host.stop();
        Answer<BubbleContent> bubble = new Answer<>();
        AssistantServiceImpl.getInstance(app).getBubbleContent(onPage("home", new CommonParam()), bubble);
        assertNotNull(bubble.awaitFailure());
        assertEquals("getBubbleContent", OmegaLog.lastAttrs("assistant_request").getString("api"));
    }

    /** Waits for one callback, running the main looper meanwhile. */
    static class Answer<T> implements ResultCallback<T> {
        /**
         * volatile, so a callback that fires off the test thread is seen by the polling in
         * waitDone.
         */
        volatile boolean done;
        volatile T result;
        volatile IOException failure;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            // done is written after result, so once the poll sees done, the result is already
            // visible.
            done = true;
        }

        @Override
        public void onFailure(IOException e) {
            this.failure = e;
            done = true;
        }

        T await() {
            waitDone();
            // await is only for successes; a stored failure means the call took the other path.
            assertNull(failure);
            return result;
        }

        IOException awaitFailure() {
            waitDone();
            // awaitFailure in turn rejects a success.
            assertNull(result);
            return failure;
        }

        private void waitDone() {
            // Polls done, giving up at the 10_000 limit passed to idleUntil.
            BackEndHost.idleUntil("the callback", 10_000, () -> done);
        }
    }
}
