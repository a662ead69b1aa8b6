/*
 * Feeds a RecyclerView with one mixed list of BookAStayHotel rows, where each row's item type
 * picks one of three layouts: a section header, a banner asking to enable location, or a hotel
 * card. getItemViewType maps a row to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it in. Header text is built from the row's header type and
 * amount, plus the sort order stored in BookAStayDb's filter. Click handlers cast the listener to
 * BookAStayFragment and use its preferences, binding, presenter and permission helper, so the
 * listener passed in must be that fragment or a ClassCastException follows on tap.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.BookAStayHotelListItemBinding;
import ag.app.android.aeroguest.databinding.EnableLocationLayoutBinding;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BookAStayHotelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View types. HEADER must stay 0, because getItemViewType finds header rows by comparing a
	 * row's item type with HOTEL - 1. Banner rows are matched by comparing the row's item type
	 * with ENABLE_LOCATION directly, so these values also serve as row item types.
	 */
	private static final int HEADER = 0;
	private static final int HOTEL = 1;
	private static final int ENABLE_LOCATION = 3;
	public final Activity activity;
	public final BookAStayHotelsListener listener;
	public final BookAStayDb bookAStayDb;
	/**
	 * The constructor stores the caller's list itself, so clearData empties the list the caller
	 * passed in. Rows may be null; they are then treated as hotel rows that bind nothing.
	 */
	public List<BookAStayHotel> hotelList;
	public final FontProvider fontProvider;

	public BookAStayHotelsAdapter(final List<BookAStayHotel> hotelList, final Activity activity, final FontProvider fontProvider, final BookAStayHotelsListener listener, final BookAStayDb bookAStayDb) {
		this.hotelList = hotelList;
		this.activity = activity;
		this.fontProvider = fontProvider;
		this.listener = listener;
		this.bookAStayDb = bookAStayDb;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		if (viewType == HEADER) {
			final AgListHeaderBinding agListHeaderBinding = AgListHeaderBinding.inflate(inflater, parent);
			return new SectionViewHolder(agListHeaderBinding);
		} else if (viewType == ENABLE_LOCATION) {
			final EnableLocationLayoutBinding bookAStayHotelListItemBinding = EnableLocationLayoutBinding.inflate(inflater, parent, false);
			return new EnabledLocationViewHolder(bookAStayHotelListItemBinding);
		} else {
			final BookAStayHotelListItemBinding bookAStayHotelListItemBinding = BookAStayHotelListItemBinding.inflate(inflater, parent, false);
			return new HotelBedsViewHolder(bookAStayHotelListItemBinding);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final int itemType = getItemViewType(position);

		if (itemType == HEADER) {
			final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
			final BookAStayHotel bookAStayHotel = hotelList.get(position);
			final String header = bookAStayHotel.getHeaderType();
			String headerText = "";

			sectionViewHolder.sectionHeader.setVisibility(View.VISIBLE);

			// Enum.valueOf throws if the row's header type is null or not a HeaderType name.
			// RECENTLY has no case, so it shows an empty header, as does any case whose amount
			// leaves headerText unset.
			switch (HeaderType.valueOf(header)) {
				case SEARCHING -> headerText = activity.getString(R.string.bookAStay_searching);

				case SEARCHRESULT -> {
					final int headerAmount = bookAStayHotel.getHeaderAmount();

					// Example: headerAmount 5 with sort PriceLowToHigh gives the
					// found-hotels-with-postfix string, filled with the plural form for 5 and the
					// price-low-to-high label. With no sort set it stays the plain found-hotels
					// string, and 0 or below shows the no-hotels message.
					if (headerAmount > 0) {
						headerText = activity.getString(R.string.bookAStay_foundHotels, activity.getResources().getQuantityString(R.plurals.hotels, headerAmount, headerAmount));

						if (bookAStayDb.getFilter().getSortBy() != null) {
							String sortText = "";

							switch (bookAStayDb.getFilter().getSortBy()) {
								case "StarsHighToLow" ->
										sortText = activity.getString(R.string.bookAStay_sorting_ratingHLButton);
								case "StarsLowToHigh" ->
										sortText = activity.getString(R.string.bookAStay_sorting_ratingLHButton);
								case "PriceHighToLow" ->
										sortText = activity.getString(R.string.bookAStay_sorting_priceHLButton);
								case "PriceLowToHigh" ->
										sortText = activity.getString(R.string.bookAStay_sorting_priceLHButton);
								case "DistanceFromLocation" ->
										sortText = activity.getString(R.string.bookAStay_sorting_distanceButton);
								case "DistanceFromCenter" ->
										sortText = activity.getString(R.string.bookAStay_sorting_distanceFromCity);
								// Any sort value not listed above is shown with the recommended
								// label.
								default ->
										sortText = activity.getString(R.string.bookAStay_sorting_recommendedButton);
							}

							headerText = activity.getString(R.string.bookAStay_foundHotelsWithPostfix, activity.getResources().getQuantityString(R.plurals.hotels, headerAmount, headerAmount), sortText);
						}

					} else {
						headerText = activity.getString(R.string.bookAStay_noHotelsFound);
					}
				}

				case SOLDOUT -> {
					// Here and in the next two cases, an amount of 1 or more fills the text, with
					// the plurals resource choosing the singular or plural form. An amount of 0 or
					// less leaves the header empty.
					if (bookAStayHotel.getHeaderAmount() > 1) {
						headerText = activity.getString(R.string.bookAStay_foundSoldOutHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()));
					} else if (bookAStayHotel.getHeaderAmount() == 1) {
						headerText = activity.getString(R.string.bookAStay_foundSoldOutHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()));
					}
				}

				case NEARBYORGANIZATIONS -> {
					if (bookAStayHotel.getHeaderAmount() > 1) {
						// A missing organization name is passed as an empty string, so the format
						// argument is never null.
						headerText = activity.getString(R.string.bookAStay_nearbyOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()), bookAStayHotel.getOrganizationName() != null ? bookAStayHotel.getOrganizationName() : "");
					} else if (bookAStayHotel.getHeaderAmount() == 1) {
						headerText = activity.getString(R.string.bookAStay_nearbyOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()), bookAStayHotel.getOrganizationName() != null ? bookAStayHotel.getOrganizationName() : "");
					}
				}

				case ORGANIZATIONS -> {
					if (bookAStayHotel.getHeaderAmount() > 1) {
						headerText = activity.getString(R.string.bookAStay_otherOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()), bookAStayHotel.getOrganizationName() != null ? bookAStayHotel.getOrganizationName() : "");
					} else if (bookAStayHotel.getHeaderAmount() == 1) {
						headerText = activity.getString(R.string.bookAStay_otherOrganizationHotels, activity.getResources().getQuantityString(R.plurals.hotels, bookAStayHotel.getHeaderAmount(), bookAStayHotel.getHeaderAmount()), bookAStayHotel.getOrganizationName() != null ? bookAStayHotel.getOrganizationName() : "");
					}
				}

				case AGHOTELS -> {
					if (bookAStayHotel.getHeaderAmount() > 1) {
						// Unlike the cases above, which use a plurals resource, this case picks
						// separate singular and plural strings itself.
						headerText = activity.getString(R.string.bookAStay_search_agHotels, bookAStayHotel.getHeaderAmount());
					} else if (bookAStayHotel.getHeaderAmount() == 1) {
						headerText = activity.getString(R.string.bookAStay_search_agHotel, bookAStayHotel.getHeaderAmount());
					}
				}
			}

			// Line breaks in the resource strings are turned into spaces so the header reads as
			// one line.
			sectionViewHolder.sectionHeader.setText(headerText.replace("\n", " "));
		} else if (itemType == HOTEL) {
			final HotelBedsViewHolder hotelBedsViewHolder = (HotelBedsViewHolder) holder;
			final BookAStayHotel item = hotelList.get(position);

			// Null rows reach this branch because getItemViewType returns HOTEL for them; they get
			// no content and no click handler.
			if (item != null) {
				hotelBedsViewHolder.bookAStayHotelItem.setHotelItem(activity, item, bookAStayDb.getFilter().getSortBy());
				// The tap does anything only when the current user's saved filter has at least one
				// room filter. Without a destination prediction it shows an error snackbar.
				// Otherwise the dates shown in the fragment's check-in/out control are written
				// into the filter, which is saved for the current user before availability is
				// requested.
				hotelBedsViewHolder.bookAStayHotelItem.setOnClickListener(v -> {
					final ImageView hotelImage = hotelBedsViewHolder.bookAStayHotelItem.getImage();
					final BookAStayFragment fragment = (BookAStayFragment) listener;
					final Preferences preferences = fragment.preferences;
					final BookAStayFilter selectedBookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
					final List<RoomFilter> roomFilterList = selectedBookAStayFilter.getRoomFilterList();

					if (roomFilterList != null && !roomFilterList.isEmpty()) {
						if (selectedBookAStayFilter.getPrediction() == null) {
							fragment.showSnackbar(fragment.getString(R.string.bookAStay_pleaseEnterDestination), "ErrorSnackBar");
						} else {
							selectedBookAStayFilter.setCheckInDate(fragment.binding.checkInOutFilter.getCheckInDate());
							selectedBookAStayFilter.setCheckOutDate(fragment.binding.checkInOutFilter.getCheckOutDate());
							selectedBookAStayFilter.setRoomFilterList(roomFilterList);
							fragment.preferences.setSelectedBookAStayFilter(fragment.preferences.getCurrentUser().getUserId(), selectedBookAStayFilter);

							final BasePresenter presenter = fragment.presenter;

							// Availability is requested only while the presenter still has a view,
							// which is cast to BookAStayView and given the tapped hotel and its
							// card image.
							if (presenter.isViewAttached()) {
								((BookAStayView) presenter.getView()).showAvailability(item, hotelImage);
							}
						}
					}
				});
			}
		} else if (itemType == ENABLE_LOCATION) {
			final EnabledLocationViewHolder enabledLocationViewHolder = (EnabledLocationViewHolder) holder;

			enabledLocationViewHolder.locationText.setText(activity.getString(R.string.bookAStay_enableLocation));

			// Asks for fine location through the fragment's disclosure helper, passing the
			// explanation text, the fragment's launcher and whether Android says a rationale
			// should be shown. Then, if the fragment is still attached to an activity, it sets the
			// drawer title to the around-location text.
			enabledLocationViewHolder.enableLocationButton.setOnClickListener(v -> {
				final BookAStayFragment fragment = (BookAStayFragment) listener;

				fragment.prominentDisclosureHelper.requestPermission("android.permission.ACCESS_FINE_LOCATION",
						Utils.getString(fragment.getContext(), R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription),
						fragment.requestPermissionLauncher,
						fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION"));

				if (fragment.getActivity() != null) {
					((NavigationDrawerActivity) fragment.getActivity()).setNavbarTitleBody(Utils.getString(fragment.getContext(), R.string.bookAStay_aroundLocation));
				}
			});

			// Closing the banner calls clearData on the fragment's adapter field. That empties the
			// whole list, so every row disappears, hotels included, not only the banner.
			enabledLocationViewHolder.closeButton.setOnClickListener(v -> {
				final BookAStayHotelsAdapter adapter = ((BookAStayFragment) listener).bookAStayHotelsAdapter;

				if (adapter != null) {
					adapter.clearData();
				}
			});
		}
	}

	@Override
	public int getItemViewType(final int position) {
		// Rows with item type 0 become headers and rows with type 3 become the location banner.
		// Anything else, including null rows, falls through to HOTEL.
		if (!Utils.isCollectionEmpty(hotelList) && hotelList.get(position) != null && hotelList.get(position).getItemType() == (HOTEL - 1)) {
			return HEADER;
		} else if (!Utils.isCollectionEmpty(hotelList) && hotelList.get(position) != null && hotelList.get(position).getItemType() == (ENABLE_LOCATION)) {
			return ENABLE_LOCATION;
		} else {
			return HOTEL;
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty instead of failing.
		return hotelList != null ? hotelList.size() : 0;
	}

	public void clearData() {
		if (hotelList != null) {
			hotelList.clear();
		}

		// Notifies even when the list is null; with no item ranges given, RecyclerView rebinds
		// every visible row.
		notifyDataSetChanged();
	}

	// Enum for header types
	public enum HeaderType {
		SEARCHING,
		SEARCHRESULT,
		SOLDOUT,
		NEARBYORGANIZATIONS,
		ORGANIZATIONS,
		RECENTLY,
		AGHOTELS
	}

	public interface BookAStayHotelsListener {
	}

	/**
	 * Declared static because it needs nothing from the adapter. The two holders below are inner
	 * classes because their constructors read the adapter's fontProvider.
	 */
	public static final class HotelBedsViewHolder extends RecyclerView.ViewHolder {
		public final BookAStayHotelItem bookAStayHotelItem;

		public HotelBedsViewHolder(final BookAStayHotelListItemBinding binding) {
			super(binding.getRoot());
			this.bookAStayHotelItem = binding.bookAStayHotelItem;
		}
	}

	public final class EnabledLocationViewHolder extends RecyclerView.ViewHolder {
		public final AgButton enableLocationButton;
		public final TextView locationText;
		public final ImageView closeButton;

		public EnabledLocationViewHolder(final EnableLocationLayoutBinding binding) {
			super(binding.getRoot());

			this.closeButton = binding.enableLocationCloseButton;
			this.locationText = binding.enableLocationText;
			this.enableLocationButton = binding.enableLocationButton;

			fontProvider.setPoppinsBold(locationText);
		}
	}

	public final class SectionViewHolder extends RecyclerView.ViewHolder {
		public final TextView sectionHeader;

		public SectionViewHolder(final AgListHeaderBinding binding) {
			super(binding.getRoot());
			this.sectionHeader = binding.headerListText;

			fontProvider.setPoppinsMedium(sectionHeader);
		}
	}
}
