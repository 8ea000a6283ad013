package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Stand-in for a renamed part of the Kotlin standard library's collection functions
 * (kotlin.collections.sixtyninevvghvevzt_2, which the kotlin-stdlib jar does not hold under that
 * name). sixtyninerdaaoj is the name app.assistant.dock.DockTracker calls: the pairs, in order, as a
 * map.
 */
public final class sixtyninevvghvevzt_2 {

    private sixtyninevvghvevzt_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> sixtyninerdaaoj(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
