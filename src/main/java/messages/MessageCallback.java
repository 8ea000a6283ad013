package messages;

/** What an app.events.MessageHandler reports its processing to; nothing calls a member of it yet. */
public interface MessageCallback {
}
