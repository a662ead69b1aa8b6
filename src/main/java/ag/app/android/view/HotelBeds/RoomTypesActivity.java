package ag.app.android.view.HotelBeds;

import ag.app.android.R;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesFragment;

import android.os.Bundle;

/**
 * Hosts the room types of a hotel in booking a stay (and a room's page over them). Started from a
 * room row of the hotel's page with the codes of the hotel and its content, the room type and its
 * position; a room type chosen here goes back to the hotel's page as this activity's result.
 */
public class RoomTypesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_a_stay_hotel_activity);
        if (savedInstanceState == null) {
            RoomTypesFragment fragment = new RoomTypesFragment();
            Bundle arguments = new Bundle();
            arguments.putString("content", getIntent().getStringExtra("content"));
            arguments.putString("hotel", getIntent().getStringExtra("hotel"));
            arguments.putString("type", getIntent().getStringExtra("type"));
            arguments.putInt("position", getIntent().getIntExtra("position", 0));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotelbeds_fragment_layout, fragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
