/*
 * Checks AddressViewHolder on a real Robolectric activity. Binding a city shows its name, and
 * clicking the row sets the activity's result to that city and finishes the activity. It also
 * checks the text colour and rounded background set by the highlight style helper.
 */
package ui.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import databinding.ItemCityBinding;
import model.CityModel;
import viewstyle.TextViewStylesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A city row shows its city and hands it back as the screen's result; highlighted texts turn white on a round shape. */
@RunWith(RobolectricTestRunner.class)
public class AddressViewHolderTest {

    @Test
    public void rowShowsTheCityAndAClickReturnsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemCityBinding binding = ItemCityBinding.inflate(activity.getLayoutInflater());
        AddressViewHolder holder = new AddressViewHolder(binding);
        CityModel.Address address = new CityModel.Address("北京");
        // The Item wraps the CityModel built from the address, and bind is expected to copy the
        // city name into the row's text view.
        holder.bind(new Item(new CityModel(address)), 0);
        assertEquals("北京", binding.getCityText().getText().toString());

        // The click goes to the binding's root view, which is the whole row.
        binding.getRoot().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the Address object itself as a Serializable under
        // result_city_data, so the calling screen gets the full object back.
        assertEquals("北京", ((CityModel.Address) shadowOf(activity).getResultIntent()
                .getSerializableExtra("result_city_data")).cityName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void highlightStyleIsWhiteTextOnARoundShape() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        TextViewStylesKt.setHighlightStyle(text);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        GradientDrawable background = (GradientDrawable) text.getBackground();
        // The radius is 3 dp in pixels, that is 3 times the display density, which is 3.0 at
        // Robolectric's default density of 1. The 0.01 tolerance allows for float rounding.
        assertEquals(3 * activity.getResources().getDisplayMetrics().density, background.getCornerRadius(), 0.01f);
    }
}
