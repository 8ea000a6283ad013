/*
 * Declares a logging sink with three single-string methods for normal, debug and error messages.
 */
package flp;

public interface FlpLogger {

    void log(String tag);


    void debug(String tag);

    void error(String tag);
}
