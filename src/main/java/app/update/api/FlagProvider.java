/*
 * Exposes a single boolean switch that implementers report through isEnabled.
 */
package app.update.api;

public interface FlagProvider {
    boolean isEnabled();
}
