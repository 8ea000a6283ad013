package geo;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

/** Converts a WGS-84 position to the local map datum (GCJ-02). */
public class CoordinateConverter {

    /** {lon, lat, alt}; the altitude is kept as it is. */
    public static double[] convert(double lon, double lat, double alt) {
        double[] converted = EvilTransform.wgs2gcj(lon, lat);
        return new double[]{converted[0], converted[1], alt};
    }
}
