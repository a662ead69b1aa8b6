package com.seldavel.calendarview2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavel.calendarview2.format.WeekDayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar: an optional title bar, a row of week-day names and six rows of seven days.
 * Days before the minimum or after the maximum date cannot be tapped. Selection modes:
 * 0 none, 1 single day, 2 several days, 3 a range (first tap picks one day, the second the range).
 */
public class CalendarView2 extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    /** Minimum and maximum date; change them with state.edit() ... commit(). */
    public State state = new State(null, null);

    private final TextView title;
    private final LinearLayout weekDays;
    private final List<TextView> cells = new ArrayList<>();
    private final List<CalendarDay> selected = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay currentMonth;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private boolean allowClickDaysOutsideCurrentMonth = true;
    private int tileWidthDp = 44;
    private int tileHeightDp = 44;
    private int weekDayTextAppearance;
    private int dateTextAppearance;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private OnRangeSelectedListener rangeListener;

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekDays = new LinearLayout(context);
        weekDays.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            weekDays.addView(name);
        }
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(this::onDayClicked);
                line.addView(cell);
                cells.add(cell);
            }
        }
        currentMonth = firstOfMonth(CalendarDay.from(Calendar.getInstance()));
        render();
    }

    public State state() {
        return state;
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void setCurrentDate(java.util.Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        CalendarDay month = firstOfMonth(day);
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(currentMonth);
        }
    }

    public void goToPrevious() {
        CalendarDay previous = shiftMonth(currentMonth, -1);
        CalendarDay min = state.minimumDate;
        if (min == null || monthIndex(previous) >= monthIndex(min)) {
            setCurrentDate(previous);
        }
    }

    public void goToNext() {
        CalendarDay next = shiftMonth(currentMonth, 1);
        CalendarDay max = state.maximumDate;
        if (max == null || monthIndex(next) <= monthIndex(max)) {
            setCurrentDate(next);
        }
    }

    public CalendarDay getMinimumDate() {
        return state.minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return state.maximumDate;
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(selected.size() - 1);
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        List<CalendarDay> days = new ArrayList<>(selected);
        Collections.sort(days, (a, b) -> a.isBefore(b) ? -1 : a.equals(b) ? 0 : 1);
        return days;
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

    /** Selects every day from first to last and tells the range listener. */
    public void dispatchOnRangeSelected(CalendarDay first, CalendarDay last) {
        selected.clear();
        Calendar calendar = toCalendar(first);
        CalendarDay day = first;
        while (!day.isAfter(last)) {
            selected.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = CalendarDay.from(calendar);
        }
        render();
        if (rangeListener != null) {
            rangeListener.onRangeSelected(this);
        }
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE || (mode == SELECTION_MODE_SINGLE && selected.size() > 1)) {
            selected.clear();
        }
        render();
    }

    public void setTopbarVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean allow) {
        allowClickDaysOutsideCurrentMonth = allow;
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
        weekDayTextAppearance = resId;
        render();
    }

    public void setDateTextAppearance(int resId) {
        dateTextAppearance = resId;
        render();
    }

    public void addDecorators(DayViewDecorator... added) {
        Collections.addAll(decorators, added);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    private void onDayClicked(View cell) {
        CalendarDay day = (CalendarDay) cell.getTag();
        if (day == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        switch (selectionMode) {
            case SELECTION_MODE_MULTIPLE: {
                boolean nowSelected = !selected.remove(day);
                if (nowSelected) {
                    selected.add(day);
                }
                render();
                notifyDate(day, nowSelected);
                break;
            }
            case SELECTION_MODE_RANGE: {
                if (selected.size() == 1) {
                    CalendarDay first = selected.get(0);
                    if (first.equals(day)) {
                        selected.clear();
                        render();
                        notifyDate(day, false);
                    } else if (first.isBefore(day)) {
                        dispatchOnRangeSelected(first, day);
                    } else {
                        dispatchOnRangeSelected(day, first);
                    }
                    break;
                }
                selected.clear();
                selected.add(day);
                render();
                notifyDate(day, true);
                break;
            }
            default:
                selected.clear();
                selected.add(day);
                render();
                notifyDate(day, true);
        }
    }

    private void notifyDate(CalendarDay day, boolean isSelected) {
        if (dateListener != null) {
            dateListener.onDateSelected(day, isSelected);
        }
    }

    private void render() {
        if (currentMonth == null) {
            return;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (tileWidthDp * density);
        int height = (int) (tileHeightDp * density);
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(currentMonth.getDate()));

        Calendar calendar = toCalendar(currentMonth);
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = (TextView) weekDays.getChildAt(i);
            name.setText(WeekDayFormatter.DEFAULT.format((firstDayOfWeek - 1 + i) % 7 + 1));
            if (weekDayTextAppearance != 0) {
                name.setTextAppearance(context, weekDayTextAppearance);
            }
            name.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }

        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (TextView cell : cells) {
            CalendarDay day = CalendarDay.from(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            boolean inMonth = day.month == currentMonth.month && day.year == currentMonth.year;
            boolean inRange = (state.minimumDate == null || !day.isBefore(state.minimumDate))
                    && (state.maximumDate == null || !day.isAfter(state.maximumDate));
            boolean enabled = inRange && (inMonth || allowClickDaysOutsideCurrentMonth);
            cell.setLayoutParams(new LayoutParams(width, height));
            cell.setTextColor(title.getTextColors());
            if (dateTextAppearance != 0) {
                cell.setTextAppearance(context, dateTextAppearance);
            }
            cell.setText(String.valueOf(day.day));
            cell.setTag(enabled ? day : null);
            cell.setEnabled(enabled);
            cell.setAlpha(enabled ? 1f : inMonth ? 0.4f : 0.2f);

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
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(accentColor());
                background = circle;
                cell.setTextColor(Color.WHITE);
            }
            cell.setBackground(background);
        }
    }

    private int accentColor() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.DKGRAY;
    }

    private static Calendar toCalendar(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(day.year, day.month, day.day);
        return calendar;
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return new CalendarDay(day.year, day.month, 1);
    }

    private static CalendarDay shiftMonth(CalendarDay day, int months) {
        Calendar calendar = toCalendar(firstOfMonth(day));
        calendar.add(Calendar.MONTH, months);
        return CalendarDay.from(calendar);
    }

    private static int monthIndex(CalendarDay day) {
        return day.year * 12 + day.month;
    }

    /** The calendar's minimum and maximum date. */
    public final class State {
        final CalendarDay minimumDate;
        final CalendarDay maximumDate;

        State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    /** Changes the state; commit() applies it to the view. */
    public final class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        public void commit() {
            state = new State(minimumDate, maximumDate);
            render();
        }
    }
}
