/*
 * Declares four remote calls to the risk gateway, each sending a JSON body through
 * RiskGodSerializer and delivering its callback on the main thread. The two OCR calls hand back
 * the raw response text as a String. VIN analysis and X1 rule check decode JSON into a
 * DoorGodResponse wrapping their own result type. fetchOcr builds its body from four named fields,
 * with the ocrToken argument sent under the key "token". The other three take the whole body as
 * one map bound under an empty name.
 */
package j30;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.JsonDeserializer;
import com.didichuxing.foundation.io.RawStringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import http.ContentType;
import serializer.RiskGodSerializer;

/**
 * The class-level interception applies to each of the four calls below. Each method's annotations
 * fix its path under sec/risk-gateway/common, its JSON content type and its body serializer. They
 * also fix the deserializer, which is raw string for the OCR calls and JSON for the others, and
 * the thread the callback runs on. Query parameters in every call come from a map bound under an
 * empty name, so callers pass whole key sets instead of single named values. The declared return
 * type is plain Object.
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGodApi extends RpcService {

    /**
     * fetch ocr
     *
     * @param oneId    body param;
     * @param bizCode  body param;
     * @param ocrToken body param;
     * @param dataJson body param;
     * @param params   query params;
     * @param callback response
     */
    @Serialization(RiskGodSerializer.class)
    @Deserialization(RawStringDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @ContentType(contentType = "application/json")
    Object fetchOcr(
            @BodyParameter("oneId") String oneId,
            @BodyParameter("bizCode") int bizCode,
            @BodyParameter("token") String ocrToken,
            @BodyParameter("dataJson") String dataJson,
            @QueryParameter("") Map<String, Object> params,
            @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * fetch ocr encrypted text
     *
     * @param bodyParams body params;
     * @param params     query params;
     * @param callback   response
     */
    @Serialization(RiskGodSerializer.class)
    @Deserialization(RawStringDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @ContentType(contentType = "application/json")
    Object fetchOcrEncrypted(
            @BodyParameter("") Map<String, Object> bodyParams,
            @QueryParameter("") Map<String, Object> params,
            @TargetThread(ThreadType.MAIN) Callback<String> callback);


    /**
     * analyze vin
     *
     * @param bodyParams body params;
     * @param params     query params;
     * @param callback   response
     */
    @Serialization(RiskGodSerializer.class)
    @Deserialization(JsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @ContentType(contentType = "application/json")
    Object analyzeVin(
            @BodyParameter("") Map<String, Object> bodyParams,
            @QueryParameter("") Map<String, Object> params,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    /**
     * x1 rule check
     *
     * @param bodyParams body params;
     * @param params     query params;
     * @param callback   response
     */
    @Serialization(RiskGodSerializer.class)
    @Deserialization(JsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @ContentType(contentType = "application/json")
    Object checkX1Rule(
            @BodyParameter("") Map<String, Object> bodyParams,
            @QueryParameter("") Map<String, Object> params,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);


}
