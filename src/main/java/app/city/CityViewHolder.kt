/*
 * Shows a city result's name in a list row and, on a tap, hands that result's address back to the
 * hosting activity as an OK result, then closes the activity.
 */
package app.city

import android.app.Activity
import android.content.Intent
import android.view.View
import app.layout.CityItemBinding
import app.result.CityResult

class CityViewHolder(
    private val binding: CityItemBinding
) : BaseViewHolder(binding.root) {
    override fun bind(itemData: ItemData?, position: Int) {
        val cityData = itemData?.data as? CityResult
        binding.cityName.text = cityData?.address?.getCityName()
        binding.root.setOnClickListener { onItemClick(cityData, it) }
    }

    private fun onItemClick(cityData: CityResult?, view: View) {
        // The tap does nothing when the row's context is not an Activity.
        val activity = binding.root.context as? Activity ?: return
        val intent = Intent()
        intent.putExtra("result_city_data", cityData?.address)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
