/*
 * Serves two unrelated roles through one Object field. Built from a RelativeLayout, it acts as a
 * layout binding reached through bind, inflate and getRoot. Built from an array of month labels,
 * it acts as a calendar TitleFormatter. Each role casts rootView to its own type, so only
 * label-built instances can format and only view-built instances can return a root; crossing the
 * roles throws ClassCastException.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.text.SpannableStringBuilder;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.seldavel.calendarview2.CalendarDay;
import com.seldavel.calendarview2.format.TitleFormatter;

public final class ListFillerViewBinding implements TitleFormatter {

  @NonNull
  public final Object rootView;

  public ListFillerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Requires a non-null array of at least 12 labels; longer arrays are accepted. The array is
   * stored by reference, so later changes the caller makes to it show up in subsequent format
   * calls.
   */
  public ListFillerViewBinding(CharSequence[] monthLabels) {
    if (monthLabels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }

    if (monthLabels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.rootView = monthLabels;
  }

  /**
   * Indexes the labels with day.month and appends a space and the year digits. For example, if
   * labels[2] is "Mar", a day whose month field is 2 formats as "Mar" followed by a space and its
   * year. A month field outside the array's bounds throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final CharSequence format(CalendarDay day) {
    return new SpannableStringBuilder()
      .append(((CharSequence[]) this.rootView)[day.month])
      .append(" ")
      .append(String.valueOf(day.year));
  }

  /**
   * Does no child lookups and only casts the root, so any RelativeLayout passes.
   */
  @NonNull
  public static ListFillerViewBinding bind(@NonNull View rootView) {
    return new ListFillerViewBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static ListFillerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_filler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return (RelativeLayout) rootView;
  }
}
