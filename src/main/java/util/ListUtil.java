package util;

import java.util.List;

/** List checks for the way-point tracking; the collection helpers (CollectionUtils) do the work. */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return CollectionUtils.isEmpty(list);
    }
}
