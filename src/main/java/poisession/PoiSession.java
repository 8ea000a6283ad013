package poisession;

import java.util.UUID;

/** The POI picking session of the app: one id for the selections made in it. */
public class PoiSession {
    private static final PoiSession INSTANCE = new PoiSession();

    private final String sessionId = UUID.randomUUID().toString();

    public static PoiSession getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
