/*
 * Computes great-circle distances in meters between two points with the haversine formula, once
 * for LatLng and once for DoubleGeo, on a sphere of radius 6371 km. Both methods share the private
 * degree-to-radian helper.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {

    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        // A null point yields 0.0, the same result as two identical points.
        if (point1 == null || point2 == null) return 0.0
        val R = 6371.0
        val dLat = toRadians(point2.latitude - point1.latitude)
        val dLon = toRadians(point2.longitude - point1.longitude)
        val lat1 = toRadians(point1.latitude)
        val lat2 = toRadians(point2.latitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // R is in kilometers, so the factor 1000 gives meters; points one degree of latitude apart
        // give c ≈ 0.017453 and about 111195 m.
        return R * c * 1000
    }


    fun distanceBetweenGeos(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) return 0.0
        val R = 6371.0
        // The same haversine as distanceBetween, on the full double coordinates.
        val dLat = toRadians(point2.lat - point1.lat)
        val dLon = toRadians(point2.lng - point1.lng)
        val lat1 = toRadians(point1.lat)
        val lat2 = toRadians(point2.lat)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c * 1000
    }

    private fun toRadians(degrees: Double): Double {
        return degrees * PI / 180.0
    }

}
