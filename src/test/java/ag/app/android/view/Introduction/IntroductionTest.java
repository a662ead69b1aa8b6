package ag.app.android.view.Introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The introduction shown on the first launch leads to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

    @Test
    public void theStepsLeadToLogIn() {
        IntroductionMainActivity introduction = Robolectric.buildActivity(IntroductionMainActivity.class).setup().get();
        ViewPager2 pager = introduction.findViewById(R.id.introduction_pager);
        assertEquals(3, pager.getAdapter().getItemCount());

        ((AgButton) introduction.findViewById(R.id.introduction_get_started)).binding.agButton.performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(introduction).getNextStartedActivity().getComponent().getClassName());
        assertTrue(introduction.isFinishing());
    }
}
