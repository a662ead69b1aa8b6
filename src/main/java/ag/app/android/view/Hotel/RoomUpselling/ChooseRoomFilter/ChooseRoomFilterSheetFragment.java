/*
 * Shows a bottom sheet where a guest narrows the available rooms by feature and by floor.
 * onCreateView loads the booking's cached feature groups, floor lists and room models from the
 * bookings database. It then restores previously selected features from a stored map and builds
 * the feature and floor adapters. When a selection exists, applyFilters recounts the matching
 * rooms on each floor and disables features that would leave no room. reset clears every flag and
 * shows the full floor list again. The apply button passes the adapter's filtersToApply list to
 * the host callback and closes the sheet.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterSheetBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class ChooseRoomFilterSheetFragment extends BaseSheetFragment implements ChooseRoomFilterAdapter.IChooseRoomFilterAdapter {
    /**
     * The host assigns this after newInstance; the sheet never sets it, so it must be non-null
     * before the apply button is tapped.
     */
    public IChooseRoomFilterSheetFragment iChooseRoomFilterSheetFragment;
    public ChooseRoomFilterSheetBinding binding;
    public ChooseRoomFilterAdapter filterAdapter;
    public FilterFloorAdapter filterFloorAdapter;
    @Inject public FontProvider fontProvider;
    @Inject public BookingsDb bookingsDb;
    public RoomUpsellingRoomModel roomUpsellingModel;
    public UpgradeRoomOptions upgradeRoomOptions;
    /**
     * The RoomFeature entries in each group carry the selected and disabled flags that
     * onCreateView, applyFilters and reset change in place.
     */
    public Set<FeatureModel> featureModelList = new HashSet<>();
    /**
     * Raw list that applyFilters casts to Filters; it becomes an empty list rather than null when
     * the cache has no entry.
     */
    public ArrayList floorModelList = new ArrayList();
    /**
     * Unfiltered floors that reset shows again; this may be null, and setupFloorList then returns
     * without doing anything.
     */
    public ArrayList fullFloorList = new ArrayList();
    /**
     * Must be set before setupFeatureList first runs, because the feature adapter receives the
     * colour when it is constructed.
     */
    public int color;
    /**
     * Read from the "ROOM_FEATURE" entry, which has no booking suffix; it is only used at startup
     * to collect the selected features, and reset replaces it with an empty map.
     */
    public HashMap<String, Set<RoomFeature>> filter = new HashMap<>();

    /**
     * chooseRoomContextKey must be the name of a ChooseRoomContexts constant; otherwise no room
     * model loads and every count is zero.
     */
    public static ChooseRoomFilterSheetFragment newInstance(String colorString, String bookingId, String chooseRoomContextKey) {
        ChooseRoomFilterSheetFragment fragment = new ChooseRoomFilterSheetFragment();
        Bundle args = new Bundle();
        args.putString("ColorKey", colorString);
        args.putString("BookingId", bookingId);
        args.putString("ChooseRoomContextKey", chooseRoomContextKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChooseRoomFilterSheetBinding.inflate(inflater,container,false);
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);
        binding.clearTopLayout.setOnClickListener(view -> {
            reset();
        });
        binding.chooseRoomApplyButton.setOnClickListener(view -> {
            // Sends the adapter's live list itself; reset clears this same object, so tapping
            // apply after reset sends an empty list.
            ChooseRoomFilterSheetFragment.this.iChooseRoomFilterSheetFragment.onDoneClicked(filterAdapter.filtersToApply);
            dismiss();
        });
        // Any failure while loading calls dismiss, but execution continues past the catch with
        // whatever was loaded.
        try {
            if (getArguments() != null) {
                String bookingId = getArguments() != null ? getArguments().getString("BookingId") : null;

                // entries that are missing or unreadable leave the lists null
                ArrayList fullFloors = null;
                try {
                    // Keys are per booking: for booking id "B1" this reads "FULL_FLOOR_MODELB1". A
                    // missing or unreadable entry leaves fullFloorList null.
                    fullFloors = (ArrayList) bookingsDb.db.getData("FULL_FLOOR_MODEL" + bookingId, ArrayList.class);
                } catch (Exception e) {
                }
                fullFloorList = fullFloors;

                Set<FeatureModel> features = null;
                try {
                    features = (Set<FeatureModel>) bookingsDb.db.getData("FEATURE_MODEL" + bookingId, HashSet.class);
                } catch (Exception e) {
                }
                // An empty set replaces null so that the stream calls below never run on null.
                featureModelList = features != null ? features : new HashSet<>();

                ArrayList floors = null;
                try {
                    floors = (ArrayList) bookingsDb.db.getData("FLOOR_MODEL" + bookingId, ArrayList.class);
                } catch (Exception e) {
                }
                floorModelList = floors != null ? floors : new ArrayList();

                String chooseRoomContextKey = getArguments() != null ? getArguments().getString("ChooseRoomContextKey") : "Choose";
                try {
                    // Switches on the ordinal: 0 loads the upgrade options, 1 the upselling list,
                    // and 2 both, so reordering the enum changes what loads. An unknown name is
                    // logged and leaves both models null; a null name makes valueOf throw
                    // NullPointerException, which reaches the outer catch.
                    switch (ChooseRoomCommons.ChooseRoomContexts.valueOf(chooseRoomContextKey).ordinal()) {
                        case 0:
                            upgradeRoomOptions = bookingsDb.getUpsellingUpgrade(bookingId);
                            break;
                        case 1:
                            roomUpsellingModel = bookingsDb.getUpsellingListModel(bookingId);
                            break;
                        case 2:
                            upgradeRoomOptions = bookingsDb.getUpsellingUpgrade(bookingId);
                            roomUpsellingModel = bookingsDb.getUpsellingListModel(bookingId);
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception ex)
        {
            dismiss();
        }

        String colorString = getArguments() != null ? getArguments().getString("ColorKey") : null;
        // The string must be in a form Color.parseColor accepts, such as "#6A1B9A"; without the
        // argument the purple colour resource is used.
        if(colorString != null) color = Color.parseColor(colorString);
        else color = Utils.getColor(getContext(),R.color.AG_Purple);
        binding.chooseRoomClearButton.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.chooseRoomApplyButton.setColor(color);

        HashMap<String, Set<RoomFeature>> roomFeatureFilters;
        try {
            // requireNonNull turns a missing entry into an exception, so the catch substitutes an
            // empty map and filter is never null below.
            roomFeatureFilters = (HashMap<String, Set<RoomFeature>>) Objects.requireNonNull(bookingsDb.db.getData("ROOM_FEATURE", HashMap.class));
        } catch (Exception e) {
            roomFeatureFilters = new HashMap<>();
        }
        filter = roomFeatureFilters;

        // Both adapters must exist before the restore below, which writes
        // filterAdapter.filtersToApply and, through applyFilters, updates filterFloorAdapter.
        setupFeatureList(featureModelList);
        setupFloorList(floorModelList);

        if(filter != null)
        {
            List<RoomFeature> filtered = new ArrayList<>();
            List<RoomFeature> selected = new ArrayList<>();
            // Flattens every stored feature set, skipping null values, and then keeps only the
            // features flagged as selected.
            for (String key : filter.keySet()) {
                if(filter.get(key) != null)
                {
                    filtered.addAll(filter.get(key));
                }
            }
            for(RoomFeature temp: filtered)
            {
                if(temp.isSelected()) {
                    selected.add(temp);
                }
            }
            filterAdapter.filtersToApply = selected;
            // Matches by code because the stored features and the displayed ones are separate
            // objects; a stored selected feature with code "SEA" marks every displayed "SEA"
            // feature as selected.
            featureModelList.stream().forEach(temp ->{
                        temp.getRoomFeatures().stream().forEach(feature ->{
                                    selected.stream().forEach(roomFeature -> {
                                        if(!feature.isSelected() && feature.getCode().equals(roomFeature.getCode()))
                                        {
                                            feature.setSelected(true);
                                        }
                                    });
                                }
                        );
                    }
            );
            // With no stored selection this falls through to reset.
            applyFilters(selected);
        }
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                                         @Override
                                                         public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                                             // The navigation bar shows a shadow once the
                                                             // rooms-available heading scrolls out of the visible
                                                             // area.
                                                             Rect scrollBounds = new Rect();
                                                             binding.scrollView.getHitRect(scrollBounds);
                                                             binding.navBar.showShadow(!binding.chooseRoomFilterRoomsAvailable.getLocalVisibleRect(scrollBounds));
                                                         }
                                                     }
        );

        fontProvider.setPoppinsBold(binding.chooseRoomFilterRoomsAvailable);
        fontProvider.setPoppinsBold(binding.chooseRoomFilterBy);
        fontProvider.setPoppinsRegular(binding.chooseRoomClearButton);

        return binding.getRoot();
    }

    /**
     * For each floor, counts the rooms whose features contain every selected feature, using
     * removeAll and so RoomFeature.equals. With selected {A,B}, a room with {A,B,C} leaves nothing
     * and counts, while a room with {A} leaves {B} and does not. A room with no features never
     * matches. A null or empty selection calls reset instead.
     */
    public final void applyFilters(List<RoomFeature> selected)
    {
        if(selected != null && !selected.isEmpty())
        {
            ArrayList<Filters> updatedFloors = new ArrayList<>();
            for(Filters floor: (ArrayList<Filters>) floorModelList)
            {
                // A fresh Filters object per floor keeps the cached floor objects' own counts
                // unchanged; the local variable shadows the filter field.
                Filters filter = new Filters();
                filter.setDescription(floor.getDescription());
                List<AvailableRoomModel> rooms = getAllAvailableRooms();
                List<AvailableRoomModel> roomsOnFloor = new ArrayList<>();
                for(AvailableRoomModel room : rooms)
                {
                    // Rooms are assigned to floors by string equality between the floor
                    // description and the room's floor value.
                    if(filter.getDescription().equals(room.getFloor()))
                    {
                        if(!Utils.isCollectionEmpty(room.getRoomFeatures()))
                        {
                            List<RoomFeature> remainingFilters = new ArrayList<>(selected);
                            remainingFilters.removeAll(room.getRoomFeatures());
                            if(remainingFilters.isEmpty())
                                roomsOnFloor.add(room);
                        }
                    }
                }
                filter.setNumberOfRooms(filter.getNumberOfRooms() + roomsOnFloor.size());
                updatedFloors.add(filter);
            }
            // The heading total is the sum of the per-floor counts, so a room whose floor matches
            // no description is left out.
            setTotalAvailableRooms(updatedFloors);

            filterFloorAdapter.floorList = updatedFloors;
            filterFloorAdapter.notifyDataSetChanged();

            List<AvailableRoomModel> availableRoomModels = new ArrayList<>(getAllAvailableRooms());

            // For each displayed feature, tests whether adding it to the current picks still
            // leaves at least one room. With current pick {A} and candidate B, any room having
            // both A and B keeps B enabled. An already selected candidate appears twice in the
            // list, and removeAll drops both copies.
            featureModelList.stream().forEach(temp ->{
                temp.getRoomFeatures().stream().forEach(roomFeature->
                    {
                        List<AvailableRoomModel> filteredRooms = new ArrayList<>();
                        for(AvailableRoomModel room : availableRoomModels) {
                            if(Utils.isCollectionEmpty(room.getRoomFeatures())) continue;
                            // An anonymous subclass with an instance initializer builds the
                            // candidate together with every current pick.
                            List<RoomFeature> filters = new ArrayList<RoomFeature>(){{add(roomFeature); addAll(filterAdapter.filtersToApply); }};
                            List<RoomFeature> reamining = new ArrayList<>(filters);
                            reamining.removeAll(room.getRoomFeatures());
                            if(reamining.isEmpty()) filteredRooms.add(room);
                        }
                        if (filteredRooms.isEmpty())
                            roomFeature.setDisabled(true);
                        else
                            roomFeature.setDisabled(false);
                    }
            );

            });
            // Rebuilds the feature list so that the new disabled flags appear.
            setupFeatureList(featureModelList);
        }
        else
            reset();
    }

    /**
     * Combines both sources and returns an empty list when neither model was loaded.
     */
    public final List<AvailableRoomModel> getAllAvailableRooms() {
        ArrayList<AvailableRoomModel> rooms = new ArrayList<>();
        if(roomUpsellingModel != null)rooms.addAll(roomUpsellingModel.joinAvailableRoomModelLists());
        if(upgradeRoomOptions != null)rooms.addAll(upgradeRoomOptions.getAllRooms());
        return rooms;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists, so getDialog is expected to be non-null here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState){
        // The cast relies on the base sheet fragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            // On show, the sheet opens fully expanded with the collapsed state skipped; dragging
            // it to the hidden state dismisses the fragment.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);


            BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        ChooseRoomFilterSheetFragment.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float slideOffset) { }
            });
        });
        return dialog;
    }



    /**
     * The first call builds the adapter with the colour and this fragment as its callback; later
     * calls swap in a list copy of the set and refresh.
     */
    public final void setupFeatureList(Set<FeatureModel> modelList) {
        if (filterAdapter != null) {
            filterAdapter.features = new ArrayList<>(modelList);
            filterAdapter.notifyDataSetChanged();
        } else {
            filterAdapter = new ChooseRoomFilterAdapter(getContext(), fontProvider, modelList,color, this);
            binding.chooseRoomFeaturesRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.chooseRoomFeaturesRecycleview.setAdapter(filterAdapter);
        }
    }

    /**
     * Clears the selection both in the adapter's list and in every feature's selected and disabled
     * flags, then restores the full floor list and total.
     */
    public final void reset(){
        filter = new HashMap<>();
        filterAdapter.filtersToApply.clear();
        featureModelList.stream().forEach(feature ->
            feature.getRoomFeatures().stream().forEach(
                    temp -> {
                        temp.setSelected(false);
                        temp.setDisabled(false);
                    }
        ));
        setupFeatureList(featureModelList);
        // If fullFloorList is null, the floor view and the total keep their filtered values.
        setupFloorList(fullFloorList);
    }


    /**
     * Totals the floor counts: floors with 3 and 2 rooms give five, shown through the plurals
     * resource followed by the "available" string, all lowercased. Nothing is shown while the
     * fragment has no context.
     */
    public final void setTotalAvailableRooms(List<Filters> updatedFloors) {
        try {
            int rooms = 0;
            for (Filters floor : updatedFloors){
                rooms+= floor.getNumberOfRooms();
            }
            if(getContext() != null)
                binding.chooseRoomFilterRoomsAvailable.setText(String.format("%s %s",getContext().getResources().getQuantityString(R.plurals.rooms, rooms, rooms), getString(R.string.common_available)).toLowerCase());
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }
    /**
     * A null list is ignored; otherwise the total is updated before the adapter.
     */
    public final void setupFloorList(List<Filters> floorList) {
        if(floorList == null) return;
        setTotalAvailableRooms(floorList);
        if (filterFloorAdapter != null) {
            filterFloorAdapter.floorList = new ArrayList<Filters>(floorList);
            filterFloorAdapter.notifyDataSetChanged();
        } else {
            // Builds the adapter from the floorModelList field, not the parameter; on the first
            // call from onCreateView these are the same object.
            filterFloorAdapter = new FilterFloorAdapter(getContext(), fontProvider, floorModelList);
            filterFloorAdapter.setHasStableIds(true);
            binding.chooseRoomFloorView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
            binding.chooseRoomFloorView.setAdapter(filterFloorAdapter);
        }
    }


    public interface IChooseRoomFilterSheetFragment
    {
        /**
         * Receives the live filtersToApply list when the guest taps apply.
         */
        void onDoneClicked(List<RoomFeature> selectedFilters);
    }
}
