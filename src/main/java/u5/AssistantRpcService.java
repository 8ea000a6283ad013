/*
 * Declares the remote voice-assistant endpoints as an annotated RPC interface, which the RPC
 * library turns into a working client through a factory. Every call shares the
 * /VoiceAssistantService base path, the UrlRpcInterceptorV2 interceptor and the RootCATransporter
 * transport. Each method sends a header map as query parameters and a JSON body written by Gson,
 * then delivers the Gson-decoded result through the callback on the main thread.
 */
package u5;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import sz.ContentType;

@Interception(UrlRpcInterceptorV2.class)
@Path("/VoiceAssistantService")
@Transportation(RootCATransporter.class)
public interface AssistantRpcService extends RpcService {

    /**
     * Listening tips, answered as ListeningContent; because the callback runs on the main thread,
     * handlers may update UI directly.
     */
    @ContentType(contentType = "application/json")
    @Path("/GetTips/Listening")
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    void getListeningTips(
            @QueryParameter("") Map<String, Object> header, @BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<ListeningContent> callback);

    /**
     * Turns a voice request into an ActionResult; its body is the one
     * AssistantServiceImpl.getAction builds with the recognized text and session data.
     */
    @ContentType(contentType = "application/json")
    @Path("/GetAction")
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    void getAction(@QueryParameter("") Map<String, Object> header,
            @BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<ActionResult> callback);

    /**
     * Bubble tips, answered as BubbleContent, with the same header and body shape as the listening
     * call.
     */
    @ContentType(contentType = "application/json")
    @Path("/GetTips/Bubble")
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    void getBubbleContent(
            @QueryParameter("") Map<String, Object> header, @BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<BubbleContent> callback);


}
