// Stand-in for the calendar library's month view (library not served): a month grid of days with single or range selection, a minimum date and decorators.
package com.seldavel.calendarview2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one month as rows of weeks (Monday first). Selection mode 1 selects one day, mode 3 a
 * range: the first tap picks the start (reported to the date listener), the second the end (the
 * range listener). Days before the minimum date cannot be picked.
 */
public class CalendarView2 extends LinearLayout {
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_RANGE = 3;

    /** The calendar's settings that change together (the minimum date). */
    public final State state = new State();

    private final LinearLayout topbar;
    private final TextView title;
    private final LinearLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selected = new ArrayList<>();
    private CalendarDay currentDate = CalendarDay.from(new Date());
    private int selectionMode = SELECTION_MODE_SINGLE;
    private boolean allowClickOutside = true;
    private int tileWidthDp = 44;
    private int tileHeightDp = 44;
    private int weekDayAppearance;
    private int dateAppearance;
    private OnMonthChangedListener monthChangedListener;
    private OnDateSelectedListener dateSelectedListener;
    private OnRangeSelectedListener rangeSelectedListener;

    public interface OnRangeSelectedListener {
        void onRangeSelected(CalendarView2 widget);
    }

    public final class State {
        private CalendarDay minimumDate;

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public final class StateBuilder {
        private final State target;
        private CalendarDay minimumDate;

        StateBuilder(State target) {
            this.target = target;
            this.minimumDate = target.minimumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public void commit() {
            target.minimumDate = minimumDate;
            render();
        }
    }

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topbar = new LinearLayout(context);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton previous = new ImageButton(context);
        previous.setImageResource(android.R.drawable.ic_media_previous);
        previous.setOnClickListener(v -> goToPrevious());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        ImageButton next = new ImageButton(context);
        next.setImageResource(android.R.drawable.ic_media_next);
        next.setOnClickListener(v -> goToNext());
        topbar.addView(previous);
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(next);
        addView(topbar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public State state() {
        return state;
    }

    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean allow) {
        allowClickOutside = allow;
        render();
    }

    public void setTileWidthDp(int dp) {
        tileWidthDp = dp;
        render();
    }

    public void setTileHeightDp(int dp) {
        tileHeightDp = dp;
        render();
    }

    public void setWeekDayTextAppearance(int resId) {
        weekDayAppearance = resId;
        render();
    }

    public void setDateTextAppearance(int resId) {
        dateAppearance = resId;
        render();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        clearSelection();
    }

    public void addDecorators(DayViewDecorator... added) {
        decorators.addAll(Arrays.asList(added));
        render();
    }

    public CalendarDay getMinimumDate() {
        return state.minimumDate;
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        boolean monthChanged = day.year != currentDate.year || day.month != currentDate.month;
        currentDate = day;
        render();
        if (monthChanged && monthChangedListener != null) {
            monthChangedListener.onMonthChanged(day);
        }
    }

    public void goToPrevious() {
        setCurrentDate(firstOfMonth(-1));
    }

    public void goToNext() {
        setCurrentDate(firstOfMonth(1));
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public CalendarDay getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(selected.size() - 1);
    }

    public void setSelectedDate(CalendarDay day) {
        selected.clear();
        if (day != null) {
            selected.add(day);
        }
        render();
    }

    public void clearSelection() {
        selected.clear();
        render();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeSelectedListener = listener;
    }

    /**
     * Selects every day from first to last (inclusive) and tells the range listener.
     */
    public void dispatchOnRangeSelected(CalendarDay first, CalendarDay last) {
        selected.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first.getDate());
        for (CalendarDay day = first; !day.isAfter(last); day = CalendarDay.from(calendar)) {
            selected.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        render();
        if (rangeSelectedListener != null) {
            rangeSelectedListener.onRangeSelected(this);
        }
    }

    private void onDayClicked(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_RANGE && selected.size() == 1 && !day.equals(selected.get(0))) {
            CalendarDay start = selected.get(0);
            dispatchOnRangeSelected(start.isBefore(day) ? start : day, start.isBefore(day) ? day : start);
            return;
        }
        boolean nowSelected = !(selected.size() == 1 && selected.get(0).equals(day));
        selected.clear();
        if (nowSelected) {
            selected.add(day);
        }
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, nowSelected);
        }
    }

    private CalendarDay firstOfMonth(int monthsFromCurrent) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(currentDate.year, currentDate.month, 1);
        calendar.add(Calendar.MONTH, monthsFromCurrent);
        return CalendarDay.from(calendar);
    }

    private int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void render() {
        if (grid == null) {
            return;
        }
        grid.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(currentDate.year, currentDate.month, 1);
        title.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + currentDate.year);

        LinearLayout header = new LinearLayout(getContext());
        Calendar weekDay = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            weekDay.set(Calendar.DAY_OF_WEEK, (Calendar.MONDAY + i - 1) % 7 + 1);
            TextView label = cell(weekDay.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), weekDayAppearance);
            header.addView(label);
        }
        grid.addView(header);

        // Back to the Monday on or before the first of the month.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final CalendarDay day = CalendarDay.from(calendar);
                boolean inMonth = day.month == currentDate.month;
                boolean enabled = (inMonth || allowClickOutside) && (state.minimumDate == null || !day.isBefore(state.minimumDate));
                TextView tile = cell(String.valueOf(day.day), dateAppearance);
                tile.setEnabled(enabled);
                tile.setAlpha(enabled ? 1f : inMonth ? 0.4f : 0.2f);
                Drawable background = null;
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        DayViewFacade facade = new DayViewFacade();
                        decorator.decorate(facade);
                        if (facade.backgroundDrawable != null) {
                            background = facade.backgroundDrawable;
                        }
                    }
                }
                if (selected.contains(day)) {
                    background = new ColorDrawable(Color.parseColor("#8E63B3"));
                    tile.setTextColor(Color.WHITE);
                }
                tile.setBackground(background);
                if (enabled) {
                    tile.setOnClickListener(v -> onDayClicked(day));
                }
                tile.setTag(day);
                row.addView(tile);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    private TextView cell(String text, int appearance) {
        TextView view = new TextView(getContext());
        if (appearance != 0) {
            TextViewCompat.setTextAppearance(view, appearance);
        }
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setLayoutParams(new LayoutParams(px(tileWidthDp), px(tileHeightDp)));
        return view;
    }
}
