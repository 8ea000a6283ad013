package geo;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

/** Converts a WGS-84 position to the local map datum (GCJ-02), as the fused locations are given. */
public class GeoConverter {

    /** {lon, lat}. */
    public static double[] convert(double lon, double lat) {
        return EvilTransform.wgs2gcj(lon, lat);
    }
}
