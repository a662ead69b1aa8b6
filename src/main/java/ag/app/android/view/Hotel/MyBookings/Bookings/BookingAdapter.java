/*
 * Backs the trips list by mapping a flat list of ReservationModel rows, through each row's list
 * item type code, to one of several row layouts: section headers, an empty-state panel, a
 * horizontal pager of active bookings, a horizontal strip of future trips, filler and easter-egg
 * rows, and plain booking cards. The adapter keeps its own lists of active bookings and future
 * trips and hands those same list objects to the nested pager and trip adapters, which it builds
 * on first bind and refreshes on later binds. Button taps and card taps both end in
 * enterHotelUniverse. That method either hands a rent-again request back to the fragment, or
 * stores the booking and opens the hotel screen with a shared-element transition. setItems swaps
 * all three lists together and redraws every row.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingItemViewPagerBinding;
import ag.app.android.aeroguest.databinding.BookingListItemBinding;
import ag.app.android.aeroguest.databinding.BookingsListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FutureTripViewPagerBinding;
import ag.app.android.aeroguest.databinding.ListFillerViewBinding;
import ag.app.android.aeroguest.databinding.NoBookingsLayoutBinding;
import ag.app.android.aeroguest.databinding.TripsEasterEggLayoutBinding;
import ag.app.android.view.Components.BookingViewPagerItem;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Grab.OpenGrabClickListener;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.MyBookings.FutureTrips.FutureTripAdapter;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.BetterViewPager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener on each card's ReservationLayout, so button taps arrive in
 * onButtonClicked, and passes itself to the active-bookings pager adapter as that adapter's
 * callback.
 */
public final class BookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BookingItemViewPageAdapter.ViewPagerAdapterView, ReservationLayout.IOnClick {

  /**
   * Rows shown by the list. The list is stored by reference, not copied, and a null list gives an
   * item count of zero.
   */
  public List<ReservationModel> bookingsList;

  public final FontProvider fontProvider;
  public final BookingAdapterView listener;


  /**
   * Supplies the unread message count for each booking id and is also handed to the pager adapter.
   */
  public final BookingNotificationController bookingNotificationController;
  /**
   * The fragment given to the constructor; used to toggle scrolling in setItems and to show the
   * rent-again flow.
   */
  public final BookingsView bookingsView;
  /**
   * May be null; when set, it is told to set its list state before the hotel screen opens and is
   * passed to the future-trip adapter.
   */
  public BookingsView bookingListener;
  /**
   * Each booking is written here under its id just before the hotel screen starts.
   */
  public BookingsDb bookingsDb;

  // item type for REC VIew ITEM_TYPE
  private static final int HEADER = 0;
  /**
   * The value -1 also serves as a view type, for rows whose type lookup threw; such rows get a
   * header holder and are hidden.
   */
  private static final int PAST_BOOKINGS = 3;
  private static final int NO_BOOKINGS = 2;
  private static final int ACTIVE_BOOKINGS = 1;
  private static final int MESSAGE = 4;
  private static final int FUTURE_TRIPS = 5;
  private static final int FILLER_VIEW = 7;
  private static final int EASTER_EGG_VIEW = 8;
  /**
   * Position of a past-booking row whose check-in buttons should play their transition on its next
   * bind; the value is consumed once and then reset.
   */
  public int bookingToAnimate = -1; // none by default
  /**
   * The adapter's own list. The pager adapter is given this same object, so the clear and addAll
   * in setItems change what that adapter holds.
   */
  public final ArrayList<ReservationModel> activeBookings = new ArrayList<>();

  /**
   * Shared with the future-trip adapter in the same way as activeBookings.
   */
  public final ArrayList<FutureTrip> futureTrips = new ArrayList<>();
  /**
   * Both context and activity are the fragment's activity read at construction time.
   */
  public FragmentActivity context;
  public FutureTripAdapter futureTripAdapter;
  public FragmentActivity activity;
  /**
   * Page currently selected in the active-bookings pager; onPageSelected sets it and setItems
   * resets it to 0.
   */
  public int activeBookingPosition = 0;

