package collection;

import java.util.Map;

/** Map checks for the callers that test a map before reading it. */
public final class MapUtil {
    private MapUtil() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
