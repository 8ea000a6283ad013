/*
 * Lets a caller select a tapped route line, list route ids and hear about changes.
 */
package navigation;

import java.util.List;

//备选路线管理
public interface MultiRouteManager {

    void clickMapLine(long routeId, int index);
    List<Long> getAllRouteIds();
    void setOnMultiRouteCallback(MultiRouteCallback multiRouteCallback);

    interface MultiRouteCallback{
        void onChanged();
    }
}
