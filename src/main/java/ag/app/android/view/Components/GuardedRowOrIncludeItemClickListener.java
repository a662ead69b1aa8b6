/*
 * Handles clicks in one of two ways, chosen by classId. With 0 it guards an UnderlinedItem row
 * against repeated taps. With any other value it hands a stored view to
 * BookAStayHotelFragment.enableThis. target and argument are untyped and must match the classId,
 * or onClick throws on the casts.
 */
package ag.app.android.view.Components;

import ag.app.android.view.HotelBeds.HotelInfoFragment.BookAStayHotelFragment;
import ag.app.android.view.HotelBeds.IncludeItem;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

public final class GuardedRowOrIncludeItemClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final Object target;
    public final Object argument;

    public GuardedRowOrIncludeItemClickListener(Object target, Object argument, int classId) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                UnderlinedItem item = (UnderlinedItem) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.argument;
                // The row is disabled before the listener runs, so repeat taps are ignored both
                // during the callback and during the following second.
                item.binding.topLayout.setEnabled(false);
                listener.onClick(v);
                // EnableRowOrStartSpinningTask with id 0 re-enables topLayout after 1000 ms.
                new Handler().postDelayed(new EnableRowOrStartSpinningTask(item, 0), 1000);
                break;
            default:
                BookAStayHotelFragment bookAStayHotelFragment = (BookAStayHotelFragment) this.target;
                // The view passed on is the one stored at construction, not the clicked view v.
                View view = (View) this.argument;
                int i = BookAStayHotelFragment.$r8$clinit;
                Objects.requireNonNull(bookAStayHotelFragment);
                bookAStayHotelFragment.enableThis((IncludeItem) view);

        }
    }
}