  /**
   * Null lists of active bookings or future trips leave the owned lists empty, while the booking
   * list itself is stored even when null.
   */
  public BookingAdapter(List<ReservationModel> bookingsList, @NonNull TripsFragment bookingsView, FontProvider fontProvider, BookingAdapterView listener, BookingNotificationController bookingNotificationController, List<ReservationModel> activeBookings, List<FutureTrip> future, @Nullable BookingsView bookingListener, BookingsDb bookingsDb) {
    super();
    this.bookingsView=bookingsView;
    this.bookingsList = bookingsList;
    this.fontProvider = fontProvider;
    this.listener = listener;
    this.bookingNotificationController = bookingNotificationController;
    this.context = bookingsView.getActivity();
    this.activity = bookingsView.getActivity();
    this.bookingListener = bookingListener;

    if (activeBookings != null) {
      this.activeBookings.addAll(activeBookings);
    }
    this.bookingsDb=bookingsDb;
    if (future != null) {
      this.futureTrips.addAll(future);
    }
  }

  /**
   * Codes 0, 1, 2, 4, 5, 7 and 8 each get their own view type. Any other code, and a null row,
   * falls through to PAST_BOOKINGS, so a row with code 3 or 6 is drawn as a plain booking card. If
   * reading the row throws, for example for a position past the end of the list, the current
   * user's stored bookings are cleared and -1 is returned.
   */
  @Override
  public int getItemViewType(int position) {
    try {
      if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 0) {
        return HEADER;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 2) {
        return NO_BOOKINGS;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 1) {
        return ACTIVE_BOOKINGS;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 4) {
        return MESSAGE;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 5) {
        return FUTURE_TRIPS;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 7) {
        return FILLER_VIEW;
      } else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 8) {
        return EASTER_EGG_VIEW;
      } else {
        return PAST_BOOKINGS;
      }
    } catch (Exception e) {
      if (listener!=null)
      {
        // This path assumes the listener is a TripsFragment, since the listener is cast to that
        // class to reach its database and preferences.
        TripsFragment fragment = (TripsFragment) listener;
        fragment.bookingsDb.clearAllBookingDbs(fragment.preferences.getCurrentUser().getUserId());
      }
      return -1;
    }
  }

  /**
   * MESSAGE rows and any unknown type share the booking card layout. Type -1 is given a header
   * holder so that onBindViewHolder can hide it.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType) {
      case -1:
      case HEADER:
        return new HeaderViewHolder(BookingsListHeaderItemBinding.inflate(inflater, parent));
      case NO_BOOKINGS:
        return new NoBookingsViewHolder(NoBookingsLayoutBinding.inflate(inflater, parent, false));
      case ACTIVE_BOOKINGS:
        return new BookingItemViewPagerHolder(BookingItemViewPagerBinding.inflate(inflater, parent, false));
      case FUTURE_TRIPS:
        return new FutureTripsViewHolder(FutureTripViewPagerBinding.inflate(inflater, parent));
      case FILLER_VIEW:
        return new FillerViewHolder(ListFillerViewBinding.inflate(inflater, parent, false));
      case EASTER_EGG_VIEW:
        return new EasterEggViewHolder(TripsEasterEggLayoutBinding.inflate(inflater,parent,false));
      case PAST_BOOKINGS:
      case MESSAGE:
      default:
        return new BookingViewHolder(BookingListItemBinding.inflate(inflater, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final int viewType = getItemViewType(position);
    // A value of -1 means the type lookup failed and has already cleared the stored bookings, so
    // the row is hidden rather than bound.
    if (viewType == -1){
      ((HeaderViewHolder) holder).itemView.setVisibility(View.GONE);
      return;
    }

    // Filler and easter-egg rows have fixed layouts with no data to bind.
    if (viewType == FILLER_VIEW || viewType == EASTER_EGG_VIEW){
      return;
    }
    // This row is read only after the early returns above. It can be null only on the past-booking
    // path, where the null check below leaves the card unbound.
    ReservationModel booking = bookingsList.get(position);

    if (viewType == HEADER) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

      // A header row with no text hides its text view instead of showing an empty line.
      if (booking.getListItemHeader() != null) {
        headerViewHolder.headerText.setText(booking.getListItemHeader());
      } else {
        headerViewHolder.headerText.setVisibility(View.GONE);
      }
      return;
    } else if (viewType == NO_BOOKINGS) {
      NoBookingsViewHolder noBookingsViewHolder = (NoBookingsViewHolder) holder;

      // Switches the host's bottom navigation to the booking tab. The host activity must be a
      // NavigationDrawerActivity for the cast to hold.
      noBookingsViewHolder.bookATripText.setOnClickListener(btnView -> {
        if (listener != null) {
          Fragment fragment = (TripsFragment) listener;
          if (fragment.getActivity() != null) {
            ((NavigationDrawerActivity) fragment.getActivity()).binding.bottomNavigationView.setSelectedItemId(R.id.action_book);
          }
        }
      });

      noBookingsViewHolder.grabBookingText.setOnClickListener(new OpenGrabClickListener(this, 1));

      return;
    } else if (viewType == FUTURE_TRIPS) {
      final FutureTripsViewHolder futureTripsView = (FutureTripsViewHolder) holder;
      // The future-trip adapter is built once and reused; later binds point its list at the
      // current futureTrips and redraw all of its items.
      if(futureTripAdapter==null) {
        futureTripAdapter = new FutureTripAdapter(futureTrips, context, bookingListener,fontProvider);
      }
      else
      {
        futureTripAdapter.trips = futureTrips;
        futureTripAdapter.notifyDataSetChanged();
      }
      futureTripsView.headerText.setText(Utils.getString(context, R.string.bookings_futureTrips));
      futureTripsView.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      futureTripsView.recyclerView.setAdapter(futureTripAdapter);

      return;
    } else if (viewType == ACTIVE_BOOKINGS) {
      // When there are no active bookings, the pager row is left unbound.
      if(!Utils.isCollectionEmpty(activeBookings)) {
        final BookingItemViewPagerHolder bookingItemViewPagerHolder = (BookingItemViewPagerHolder) holder;

        // The pager adapter is built on first bind; later binds point it at activeBookings and
        // refresh it.
        if (pagerAdapter == null) {
          pagerAdapter = new BookingItemViewPageAdapter(activeBookings, context, bookingNotificationController, this);
        } else {
          pagerAdapter.notifyDataSetChanged();
          pagerAdapter.bookings = activeBookings;
          pagerAdapter.notifyDataSetChanged();
        }
        // Each page selection stores the new index and recomputes the header, which is shown above
        // the pager and also sent to the fragment's nav bar through a TripsFragment cast.
        bookingItemViewPagerHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageSelected(int page) {
            activeBookingPosition = page;
            bookingItemViewPagerHolder.headerText.setText(getActiveBookingsHeader(activeBookingPosition));
            ((TripsFragment) listener).updateNavbarOnSwipe(getActiveBookingsHeader(activeBookingPosition));
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }
        });
        // The header starts at page 0, which matches the reset of activeBookingPosition in
        // setItems.
        bookingItemViewPagerHolder.headerText.setText(getActiveBookingsHeader(0));

        bookingItemViewPagerHolder.viewPager.setAdapter(pagerAdapter);
        bookingItemViewPagerHolder.viewPager.setClipToPadding(true);
        // The offscreen limit equals the number of bookings, so every page stays alive; with 3
        // active bookings, all 3 pages are kept.
        bookingItemViewPagerHolder.viewPager.setOffscreenPageLimit(activeBookings.size());
        // The page indicator appears only with two or more pages; a single booking hides it.
        if(activeBookings.size()>1) {
          bookingItemViewPagerHolder.bubblePageIndicator.setVisibility(View.VISIBLE);
          bookingItemViewPagerHolder.bubblePageIndicator.setViewPager(bookingItemViewPagerHolder.viewPager);
        }
        else
        {
          bookingItemViewPagerHolder.bubblePageIndicator.setVisibility(View.GONE);
        }
      }
      return;
    }

    final BookingViewHolder bookingViewHolder = (BookingViewHolder) holder;

    if (booking != null) {
      // The row at position 0 never shows its date line.
      if (position == 0) {
        bookingViewHolder.longCheckInDate.setVisibility(View.GONE);
      }

      // With a city, the line reads city plus check-in and check-out dates formatted as day and
      // short month. Without a city, only the dates are shown and the location icon is hidden.
      if (!TextUtils.isBlank(booking.getHotelCity())) {
        bookingViewHolder.longCheckInDate.setText(Utils.getString(context, R.string.bookings_locationDateHeader, booking.getHotelCity(), DateUtils.formatCheckInDate(booking, "dd MMM"), DateUtils.formatCheckOutDate(booking, "dd MMM")));
      } else {
        bookingViewHolder.longCheckInDate.setText(Utils.getString(context, R.string.bookings_dateHeader, DateUtils.formatCheckInDate(booking, "dd MMM"), DateUtils.formatCheckOutDate(booking, "dd MMM")));
        bookingViewHolder.locationImage.setVisibility(View.GONE);
      }

      bookingViewHolder.reservationLayout.setActivity(activity);
      bookingViewHolder.reservationLayout.setBooking(booking);
      bookingViewHolder.reservationLayout.setEnabled(true);
      bookingViewHolder.reservationLayout.setListener(this);
      // The unread message count shown on the card is looked up by booking id.
      bookingViewHolder.reservationLayout.setAmountOfMessages(bookingNotificationController.getBookingMessageCount(booking.getId()));

      // The transition runs once; resetting to -1 stops later rebinds of this row from replaying
      // it.
      if (position == bookingToAnimate) {
        bookingViewHolder.reservationLayout.transitionCheckInButtons(booking);
        bookingToAnimate = -1; // no booking to animate
      }
    }
  }

  @Override
  public int getItemCount() {
    return bookingsList != null ? bookingsList.size() : 0;
  }

  /**
   * The tapped button's name goes straight to enterHotelUniverse along with the card's layout.
   */
  @Override
  public void onButtonClicked(String name, ReservationModel booking, ReservationLayout ic) {
    enterHotelUniverse(name, booking, ic);

  }

  /**
   * A null name, as sent by a card tap, skips the rent-again check and adds no action to the
   * intent.
   */
  public void enterHotelUniverse(String name, ReservationModel booking, ReservationLayout layout) {
    try {

      if(name!=null) {
        // A rent-again tap on any product type other than LOCKER, compared without case, goes to
        // the fragment's book-a-stay flow and does not open the hotel screen. Locker bookings
        // continue on to the hotel screen.
        if(name.equals("RentAgainAction")) {
            if(!booking.getProductType().equalsIgnoreCase("LOCKER"))
            {
              bookingsView.showBookAStay(booking);
              return;
            }
        }
      }


      if (bookingListener != null) {
        bookingListener.setListState();
      }

      // The tapped layout is the shared element, under the transition name "booking".
      final ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, layout, "booking");
      final Intent intent = new Intent(context, HotelUniverseActivity.class);
      if (name != null) {
        // The button name is sent twice: as the intent action and as the "Action" extra.
        intent.setAction(name);
        intent.putExtra("Action", name);
      }
      // The booking is stored under its id before launch, and its id and hotel id travel as
      // extras.
      bookingsDb.storeBooking(booking.getId(),booking);
      intent.putExtra("bookingId", booking.getId());
      intent.putExtra("HotelId",booking.getHotelId());
      ((NavigationDrawerActivity) context).startActivityForResult(intent, 200, activityOptions.toBundle());

      // re-enable the booking buttons once the transition has had time to run
      Handler handler = new Handler(Looper.getMainLooper());
      // The task runs on the main looper 2000 ms after launch and re-enables all three buttons on
      // the tapped layout.
      handler.postDelayed(() -> {
        layout.binding.bookingButton.secondaryButton.setEnabled(true);
        layout.binding.bookingButton.primaryButton.setEnabled(true);
        layout.binding.bookingButton.fullButton.setEnabled(true);
      },2000);
    } catch (Exception e) {
      // Any exception on this path is printed and swallowed, so the tap has no visible effect.
      e.printStackTrace();
    }
  }

  /**
   * A tap on an active booking's card opens its hotel page without an action.
   */
  public void goToBookingDetailPage(ReservationModel booking, BookingViewPagerItem item) {
    enterHotelUniverse(null, booking, item.getReservationLayout());
  }

  public void setItems(List<ReservationModel> bookings, List<ReservationModel> activeBookings, List<FutureTrip> future) {
    // Scrolling is turned off while the lists are swapped and turned back on after the full
    // redraw.
    bookingsView.enableScrolling(false);
    activeBookingPosition = 0;
    this.bookingsList = bookings;
    // The owned lists are cleared and refilled in place rather than replaced, so the nested
    // adapters that hold these same objects see the new contents.
    futureTrips.clear();
    if (future != null) {
      futureTrips.addAll(future);
    }
    this.activeBookings.clear();
    if (activeBookings != null) {
      this.activeBookings.addAll(activeBookings);
    }
    notifyDataSetChanged();
    bookingsView.enableScrolling(true);

  }

  /**
   * Returns "" for an index outside activeBookings. Otherwise the plural strings are used when
   * there are two or more bookings and the singular strings when there is one. The choice between
   * current and upcoming depends on whether DateUtils.isTodaysDateBetweenTwoDates holds for that
   * booking. With 3 bookings, index 1 gives a plural string and index 3 gives "".
   */
  public String getActiveBookingsHeader(int position) {
    try {
      if (position >= this.activeBookings.size() || position < 0) {
        return "";
      }

      if (this.activeBookings.size() > 1) {
        return DateUtils.isTodaysDateBetweenTwoDates(activeBookings.get(position)) ? Utils.getString(context, R.string.bookings_current) : Utils.getString(context, R.string.bookings_upcoming);
      } else {
        return DateUtils.isTodaysDateBetweenTwoDates(activeBookings.get(position)) ? Utils.getString(context, R.string.bookings_currentSingular) : Utils.getString(context, R.string.bookings_upcomingSingular);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }


  /**
   * Caches the card's date line, location icon and reservation layout once, so binds do not look
   * views up again.
   */
  public final class BookingViewHolder extends RecyclerView.ViewHolder {

    public TextView longCheckInDate;
    public ImageView locationImage;
    public ReservationLayout reservationLayout;

    public BookingViewHolder(BookingListItemBinding binding) {
      super(binding.getRoot());

      this.longCheckInDate = binding.longCheckInDate;
      this.locationImage = binding.locationImage;
      this.reservationLayout = binding.bookingLayout;
    }
  }

  /**
   * The header font is set once when the holder is created, not on each bind.
   */
  public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;

    public HeaderViewHolder(BookingsListHeaderItemBinding binding) {
      super(binding.getRoot());

      final TextView header=binding.headerText;

      headerText = binding.headerText;

      fontProvider.setFont(header, "Poppins-Bold");
    }
  }

  /**
   * Holds the strip's title and the horizontal list that receives the future-trip adapter.
   */
  public final class FutureTripsViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;
    public RecyclerView recyclerView;

    public FutureTripsViewHolder(FutureTripViewPagerBinding binding) {
      super(binding.getRoot());

      final TextView header=binding.futureTripsHeader;

      this.headerText = binding.futureTripsHeader;
      this.recyclerView = binding.futureTripsViewPager;

      fontProvider.setFont(header, "Poppins-Bold");
    }
  }

  /**
   * Holds the pager, its page indicator and the header text that onPageSelected rewrites.
   */
  public final class BookingItemViewPagerHolder extends RecyclerView.ViewHolder {

    public TextView headerText;
    public BubblePageIndicator bubblePageIndicator;
    public BetterViewPager viewPager;

    public BookingItemViewPagerHolder(BookingItemViewPagerBinding binding) {
      super(binding.getRoot());

      final TextView header=binding.headerText;

      this.headerText = binding.headerText;
      this.viewPager = binding.viewPager;
      this.bubblePageIndicator = binding.circleIndicator;

      fontProvider.setFont(header, "Poppins-Bold");
    }
  }

  /**
   * Holds the empty-state texts; onBindViewHolder attaches the two link listeners.
   */
  public final class NoBookingsViewHolder extends RecyclerView.ViewHolder {

    public TextView noTripsTitle;
    public TextView bookATripText;
    public TextView grabBookingText;

    public NoBookingsViewHolder(NoBookingsLayoutBinding binding) {
      super(binding.getRoot());

      final TextView noTripsText=binding.noTripsText;


      this.noTripsTitle = binding.noTripsTitle;
      this.bookATripText = binding.bookATripText;
      this.grabBookingText = binding.grabBookingText;


      fontProvider.setFont(noTripsText, "Poppins-Regular");
      fontProvider.setFont(noTripsTitle, "Poppins-Bold");
      fontProvider.setFont(bookATripText, "Poppins-Bold");
      fontProvider.setFont(grabBookingText, "Poppins-Bold");


    }
  }

  /**
   * Has no fields because filler rows are never bound.
   */
  public final class FillerViewHolder extends RecyclerView.ViewHolder {


    public FillerViewHolder(ListFillerViewBinding binding) {
      super(binding.getRoot());
    }
  }

  public final class EasterEggViewHolder extends RecyclerView.ViewHolder {


    public EasterEggViewHolder(TripsEasterEggLayoutBinding binding) {
      super(binding.getRoot());
    }
  }

  /**
   * Created on the first bind of the active-bookings row and reused afterwards.
   */
  public BookingItemViewPageAdapter pagerAdapter;

  /**
   * Declares no methods; every use in this document casts it to TripsFragment.
   */
  public interface BookingAdapterView {
  }

}
