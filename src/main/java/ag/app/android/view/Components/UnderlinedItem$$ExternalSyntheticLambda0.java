package ag.app.android.view.Components;

import ag.app.android.view.HotelBeds.HotelInfoFragment.BookAStayHotelFragment;
import ag.app.android.view.HotelBeds.IncludeItem;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

/**
 * Click listener shared by two call sites: id 0 is the UnderlinedItem row tap guard, any other id
 * forwards to BookAStayHotelFragment.
 */
public final class UnderlinedItem$$ExternalSyntheticLambda0 implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The two objects must match the classId, since onClick casts them by id and a mismatch throws
     * ClassCastException.
     */
    public UnderlinedItem$$ExternalSyntheticLambda0(Object first, Object second, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final void onClick(View v) {
        switch (this.$r8$classId) {
            case 0:
                UnderlinedItem item = (UnderlinedItem) this.f$0;
                View.OnClickListener listener = (View.OnClickListener) this.f$1;
                item.binding.topLayout.setEnabled(false);
                listener.onClick(v);
                // Lambda2 with id 0 re-enables topLayout after 1000 ms.
                new Handler().postDelayed(new UnderlinedItem$$ExternalSyntheticLambda2(item, 0), 1000);
                break;
            default:
                BookAStayHotelFragment bookAStayHotelFragment = (BookAStayHotelFragment) this.f$0;
                View view = (View) this.f$1;
                int i = BookAStayHotelFragment.$r8$clinit;
                Objects.requireNonNull(bookAStayHotelFragment);
                bookAStayHotelFragment.enableThis((IncludeItem) view);

        }
    }
}
