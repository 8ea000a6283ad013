/*
 * Implements the assistant requests by turning parameter objects into a JSON body map plus a
 * header map from toQueryMap, and sends both through an AssistantRpcService client created once
 * per instance. getInstance lazily creates one shared instance. Each request wraps the caller's
 * callback so that success and failure are forwarded when a callback is given, and each failure is
 * also reported to AssistantTracker under the request's label. getAction also reads and consumes
 * pending voice-session state from VoiceManager, so calling it changes that shared session.
 */
package u5;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sdk.assistant.business.AssistantTracker;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.net.CommonParam;
import com.didi.map.sdk.assistant.net.action.ActionParam;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.poi.BaseRpcService;

public class AssistantServiceImpl extends BaseRpcService implements AssistantService {

    /**
     * Tag under which getAction logs its request body.
     */
    public static final String SERVICE_NAME = "NaviAssistApi";

    /**
     * Set once by getInstance; the context passed by the first caller is the one kept.
     */
    public static AssistantServiceImpl instance;
    public AssistantRpcService rpcService;
    public Context               context;

    /**
     * The client is bound to a fixed base host here, so all three endpoints reach the same server.
     */
    public AssistantServiceImpl(Context context) {
        super(context);
        this.context = context;
        rpcService = factory.create(AssistantRpcService.class, "https://poi.map.example");
    }


    /**
     * The outer null check skips the lock on later calls, and the inner one stops two threads that
     * both saw null from each building an instance. Context arguments on later calls are ignored.
     */
    public static AssistantServiceImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (AssistantServiceImpl.class) {
                if (instance == null) {
                    instance = new AssistantServiceImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void getListeningTips(CommonParam param, final de0.ResultCallback<ListeningContent> callback) {
        // A null param drops the request silently, and the callback is never invoked.
        if (param == null) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("cur_page", param.curPage);
        body.put("page_property", param.pageProperty);
        body.put("driver_id", param.driverId);
        body.put("driver_token", param.driverToken);
        body.put("driver_loc_lat", param.driverLocLat);
        body.put("driver_loc_lng", param.driverLocLng);
        // order_id is sent only when it is non-empty, unlike getAction, which always sends it.
        if (!TextUtils.isEmpty(param.orderId)) {
            body.put("order_id", param.orderId);
        }
        RpcService.Callback<ListeningContent> ac = new RpcService.Callback<ListeningContent>() {
            @Override
            public void onSuccess(ListeningContent response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                // The failure is tracked whether or not a callback was given.
                AssistantTracker.trackRequest("Listening", 1);
            }
        };
        // The header map comes from the param itself and needs the stored context.
        rpcService.getListeningTips(param.toQueryMap(context), body, ac);
    }


    @Override
    public void getAction(ActionParam param, final de0.ResultCallback<ActionResult> callback) {
        if (param == null) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("raw_text", param.rawText);
        body.put("nlp_res", param.nlpRes);
        body.put("cur_page", param.curPage);
        body.put("page_property", param.pageProperty);
        body.put("driver_id", param.driverId);
        body.put("driver_token", param.driverToken);
        body.put("driver_loc_lat", param.driverLocLat);
        body.put("driver_loc_lng", param.driverLocLng);
        body.put("order_id", param.orderId);
        // session_round is sent only when positive; a round of zero or below leaves the key out.
        int sessionRound = VoiceManager.getInstance().getSessionRound();
        if (sessionRound > 0) {
            body.put("session_round", sessionRound);
        }
        // A city id of 0 or above is sent as urbo in string form, so 12 becomes "12"; an id of -1
        // or lower is left out.
        int city_id = dc0.CityManager.getInstance().getCurrentCity().getCityId();
        if (city_id > -1) {
            body.put("urbo", String.valueOf(city_id));
        }
        // Both session fields are copied before consumeSession runs, since they are read from the
        // pending session that the call then consumes.
        if (VoiceManager.getInstance().hasPendingSession()) {
            body.put("session_info", VoiceManager.getInstance().getSession().session_info);
            body.put("session_id", VoiceManager.getInstance().getSession().sessionId);
            VoiceManager.getInstance().consumeSession();
        }
        String clientName = VoiceManager.getInstance().getClientName();
        if (!TextUtils.isEmpty(clientName)) {
            body.put("client_name", clientName);
        }
        // the driver token is left out of the log
        Map<String, Object> logBody = new HashMap<>(body);
        logBody.remove("driver_token");
        s5.Logger.getInstance().info(SERVICE_NAME, logBody.toString());
        RpcService.Callback<ActionResult> ac = new RpcService.Callback<ActionResult>() {

            @Override
            public void onSuccess(ActionResult response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                AssistantTracker.trackRequest("getAction", 1);
            }
        };
        // The body is logged before sending, so the log records each attempt even when it fails.
        rpcService.getAction(param.toQueryMap(context), body, ac);
    }

    @Override
    public void getBubbleContent(CommonParam param, final de0.ResultCallback<BubbleContent> callback) {
        if (param == null) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("cur_page", param.curPage);
        body.put("page_property", param.pageProperty);
        body.put("driver_id", param.driverId);

        body.put("driver_token", param.driverToken);
        body.put("driver_loc_lat", param.driverLocLat);
        body.put("driver_loc_lng", param.driverLocLng);
        // Same optional order_id rule as the listening request.
        if (!TextUtils.isEmpty(param.orderId)) {
            body.put("order_id", param.orderId);
        }
        RpcService.Callback<BubbleContent> ac = new RpcService.Callback<BubbleContent>() {
            @Override
            public void onSuccess(BubbleContent response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                AssistantTracker.trackRequest("getBubbleContent", 1);
            }
        };
        // Failures here are tracked under the label getBubbleContent.
        rpcService.getBubbleContent(param.toQueryMap(context), body, ac);
    }

}
