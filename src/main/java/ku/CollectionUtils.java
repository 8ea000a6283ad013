package ku;

import java.util.Map;

/** util.CollectionUtils, with the map check that its callers here also use. */
public class CollectionUtils extends util.CollectionUtils {

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
