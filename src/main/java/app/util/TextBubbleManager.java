/*
 * Process-wide singleton, created through the Holder class, that serves bubble text: a random
 * TextContent from the list given to setTexts, a random string from per-key cached lists, or one
 * of two fixed prompts.
 */
package app.util;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextBubbleManager {

    public static final String EMPTY_TEXT = "";

    public List<TextContent> texts;
    public Map<String, List<String>> cache = new HashMap<>();

    public TextBubbleManager() {
    }

    public static TextBubbleManager getInstance() {
        return Holder.instance;
    }

    public void setTexts(List<TextContent> list) {
        texts = list;
    }

    /**
     * Returns null when texts is unset or empty; otherwise each entry is equally likely.
     */
    public TextContent pickRandomText() {
        if (ku.CollectionUtils.isEmpty(texts)) {
            return null;
        }
        Random random = new Random();
        return texts.get(random.nextInt(texts.size()));
    }

    public boolean hasCache(String key) {
        if (ku.CollectionUtils.isEmptyMap(cache)) {
            return false;
        }
        return !ku.CollectionUtils.isEmpty(
            (List) cache.get(key));
    }

    /**
     * Null or empty lists are not stored, so an existing entry for the key is kept.
     */
    public void putCache(String key, List<String> list) {
        if (!ku.CollectionUtils.isEmpty(list)) {
            cache.put(key, list);
        }
    }

    public String getCachedText(String key) {
        // Returns the empty string, not null, when the key has no cached list.
        String result = EMPTY_TEXT;

        if (ku.CollectionUtils.isEmptyMap(cache)) {
            return result;
        }
        List list = (List) cache.get(key);

        if (ku.CollectionUtils.isEmpty(list)) {
            return result;
        }
        Random random = new Random();

        return (String) list.get(random.nextInt(list.size()));
    }

    public String pickPromptText() {
        String str;

        // Picks by the parity of uptime: an odd millisecond count gives the first prompt, an even
        // one the second.
        if (SystemClock.uptimeMillis() % 2 == 1) {
            str = "搜索天安门";
        } else {
            str = "导航到天安门";
        }
        return str;
    }

    public static class Holder {
        public static final TextBubbleManager instance = new TextBubbleManager();
    }
}
