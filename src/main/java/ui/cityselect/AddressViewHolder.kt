/*
 * Binds one row of a city list: it shows the city name and, on tap, returns the row's address to
 * the hosting Activity as RESULT_OK under "result_city_data", then finishes it.
 */
package ui.cityselect

import android.app.Activity
import android.content.Intent
import databinding.ItemCityBinding
import model.CityModel

class AddressViewHolder(private val binding: ItemCityBinding) :
    BaseListHolder(binding.root) {

    override fun bind(itemData: Item?, position: Int) {
        val cityModel = (itemData?.data as? CityModel)
        binding.cityText.text = cityModel?.address?.cityName

        binding.root.setOnClickListener {
            // If the view's context is not an Activity, the tap does nothing; a missing CityModel
            // still returns RESULT_OK with a null extra.
            val activity = binding.root.context as? Activity
            activity?.let {
                val resultIntent = Intent()
                resultIntent.putExtra("result_city_data", cityModel?.address)
                it.setResult(Activity.RESULT_OK, resultIntent)
                it.finish()
            }
        }
    }
}
