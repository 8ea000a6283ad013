/*
 * Single-method callback receiving a TextContent, usable as a lambda.
 */
package app.util;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextCallback {
    void onText(TextContent textContent);
}
