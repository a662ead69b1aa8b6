package ag.app.android.view.HotelBeds;

import ag.app.android.mvp.View;

/**
 * A screen of the book-a-stay flow that hosts the payment; after a booking is paid the payment's
 * result hands back to it.
 */
public interface HotelBedsView extends View {
}
