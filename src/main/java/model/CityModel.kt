/*
 * A chosen city wraps a serializable address whose only field is the city name.
 */
package model

import java.io.Serializable

/** A city to choose, with its address; the address is what the choice hands back. */
class CityModel(@JvmField var address: Address?) {

    class Address(@JvmField var cityName: String?) : Serializable
}
