/*
 * Shows a list of device calendars, each row with a tinted colour dot, a name and a check mark,
 * and flips a calendar's checked flag when its row is tapped. The adapter keeps the caller's list
 * object itself, so a toggle changes the very entries the owning fragment saves. After each toggle
 * it rebinds the row and asks the fragment to re-check the selection. Rows are built by hand from
 * the inflated layout and fail fast when a required child view is absent.
 */
package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Calendar.Calendar;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.CalendarSettingsItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class CalendarSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    public final CalendarSettingsView listener;
    /**
     * The same list the fragment reads and saves. A null list counts as zero rows.
     */
    public final List<Calendar> calendars;
    public final FontProvider fontProvider;

    public CalendarSettingsAdapter(List<Calendar> calendars, Context context, FontProvider fontProvider, CalendarSettingsView callback)
    {
        this.calendars = calendars;
        this.context = context;
        this.fontProvider = fontProvider;
        this.listener = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.calendar_settings_item,
                        parent,
                        false);

        // missingId always holds the id looked up next, so the exception below names the first
        // child that was not found.
        int missingId = R.id.calendar_color_dot;
        ImageView colorDot = ViewBindings.findChildViewById(v, R.id.calendar_color_dot);
        if(colorDot != null)
        {
            missingId = R.id.calendar_text;
            TextView calendarText = ViewBindings.findChildViewById(v, R.id.calendar_text);
            if(calendarText != null)
            {
                missingId = R.id.check_mark;
                ImageView checkMark = ViewBindings.findChildViewById(v, R.id.check_mark);
                if(checkMark != null)
                {
                    // the root layout also serves as the clickable item view
                    ConstraintLayout rootLayout = (ConstraintLayout) v;
                    return new CalendarViewHolder(new CalendarSettingsItemBinding(rootLayout, colorDot, calendarText, checkMark, rootLayout));
                }
            }
        }

        // Reached only when one of the three lookups returned null. For example, if the check mark
        // is absent, the message carries the resource name of check_mark.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // A null entry leaves the holder unbound, so a recycled holder keeps what it showed
        // before.
        final Calendar calendar = calendars.get(position);

        if(calendar != null)
        {
            CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;

            // A blank name leaves the text view unchanged, so a recycled row keeps its earlier
            // text.
            if(!TextUtils.isBlank(calendar.getDisplayName()))
            {
                calendarViewHolder.calendarText.setText(calendar.getDisplayName());
            }

            // INVISIBLE rather than GONE keeps the check mark's space reserved, so the row layout
            // does not shift when it is toggled.
            if(calendar.isChecked())
            {
                calendarViewHolder.checkMark.setVisibility(View.VISIBLE);
            }
            else
            {
                calendarViewHolder.checkMark.setVisibility(View.INVISIBLE);
            }

            // The calendar's colour int is wrapped in a single-colour state list and tints the dot
            // image.
            calendarViewHolder.colorDot.setImageTintList(ColorStateList.valueOf(calendar.getColor()));

            calendarViewHolder.itemTopView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Flips the shared Calendar object in place. notifyItemChanged then rebinds
                    // this row so the check mark follows the new state. The listener must be the
                    // content fragment itself, because it is cast in order to call
                    // checkForMarkedCalendars, which saves the list and sets the confirm button.
                    calendar.setChecked(!calendar.isChecked());
                    notifyItemChanged(position);
                    ((CalendarSettingsContentFragment) listener).checkForMarkedCalendars();
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return calendars != null ? calendars.size() : 0;
    }

    /**
     * Non-static inner class, so its constructor can reach the adapter's font provider.
     */
    public final class CalendarViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView colorDot;
        public TextView calendarText;
        public ImageView checkMark;
        public ConstraintLayout itemTopView;

        public CalendarViewHolder(CalendarSettingsItemBinding binding)
        {
            super(binding.getRoot());
            colorDot = binding.calendarColorDot;
            calendarText = binding.calendarText;
            checkMark = binding.checkMark;
            itemTopView = binding.itemTopView;

            // The font is applied once when the holder is created, not on every bind.
            fontProvider.setFont(calendarText, "Poppins-Medium");
        }
    }
}
