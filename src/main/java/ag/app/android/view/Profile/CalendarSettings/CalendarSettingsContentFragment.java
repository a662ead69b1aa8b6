/*
 * Lets the user pick which device calendars to use. The checklist comes from a saved selection or,
 * when none is saved, from the device calendar provider. onCreateView binds the layout and hands
 * off to setupView, which takes its dependencies from the application component, loads the list,
 * installs the adapter and shapes the screen from the launch context argument. The adapter and the
 * fragment share one list. Each toggle calls checkForMarkedCalendars, which saves the whole list
 * under a per-user key and enables confirm only while at least one calendar is checked. Confirm
 * dismisses a dialog several fragment levels up.
 */
package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Calendar.Calendar;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CalendarSettingsContentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CalendarSettingsContentFragment extends BaseFragment implements CalendarSettingsView
{
    /**
     * Marked for injection, but setupView assigns all three from the application component before
     * they are used.
     */
    @Inject public FontProvider fontProvider;
    @Inject public Preferences preferences;
    @Inject public UserDb userDb;

    /**
     * Assigned in onCreateView before setupView runs. The later methods assume it is set.
     */
    public CalendarSettingsContentLayoutBinding binding;
    public CalendarSettingsAdapter adapter;

    /**
     * Chosen by the CalendarSettingsContext argument. Sheet shows the filler view and Regular
     * hides it.
     */
    public enum CalendarSettingsContext
    {
        Sheet,
        Regular
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    )
    {
        View view = inflater.inflate(
                R.layout.calendar_settings_content_layout,
                container,
                false);

        // missingId tracks the child looked up next, so the exception names the first one that was
        // not found.
        int missingId = R.id.calendars_recyclerview;
        RecyclerView calendarsRecyclerview = ViewBindings.findChildViewById(view, R.id.calendars_recyclerview);
        if (calendarsRecyclerview != null)
        {
            missingId = R.id.confirm_button;
            AgButton confirmButton = ViewBindings.findChildViewById(view, R.id.confirm_button);
            if (confirmButton != null)
            {
                missingId = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(view, R.id.description_text);
                if (descriptionText != null)
                {
                    missingId = R.id.enable_future_trips_switch;
                    SwitchCompat enableFutureTripsSwitch = ViewBindings.findChildViewById(view, R.id.enable_future_trips_switch);
                    if (enableFutureTripsSwitch != null)
                    {
                        missingId = R.id.enable_future_trips_text;
                        TextView enableFutureTripsText = ViewBindings.findChildViewById(view, R.id.enable_future_trips_text);
                        if (enableFutureTripsText != null)
                        {
                            missingId = R.id.filler_view;
                            View fillerView = ViewBindings.findChildViewById(view, R.id.filler_view);
                            if (fillerView != null)
                            {
                                missingId = R.id.future_trips_title;
                                TextView futureTripsTitle = ViewBindings.findChildViewById(view, R.id.future_trips_title);
                                if (futureTripsTitle != null)
                                {
                                    missingId = R.id.middle_layout;
                                    ConstraintLayout middleLayout = ViewBindings.findChildViewById(view, R.id.middle_layout);
                                    if (middleLayout != null)
                                    {
                                        binding = new CalendarSettingsContentLayoutBinding((ConstraintLayout) view, calendarsRecyclerview,
                                                confirmButton, descriptionText, enableFutureTripsSwitch, enableFutureTripsText, fillerView,
                                                futureTripsTitle);
                                        // Runs only after every required view has been found, so
                                        // setupView can use the binding directly.
                                        return setupView();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private View setupView()
    {
        // The activity's application must be AeroGuestApplication, because the three dependencies
        // are read from its component here.
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        fontProvider = application.component.fontProvider.get();
        preferences = application.component.preferences();
        userDb = application.component.userDbProvider.get();

        fontProvider.setFont(binding.futureTripsTitle, "Poppins-Bold");
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");
        fontProvider.setFont(binding.enableFutureTripsText, "Poppins-Regular");

        binding.calendarsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Requires a current user. The user id is part of the storage key, so each user keeps a
        // separate selection.
        String userId = preferences.getCurrentUser().getUserId();
        List<Calendar> cals;

        try
        {
            // Any failure while reading, including the cast, falls back to an empty list, which
            // then triggers the provider query below.
            cals = (ArrayList<Calendar>) userDb.db.getData("CALENDAR_SETTINGS" + userId, ArrayList.class);
        }
        catch (Exception e)
        {
            cals = new ArrayList<>();
        }

        // When isCollectionEmpty reports the saved list as empty, the list is rebuilt from the
        // device calendar provider.
        if (Utils.isCollectionEmpty(cals))
        {
            cals = new ArrayList<>();

            try
            {
                Cursor cursor = getCursor(getContext());

                while (cursor.moveToNext())
                {
                    // Columns are read by position, so indexes 0, 1 and 2 must match the
                    // projection order in getCursor: id, display name, then colour.
                    String calID = Long.toString(cursor.getLong(0));
                    String displayName = cursor.getString(1);
                    int color = cursor.getInt(2);

                    Calendar calendar = new Calendar(calID, displayName, color);
                    cals.add(calendar);
                }

                cursor.close();
            }
            catch (Exception e)
            {
                // Any exception, such as a SecurityException when calendar permission is not
                // granted, is only printed. The list keeps the rows read before the failure.
                e.printStackTrace();
            }
        }

        // The adapter gets this same list object, so its toggles change what
        // checkForMarkedCalendars saves.
        adapter = new CalendarSettingsAdapter(cals, getContext(), fontProvider, this);
        binding.calendarsRecyclerview.setAdapter(adapter);

        // Runs once straight away, so the confirm button matches the loaded data. It also saves a
        // freshly queried list at once.
        checkForMarkedCalendars();

        String calendarContextString = getArguments() != null
                ? getArguments().getString("CalendarSettingsContext")
                : null;
        // The argument must name a constant exactly, Sheet or Regular. A missing argument or any
        // other text makes valueOf throw.
        CalendarSettingsContext calendarsContext = CalendarSettingsContext.valueOf(calendarContextString);

        switch (calendarsContext)
        {
            case Sheet:
            {
                binding.fillerView.setVisibility(View.VISIBLE);
                break;
            }
            case Regular:
            {
                binding.fillerView.setVisibility(View.GONE);
                break;
            }
        }

        // Acts only when this fragment has a parent fragment. The dialog is reached by walking
        // four parent links up, so the fragment nesting must keep that depth and end at a
        // DialogFragment.
        binding.confirmButton.setOnClickListener(v ->
        {
            if (getParentFragment() != null)
            {
                // dismiss the enclosing sheet
                ((DialogFragment) requireParentFragment().getParentFragment().requireParentFragment().getParentFragment()).dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * Queries the device calendar provider for the id, display name and colour of every calendar,
     * with no selection or sort order. The caller must close the returned cursor.
     */
    private static Cursor getCursor(Context context)
    {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        Uri uri = CalendarContract.Calendars.CONTENT_URI;

        String[] proj = new String[]
                {
                        CalendarContract.Calendars._ID,
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                        CalendarContract.Calendars.CALENDAR_COLOR
                };

        cursor = contentResolver.query(uri, proj, null, null, null);

        return cursor;
    }

    /**
     * Called after setup and after every row toggle. It stops scanning at the first checked
     * calendar, saves the full list whether or not any entry is checked, and enables confirm only
     * if a checked one was found. For example, with three calendars and only the second checked,
     * all three are saved and the button is enabled.
     */
    public final void checkForMarkedCalendars()
    {
        boolean areAnyChecked = false;

        for (Calendar calendar : adapter.calendars)
        {
            if (calendar.isChecked())
            {
                areAnyChecked = true;
                break;
            }
        }

        // The selection is kept where setupView reads it.
        userDb.db.putData("CALENDAR_SETTINGS" + preferences.getCurrentUser().getUserId(), adapter.calendars);

        if (areAnyChecked)
        {
            binding.confirmButton.setEnabled(true);
        }
        else
        {
            binding.confirmButton.setEnabled(false);
        }
    }
}
