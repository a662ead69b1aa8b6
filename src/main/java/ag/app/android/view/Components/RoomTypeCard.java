package ag.app.android.view.Components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card of one room type in a room-type list row.
 */
public class RoomTypeCard extends CardView {
    public RoomTypeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
