package mapmodel;

import com.didi.common.map.Map;

/** The map a POI screen works on. */
public class MapModel {
    private final Map map;

    public MapModel(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
