/*
 * The alt argument is never used; only lng and lat reach GeoConverter, and its array is returned
 * as it is.
 */
package coord;

import geo.GeoConverter;

/** Converts a fused fix from WGS-84 to GCJ-02, as GeoConverter does; the altitude stays as it is. */
public final class CoordConverter {
    private CoordConverter() {
    }

    /** {lng, lat} in GCJ-02. */
    public static double[] convert(double lng, double lat, double alt) {
        return GeoConverter.convert(lng, lat);
    }
}
