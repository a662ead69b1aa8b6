/*
 * Runs the room-upselling flow inside the check-in activity. The layout is inflated and its
 * required views are checked by hand, then child fragments are swapped into list_frame_layout as a
 * back-stacked sheet, starting with the options screen. Child screens call back through
 * ChooseRoomFlowView to open the room list (with an optional map in full_frame_layout), the
 * room-type screen, or room details laid over everything in full_frame_layout. Booking id, colour
 * and map key all come from the fragment arguments. handleOnBackPressed unwinds the child back
 * stack first and leaves the flow only when one entry remains.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.AnimUtils;
import ag.app.android.aeroguest.databinding.ChooseRoomDefaultFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class ChooseRoomDefaultFragment extends BaseFragment implements ChooseRoomFlowView {

    /**
     * onCreateView overwrites this from the application component, so showDetailFragment relies on
     * the view having been created first.
     */
    public @Inject
    BookingsDb bookingsDb;

    public ChooseRoomDefaultFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.choose_room_default_fragment, container, false);

        // id of the first required child view that could not be found
        int missingId = R.id.floor_list;
        // Each required view is looked up in turn, and missingId is moved on before each lookup,
        // so the exception below names the first view not found; e.g. if floor_list exists but
        // full_frame_layout does not, it names full_frame_layout.
        AgSideScrollerRecyclerView floorList = ViewBindings.findChildViewById(view, R.id.floor_list);
        if (floorList != null) {
            missingId = R.id.full_frame_layout;
            if (ViewBindings.findChildViewById(view, R.id.full_frame_layout) != null) {
                missingId = R.id.list_frame_layout;
                if (ViewBindings.findChildViewById(view, R.id.list_frame_layout) != null) {
                    missingId = R.id.list_options_layout;
                    ConstraintLayout listOptionsLayout = ViewBindings.findChildViewById(view, R.id.list_options_layout);
                    if (listOptionsLayout != null) {
                        missingId = R.id.sort_filter_button;
                        AGToggleButton sortFilterButton = ViewBindings.findChildViewById(view, R.id.sort_filter_button);
                        if (sortFilterButton != null) {
                            binding = new ChooseRoomDefaultFragmentBinding((ConstraintLayout) view, floorList,
                                    listOptionsLayout, sortFilterButton);
                            bookingsDb = ((AeroGuestApplication) getActivity().getApplication()).component.bookingsDbProvider.get();

                            // The options screen is pushed only when the child back stack is
                            // empty, so a view recreated while children are still stacked does not
                            // get a second copy.
                            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                                startSheetChildFragment(ChooseRoomOptionsFragment.newInstance(getBookingId(), getColor(), "FullScreen"));
                            }

                            // A failure while setting the colour is printed and ignored, so it
                            // does not stop the view from being returned.
                            try {
                                binding.sortFilterButton.setColor(getColor());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * Replaces whatever sheet is in list_frame_layout and records it on the child back stack, so
     * each call adds one entry that handleOnBackPressed can pop. Enter and pop-exit slide from the
     * right, and the other two animations are none. commitAllowingStateLoss lets this run after
     * state is saved, but the change is lost if that state is restored.
     */
    public void startSheetChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.slide_in_right, 0,
                0, R.anim.slide_out_right

        );
        transaction.replace(R.id.list_frame_layout, fragment, null);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void showDetailFragment(AvailableRoomModel availableRoomModel, ReservationModel model) {
        // Stores the chosen room under the reservation id, which is the only argument handed to
        // the details fragment.
        bookingsDb.storeAvailableRoomModel(availableRoomModel, model.getId());

        // Opening details hides the activity's nav bar, and handleOnBackPressed shows it again
        // when leaving details.
        try {
            ((CheckInView) getActivity()).hideNavBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle arguments = new Bundle();
        arguments.putString("BookingId", model.getId());
        Fragment roomOverviewFragment = new ChooseRoomDetailsFragment();
        roomOverviewFragment.setArguments(arguments);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_right, R.anim.slide_out_right
        );
        // The details fragment is added, not replaced, over full_frame_layout so the list
        // underneath stays in place. It is back-stacked so that back removes it.
        transaction.add(R.id.full_frame_layout, roomOverviewFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void handleOnBackPressed() {
        try {

            // The fragment in full_frame_layout shows whether details are open. If they are, the
            // nav bar is shown again and the options layout made visible; otherwise that layout is
            // hidden.
            androidx.fragment.app.Fragment fragment = getChildFragmentManager().findFragmentById(R.id.full_frame_layout);
            boolean isOverview = fragment instanceof ChooseRoomDetailsFragment;
            if (isOverview) {
                try {
                    ((CheckInView) getActivity()).showNavBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AnimUtils.animateVisibility(binding.listOptionsLayout, isOverview?View.VISIBLE:View.INVISIBLE, getContext());

            // With more than one child entry, only the top sheet is popped; e.g. options then list
            // gives two entries, and back returns to options. With one entry, the whole flow is
            // popped from the activity, which is then told through wentBackInSteps.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
                ((CheckInView) getActivity()).wentBackInSteps();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns null when there are no arguments or no BookingId entry; getColor does the same for
     * ColorKey.
     */
    public String getBookingId () {

        Bundle bundle = this.getArguments();
        String reservationId = null;

        if (bundle != null) {
            reservationId = bundle.getString("BookingId");
        }
        return reservationId;
    }

    public String getColor() {

        Bundle bundle = this.getArguments();
        String color = null;

        if (bundle != null) {
            color = bundle.getString("ColorKey");
        }
        return color;
    }

    @Override
    public AgSideScrollerRecyclerView getFloorRecyclerView() {
        return binding.floorList;
    }

    @Override
    public AGToggleButton getSortFilterButton() {
        return binding.sortFilterButton;
    }

    @Override
    public void showListFragment(String theReservationId, String theOptionId) {

        // Posted to the UI thread so callers on any thread can use it. The list replaces the
        // current sheet as a new back-stack entry.
        getActivity().runOnUiThread(() -> {
            AnimUtils.animateVisibility(binding.listOptionsLayout, View.VISIBLE, getContext());
            startSheetChildFragment(ChooseRoomListFragment.newInstance(theOptionId, theReservationId, getBookingId(), "FullScreen"));
            // A hotel with an indoor map (its key came with the step) shows the rooms on it too,
            // under the list.
            if (getArguments() != null && getArguments().getString("MapKey") != null
                    && !(getChildFragmentManager().findFragmentById(R.id.full_frame_layout) instanceof ChooseRoomMapFragment)) {
                // The map is added without a back-stack entry, so popping the list sheet leaves it
                // in full_frame_layout. The instanceof check stops a repeated call from adding
                // another map.
                Bundle arguments = new Bundle();
                arguments.putString("BookingId", getBookingId());
                arguments.putString("ColorKey", getColor());
                arguments.putString("ChooseRoomContextKey", theOptionId);
                arguments.putString("ViewContextKey", ChooseRoomCommons.ViewContexts.Transition.name());
                Fragment map = new ChooseRoomMapFragment();
                map.setArguments(arguments);
                getChildFragmentManager().beginTransaction().add(R.id.full_frame_layout, map).commitAllowingStateLoss();
            }

        });
    }

    @Override
    public void showRoomTypeFragment() {
        // As in showListFragment, this is posted to the UI thread, and the room-type screen
        // becomes the next sheet.
        getActivity().runOnUiThread(() -> {

            startSheetChildFragment(ChooseRoomTypeFragment.newInstance(getColor(), getBookingId(), "FullScreen"));

        });
    }

}
