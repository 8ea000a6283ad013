/*
 * Returns a fixed-size List view backed by the given array, via Arrays.asList.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class zalnenor_2 {

    public static <T> List<T> sixtyninephspm(T[] $this$asList) {
        List<T> asList = Arrays.asList($this$asList);
        return asList;
    }
}
