/*
 * Robolectric test that binds a city row to a real activity and checks the shown name. It then
 * clicks the row and inspects the result the activity returns.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import app.layout.CityItemBinding;
import app.result.CityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A city row shows its city and hands it back to the activity that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class CityViewHolderTest {

    @Test
    public void clickReturnsTheCityToTheActivity() {
        // setup runs the activity through create, start and resume before the holder uses it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityItemBinding binding = CityItemBinding.inflate(LayoutInflater.from(activity));
        CityViewHolder holder = new CityViewHolder(binding);
        CityResult.Address address = new CityResult.Address("1", "Beijing");
        holder.bind(new ItemData(new CityResult(address)), 0);
        assertEquals("Beijing", binding.cityName.getText().toString());

        // The click must finish the activity with RESULT_OK and put the Address under
        // result_city_data.
        binding.getRoot().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Compared with equals against the Address built above.
        assertEquals(address, shadowOf(activity).getResultIntent().getSerializableExtra("result_city_data"));
    }
}
