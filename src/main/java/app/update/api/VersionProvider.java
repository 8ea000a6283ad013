/*
 * Holds a long version value that callers can both read and replace.
 */
package app.update.api;

public interface VersionProvider {
    long getVersion();

    void setVersion(long version);
}
