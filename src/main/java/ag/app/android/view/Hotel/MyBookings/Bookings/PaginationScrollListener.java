/*
 * Abstract RecyclerView scroll listener that only stores the LinearLayoutManager it is given;
 * subclasses supply the scroll handling.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

}
