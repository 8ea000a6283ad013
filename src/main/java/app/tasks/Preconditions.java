/*
 * Returns a value unchanged, throwing a message-less NullPointerException when it is null.
 */
package app.tasks;

public class Preconditions {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
