/*
 * Supplies a raw HashMap of parameters together with a name string.
 */
package app.update.api;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap getParams();

    String getName();
}
