package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The back-end stand-in's drunk-driving report paths: the question held for an order and the
 * driver's answer to it, taken once.
 */
final class DrunkReportRoutes {

    static final int ERR_NO_QUESTION = 2001;
    static final int ERR_BAD_ANSWER = 2002;
    static final int ERR_ALREADY_REPORTED = 2003;

    private DrunkReportRoutes() {
    }

    static void register(Map<String, BackEnd.Route> routes) {
        routes.put("dGetDrunkReportInfo", DrunkReportRoutes::info);
        routes.put("dDrunkDrivingReport", DrunkReportRoutes::report);
    }

    private static JsonObject info(BackEnd backEnd, Map<String, String> params) {
        JsonObject question = backEnd.find("drunk_questions", "oid", params.get("oid"));
        if (question == null) {
            return BackEnd.error(ERR_NO_QUESTION, "no drunk-driving question for this order");
        }
        JsonObject data = new JsonObject();
        data.addProperty("question_id", question.get("question_id").getAsString());
        return BackEnd.ok(data);
    }

    private static JsonObject report(BackEnd backEnd, Map<String, String> params) {
        JsonObject question = backEnd.find("drunk_questions", "oid", params.get("oid"));
        if (question == null || !question.get("question_id").getAsString().equals(params.get("question_id"))) {
            return BackEnd.error(ERR_NO_QUESTION, "no such question for this order");
        }
        String answer = params.get("answer_type");
        if (!"1".equals(answer) && !"2".equals(answer)) {
            return BackEnd.error(ERR_BAD_ANSWER, "answer_type must be 1 or 2");
        }
        if (question.has("answer_type")) {
            return BackEnd.error(ERR_ALREADY_REPORTED, "already reported");
        }
        question.addProperty("answer_type", answer);
        JsonObject data = new JsonObject();
        data.addProperty("oid", params.get("oid"));
        data.addProperty("answer_type", answer);
        return BackEnd.ok(data);
    }
}
