/*
 * Builds the check-in onboarding screen for one booking, which it loads from the "BookingId"
 * argument; a hotel program is loaded by id when the stored record can be read. It assembles up to
 * three pages (choose room, early and rewards) from the booking's check-in flow and the program,
 * and hands them to OnBoardingViewPagerAdapter. The "got it" button's colours follow the hotel
 * colour and the current page. Tapping the button shows loading and, one second later, logs a
 * metric and tells the hosting CheckInView activity that the step is completed.
 */
package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.OnBoardingFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInPresenter;
import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OnBoardingFragment extends BaseFragment implements Loading {
    @Inject public AGLogger logger;
    @Inject public HotelDb hotelDb;
    @Inject public BookingsDb bookingsDb;
    @Inject public FontProvider fontProvider;

    public OnBoardingFragmentBinding binding;
    public ReservationModel booking;
    public Program hotelProgram;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnBoardingFragmentBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);
        // A missing argument bundle passes a null id to the bookings store, so the booking may be
        // null. In that case the whole page setup below is skipped.
        booking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BookingId") : null);

        String hotelProgramId = getArguments() != null ? getArguments().getString("HotelProgramIdKey") : null;
        Program program = null;
        try {
            // Any failure to read or cast the stored program is swallowed, so program stays null
            // and the Rewards page is left out.
            program = (Program) hotelDb.db.getData("HOTEL_PROGRAM" + hotelProgramId, Program.class);
        } catch (Exception e) {
        }
        hotelProgram = program;

        fontProvider.setPoppinsRegular(binding.onboardingCompleteView);
        fontProvider.setFont(binding.gotItButton, "Poppins-Bold");

        // Without a booking or with an empty check-in flow, the inflated layout is returned with
        // no adapter, no button setup and no click handler.
        if(booking != null && !Utils.isCollectionEmpty(booking.getCheckInFlow()) ){

            // The ChooseRoom onboarding page is only offered when the booking's own check-in flow
            // contains a ChooseRoom step.
            boolean chooseRoomStatus = false;
            for (CheckInFlow currentFlow: booking.getCheckInFlow()) {
                if(currentFlow.getStep().equals("ChooseRoom")){
                    chooseRoomStatus = true;
                    break;
                }
            }

            ArrayList<CheckInFlow> onboardingFlow = new ArrayList<>();
            // The ChooseRoom page needs at least one room image and shows the first one.
            if(booking.getRoomImageUrls() != null && !booking.getRoomImageUrls().isEmpty() && chooseRoomStatus ){
                onboardingFlow.add( new CheckInFlow("ChooseRoom",false,false,1,booking.getRoomImageUrls().get(0)));
            }

            // The Early page is always added, so onboardingFlow has between one and three entries.
            onboardingFlow.add(new CheckInFlow("Early",false,false,1,null));

            if(hotelProgram != null)
                onboardingFlow.add( new CheckInFlow("Rewards",false,false,1,hotelProgram.getLogo()));

            String primaryColor = booking.getHotelColor();
            ReservationModel currentBooking = booking;
            List<CheckInFlow> pageArray = new ArrayList<>();

            for (CheckInFlow flow: onboardingFlow) {
                // valueOf throws IllegalArgumentException for a step name the enum lacks; the
                // three names used here must stay valid constants.
                CheckInPresenter.States state = CheckInPresenter.States.valueOf(flow.getStep());
                // pageArray is used only for counting: button colours, the off-screen limit and
                // the indicator. The adapter still receives the full onboardingFlow.
                if(state.ordinal() != 2  ){ // the state at ordinal 2 is not shown; at most three pages
                    if(pageArray.size() < 3)
                        pageArray.add(flow);
                }
            }

            try {
                // With a single page, that page is also the last one, so the button starts filled
                // with the hotel colour and white text. Otherwise the colours start inverted until
                // the last page is reached.
                if (pageArray.size() == 1) {
                    binding.gotItButton.setColor(Color.parseColor(primaryColor));
                    binding.gotItButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                } else {
                    binding.gotItButton.setColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                    binding.gotItButton.setButtonTextColor(Color.parseColor(primaryColor));
                }
            }catch (Resources.NotFoundException | IllegalArgumentException | NullPointerException e){
                e.printStackTrace();
            }

            if( currentBooking != null ) {
                OnBoardingViewPagerAdapter viewPagerAdapter = new OnBoardingViewPagerAdapter(currentBooking, onboardingFlow, getActivity().getBaseContext());
                binding.onboardingViewPager.setAdapter(viewPagerAdapter);
                // Setting the limit to the page count keeps every page alive instead of rebuilding
                // them when swiping.
                binding.onboardingViewPager.setOffscreenPageLimit(pageArray.size());

                binding.onboardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // This flips the button to the filled style only on the last counted
                            // page. For example, with three pages, position 2 fills it and
                            // positions 0 and 1 invert it.
                            if (pageArray.size() - 1 == position) {
                                binding.gotItButton.setColor(Color.parseColor(primaryColor));
                                binding.gotItButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                            } else {
                                binding.gotItButton.setColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                                binding.gotItButton.setButtonTextColor(Color.parseColor(primaryColor));
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });

                // The page indicator is shown only when there is more than one page to swipe
                // through.
                if(pageArray.size() > 1) {
                    binding.viewPagerCountIndicator.setVisibility(View.VISIBLE);
                    binding.viewPagerCountIndicator.setViewPager(binding.onboardingViewPager);
                }
                else
                    binding.viewPagerCountIndicator.setVisibility(View.GONE);
            }

            binding.gotItButton.setButtonText(Utils.getString(getContext(), R.string.checkin_startCheckin));

            binding.gotItButton.setOnClickListener(view -> {
                // The text and spinner change here are undone by hideLoading, which restores the
                // start text.
                binding.gotItButton.setButtonText(Utils.getString(getContext(), R.string.checkin_startingCheckin));
                binding.gotItButton.showLoading();

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("DidTapContinueCheckInFlowFromInfo", 1);
                    }});

                    // After the one-second delay the fragment may no longer be attached. A null
                    // activity skips the step completion.
                    if(getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            // If the host activity does not implement CheckInView, the cast fails
                            // and the exception is only printed.
                            try {
                                ((CheckInView) getActivity()).stepCompleted();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    });
                }, 1000);
            });
        }
        return binding.getRoot();
    }

    //Loading
    @Override
    public void showLoading() {
        binding.gotItButton.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.gotItButton.hideLoading();
        // The start-check-in text is restored here because the click handler replaced it with the
        // in-progress text.
        binding.gotItButton.setButtonText(Utils.getString(getContext(), R.string.checkin_startCheckin));
    }
}
