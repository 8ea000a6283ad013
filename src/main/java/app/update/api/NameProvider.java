/*
 * Lets an implementer report a name as a string through getName.
 */
package app.update.api;

public interface NameProvider {
    String getName();
}
