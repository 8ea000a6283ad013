/*
 * Defines the assistant's three requests in terms of parameter objects and result callbacks,
 * hiding the map-based RPC shape; AssistantServiceImpl converts each call into the matching remote
 * request.
 */
package u5;

import com.didi.map.sdk.assistant.net.CommonParam;
import com.didi.map.sdk.assistant.net.action.ActionParam;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;

public interface AssistantService {
    void getListeningTips(CommonParam param, de0.ResultCallback<ListeningContent> callback);

    void getAction(ActionParam param, de0.ResultCallback<ActionResult> callback);

    void getBubbleContent(CommonParam param, de0.ResultCallback<BubbleContent> callback);

}
