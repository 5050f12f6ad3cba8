/*
 * Converts a point from GCJ-02 to BD-09 by shifting its polar form with fixed terms; it holds no
 * state.
 */
package unnamed;

/**
 * 坐标转换：国测局坐标 (GCJ-02，高德使用) 转百度坐标 (BD-09)。
 */
public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * @return {latitude, longitude} in BD-09
     */
    public static double[] convert(double latitude, double longitude) {
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        double bdLongitude = z * Math.cos(theta) + 0.0065;
        double bdLatitude = z * Math.sin(theta) + 0.006;
        // Latitude comes first in the result, the reverse of the longitude-first order used in the
        // sums above.
        return new double[]{bdLatitude, bdLongitude};
    }
}
