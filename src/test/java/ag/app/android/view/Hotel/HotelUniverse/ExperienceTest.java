package ag.app.android.view.Hotel.HotelUniverse;

import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import ag.app.android.Model.Hotel.Experience;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.HotelExperience;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing the hotel's experiences: an experience card of the hotel page opens the
 * experience's own sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {
    @Test
    public void anExperienceCardOpensItsSheet() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Experience experience = new Gson().fromJson(
                "{\"Id\":\"exp-1\",\"Name\":\"Canal tour\",\"Location\":\"Main entrance\",\"ExperienceDetails\":\"One hour on the water.\"}",
                Experience.class);
        HotelExperience card = new HotelExperience(activity);
        card.setupView(experience, activity);
        assertEquals("Canal tour", card.binding.experienceTitle.getText().toString());

        card.binding.experienceLayout.performClick();
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());

        ExperienceUniverseFragment sheet = (ExperienceUniverseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Canal tour", sheet.binding.experienceTitle.getText().toString());
        assertEquals("One hour on the water.", sheet.binding.experienceDescription.getText().toString());
    }
}
