/*
 * Converts outer-map LatLng values into the common map LatLng type by copying latitude and
 * longitude, singly or for a whole list.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng

class LatLngConverter {


    companion object {
        fun  toCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Keeps input order; an empty input gives a new empty list.
         */
        fun toCommonLatLngList(latLngs:List<com.didi.map.outer.model.LatLng>):List<LatLng>{
            val list = mutableListOf<LatLng>()
            latLngs.forEach {
                list.add(toCommonLatLng(it))
            }
            return list
        }
    }
}
