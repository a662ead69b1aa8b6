package ag.app.android.view.Profile.CalendarSettings;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.Calendar.Calendar;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * Adding bookings to the phone's calendar: choosing the calendars among those the phone's
 * calendar provider lists; the choice is kept for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingsTest {
    private Backend backend;
    private AeroGuestApplication app;

    /** The phone's calendars. */
    public static final class Calendars extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1L, "Personal", 0xFF0984E3});
            cursor.addRow(new Object[] {2L, "Work", 0xFFD63031});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        signIn(backend, app);
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void choosesACalendarAndKeepsTheChoice() {
        Bundle arguments = new Bundle();
        arguments.putString("CalendarSettingsContext", "Regular");
        CalendarSettingsContentFragment fragment = TripsTestSupport.host(new CalendarSettingsContentFragment(), arguments);
        RecyclerView list = fragment.binding.calendarsRecyclerview;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("Work", fragment.adapter.calendars.get(1).getDisplayName());
        assertFalse(fragment.binding.confirmButton.binding.agButton.isEnabled());

        ((CalendarSettingsAdapter.CalendarViewHolder) list.findViewHolderForAdapterPosition(1)).itemTopView.performClick();

        assertTrue(fragment.binding.confirmButton.binding.agButton.isEnabled());
        String userId = app.component.preferences().getCurrentUser().getUserId();
        List<Calendar> kept = (List<Calendar>) app.component.userDbProvider.get().db.getData("CALENDAR_SETTINGS" + userId, java.util.ArrayList.class);
        assertTrue(kept.get(1).isChecked());
        assertFalse(kept.get(0).isChecked());
    }
}
