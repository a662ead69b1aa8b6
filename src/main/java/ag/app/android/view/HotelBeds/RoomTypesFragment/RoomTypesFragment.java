/*
 * Shows the rooms of one selected room type for a hotel and opens the booking screen for a tapped
 * room. onCreateView pulls dependencies from the application component and attaches the fragment
 * to the presenter. Each onResume reloads the hotel content and hotel from BookAStayDb by the keys
 * in the arguments and calls presenter.setupView, which calls back hideLoading and then either
 * loadRoomsList or showNoRoomsAvailable. Both paths end in updateRoomList, which creates the
 * adapter once and later only swaps its lists. A tapped card reaches showRoomBookingFragment,
 * which stores the selection in BookAStayDb and replaces the container with BookAStayRoomFragment.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelbedsRoomTypesFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RoomTypesFragment extends BaseFragment implements RoomTypesView {

    @Inject
    public RoomTypesPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public BookAStayDb bookAStayDb;
    @Inject
    public AGLogger logger;

    public RoomAdapter adapter;
    public HotelbedsRoomTypesFragmentBinding binding;
    public BookAStayFilter bookAStayFilter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HotelbedsRoomTypesFragmentBinding.inflate(inflater, container);
        // The @Inject fields are filled by hand from the component here, so they are ready before
        // attachView and onResume use them.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        presenter = component.roomTypesPresenter();
        component.provideGsonProvider.get();
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();
        logger = component.providesLoggerProvider.get();
        bookAStayDb = component.bookAStayDbProvider.get();
        // The indicator stays visible until the presenter calls hideLoading.
        binding.infoLoadingIndicator.setVisibility(View.VISIBLE);
        // Orientation 1 is vertical.
        binding.roomList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        binding.roomList.setHasFixedSize(true);
        // Needs a current user, because the filter is stored per user ID.
        bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        fontProvider.setPoppinsRegular(binding.hotelbedsFragmentLayout);
        presenter.attachView(this);
        binding.navBarHotelBeds.setActivityTitleHeader(Utils.getString(getContext(), R.string.bookAStay_title));
        return binding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After detaching, presenter callbacks guarded by isViewAttached are skipped.
        presenter.detachView();
    }

    @Override
    public final void loadRoomsList(BookAStayHotelContent content, BookAStayHotel hotel) {
        Bundle bundle = this.getArguments();
        // The arguments must hold "position", the index of the selected room type in the
        // availability list; an index out of range throws.
        int position = bundle.getInt("position");
        if (content.getBaseAvailability() != null) {
            List<RoomType> availableRoomTypes = content.getBaseAvailability().getRoomAvailabilityList();
            RoomType selectedRoom = availableRoomTypes.get(position);
            // The list shows that type's additional rooms, not the content's top-level rooms.
            List<Room> roomsAvailable = selectedRoom.getAdditionalRooms();
            updateRoomList(roomsAvailable, content, hotel, bookAStayFilter, position);
        }
    }

    @Override
    public final void onResume() {
        // On the first resume the adapter is still null; the synchronous setupView call below
        // creates and attaches it.
        binding.roomList.setAdapter(adapter);

        Bundle bundle = this.getArguments();
        BookAStayHotelContent content = bookAStayDb.getHotelContent(bundle.getString("content"));
        BookAStayHotel hotel = bookAStayDb.getHotel(bundle.getString("hotel"));
        presenter.setupView(content, hotel, preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));
        if (binding.roomList != null) {
            // Returns to the top each time the fragment resumes.
            binding.roomList.getLayoutManager().scrollToPosition(0);
        }
        super.onResume();
    }

    @Override
    public final void showNoRoomsAvailable() {
        // An empty rooms list gives the adapter zero items, so not even the header shows.
        updateRoomList(new ArrayList<>(), presenter.content, presenter.hotel, new BookAStayFilter(), 0);
    }

    @Override
    public final void showRoomBookingFragment(Room r, BookAStayHotel h, RoomImageContainer c) {
        // Records the tap as a metric named "ShowRoomsToBookClicked" with value 1.
        logger.withMetricI(new HashMap<String, Integer>() {
            {
                put("ShowRoomsToBookClicked", 1);
            }
        });
        Fragment fragment = new BookAStayRoomFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right);
        BookAStayHotelContent c2 = presenter.content;
        // The next fragment gets only string keys, and content, images and room are re-read from
        // BookAStayDb under them. The "room" and "hotel" keys both carry the hotel's code, while
        // "roomImages" and "content" carry the content's hotel code.
        bookAStayDb.storeHotelContent(c2.getHotelCode(), c2);
        bookAStayDb.storeHotel(h.getHotelCode(), h);
        bookAStayDb.storeHotelRoomImages(c2.getHotelCode(), c);
        Bundle bundle = new Bundle();
        bookAStayDb.storeHotelRoom(h.getHotelCode(), r);
        bundle.putString("room", h.getHotelCode());
        bundle.putString("roomImages", c2.getHotelCode());
        bundle.putString("hotel", h.getHotelCode());
        bundle.putString("content", c2.getHotelCode());
        bundle.putString("typekey", r.getType());
        // Saves the presenter's filter for this user so it can be read back later.
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), presenter.bookAStayFilter);
        fragment.setArguments(bundle);
        transaction.replace(R.id.hotelbeds_fragment_layout, fragment, null);
        // Back-stacked so the back button returns to this list; committing while allowing state
        // loss lets the transaction run after state is saved, though it may then be dropped on
        // restore.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showRoomBookingInfo(Room r, RoomImageContainer c) {
        // Goes through the presenter, so a tap after detach does nothing, and supplies the
        // presenter's current hotel.
        if (presenter.isViewAttached()) {
            presenter.getView().showRoomBookingFragment(r, presenter.hotel, c);
        }
    }

    public final void updateRoomList(List<Room> rooms, BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter bookAStayFilter, int position) {
        // clickedType comes from the "type" argument.
        String clickedType = getArguments().getString("type");
        // Only the first call fixes hotel and clickedType; later calls swap rooms and images and
        // rebind every row.
        if (adapter == null) {
            adapter = new RoomAdapter(rooms, getContext(), content.getImages(), fontProvider, this, hotel, clickedType);
            binding.roomList.setAdapter(adapter);
        } else {
            adapter.rooms = rooms;
            adapter.images = content.getImages();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void hideLoading() {
        binding.infoLoadingIndicator.setVisibility(View.GONE);
    }
}
