/*
 * Static retry, timeout and polling settings; all but maxRetries can be reassigned.
 */
package vb0;

public class SignConfig {

    public static final int maxRetries = 8;
    public static double retryFactor = 20.0;
    public static long timeoutMillis = 600_000L; // 10 min
    public static double pollIntervalSec;

}
