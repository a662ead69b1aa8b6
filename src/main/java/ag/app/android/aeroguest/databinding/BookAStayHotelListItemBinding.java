package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

/** A view binding for the Book a stay hotel list item layout. */
public final class BookAStayHotelListItemBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final BookAStayHotelItem bookAStayHotelItem;

  public BookAStayHotelListItemBinding(@NonNull FrameLayout rootView, @NonNull BookAStayHotelItem bookAStayHotelItem) {
    this.rootView = rootView;
    this.bookAStayHotelItem = bookAStayHotelItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayHotelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_a_stay_hotel_item;
      BookAStayHotelItem bookAStayHotelItem = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayHotelItem == null) {
        break missingId;
      }

      return new BookAStayHotelListItemBinding((FrameLayout) rootView, bookAStayHotelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayHotelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_hotel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
