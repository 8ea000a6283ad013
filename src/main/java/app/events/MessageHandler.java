/*
 * Contract for handling a message given an Android Context and a MessageCallback.
 */
package app.events;

import android.content.Context;
import messages.MessageCallback;

public interface MessageHandler {
    void processMessage(Context context, MessageCallback callback);
}
