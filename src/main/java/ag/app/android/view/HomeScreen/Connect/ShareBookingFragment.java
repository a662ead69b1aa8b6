package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.NfcShareSuccessMessage;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Service.HostCardEmulationService;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ShareBookingFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.HomeScreen.Connect.NFCSharing.NFCSharingPresenter;
import ag.app.android.view.HomeScreen.Connect.NFCSharing.NFCSharingView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares the booking given by the "bookingId" argument with another guest, by phone number or by
 * holding two phones together (NFC), and lists the guests it is shared with, each with a button to
 * revoke their access.
 */
public class ShareBookingFragment extends BaseFragment implements ShareBookingView, NFCSharingView {

    /**
     * The screen that hosts this one; its loading indicator shows while a request runs.
     */
    public interface IShareBooking {
        void showLoading();

        void hideLoading();
    }

    @Inject
    public ShareBookingPresenter presenter;
    @Inject
    public NFCSharingPresenter nfcSharingPresenter;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;

    public IShareBooking listener;
    public ShareBookingFragmentBinding binding;
    public SharedWithAdapter adapter;
    public ArrayList<CountryCode> countryCodes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShareBookingFragmentBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) requireActivity().getApplication()).component.inject(this);
        presenter.attachView(this);
        nfcSharingPresenter.attachView(this);

        String bookingId = getArguments() != null ? getArguments().getString("bookingId") : null;
        presenter.booking = bookingsDb.getBooking(bookingId);

        adapter = new SharedWithAdapter(new ArrayList<>(), getContext());
        adapter.listener = this;
        binding.sharedWithList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.sharedWithList.setAdapter(adapter);

        binding.navBar.setOnCloseButtonClickedListener(v -> requireActivity().onBackPressed());
        binding.sendButton.setButtonText(Utils.getString(getContext(), R.string.shareBooking_send));
        binding.sendButton.setOnClickListener(v ->
                presenter.shareWithPhoneNumber(binding.phoneInput.getText().toString()));
        binding.nfcButton.setButtonText(Utils.getString(getContext(), R.string.shareBooking_nfc));
        binding.nfcButton.setOnClickListener(v -> {
            if (presenter.booking != null) {
                nfcSharingPresenter.getSharedDetails(presenter.booking);
            }
        });

        if (presenter.booking != null) {
            setupView(presenter.booking);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The tag serves the link only while this screen is open.
        requireContext().stopService(new Intent(requireContext(), HostCardEmulationService.class));
        presenter.detachView();
        nfcSharingPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Another phone read the link from the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNfcShareSuccess(NfcShareSuccessMessage message) {
        binding.nfcStatus.setText(Utils.getString(getContext(), R.string.shareBooking_nfcDone));
    }

    /**
     * Called by SharedWithAdapter when the remove button of a guest is tapped.
     */
    public void removeClicked(GuestModel guest, int position) {
        presenter.removeAccess(guest, position);
    }

    @Override
    public void startNFCService(String shareLink) {
        Intent intent = new Intent(requireContext(), HostCardEmulationService.class);
        intent.putExtra("NDEFMESSAGESTRING", shareLink);
        requireContext().startService(intent);
        binding.nfcStatus.setVisibility(View.VISIBLE);
        binding.nfcStatus.setText(Utils.getString(getContext(), R.string.shareBooking_nfcReady));
    }

    @Override
    public void setupCountryCodePrefix(ArrayList<CountryCode> result) {
        countryCodes = result;
    }

    @Override
    public void setupView(ReservationModel result) {
        setReservationModel(result);
        setupSharedWithList(result.cleanGuestListForUser(preferences.getCurrentUser().getUserId()));
    }

    @Override
    public void setPhoneText(String phoneNumber) {
        binding.phoneInput.setText(phoneNumber);
    }

    @Override
    public void setReservationModel(ReservationModel resultModel) {
        presenter.booking = resultModel;
        bookingsDb.storeBooking(resultModel.getId(), resultModel);
    }

    @Override
    public void handleNumberResult(boolean validated, String result) {
        if (validated) {
            presenter.share(result);
        } else {
            showError(Utils.getString(getContext(), R.string.common_invalidPhoneNumber));
        }
    }

    @Override
    public void removeSharedWith(int swipedPosition, List<GuestModel> listToUse) {
        hideLoading();
        presenter.booking.setGuests(listToUse);
        setReservationModel(presenter.booking);
        setupSharedWithList(presenter.booking.cleanGuestListForUser(preferences.getCurrentUser().getUserId()));
    }

    @Override
    public void setupSharedWithList(List<GuestModel> result) {
        hideLoading();
        adapter.items = result;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSendButton() {
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.sendButton.setEnabled(true);
    }

    @Override
    public void showDialog(String result) {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(requireContext(), fontProvider);
        builder.setTitle(Utils.getString(getContext(), R.string.shareBooking_title));
        builder.setInfoText(Utils.getString(getContext(), R.string.shareBooking_phoneHint));
        builder.setConfirmationText(Utils.getString(getContext(), R.string.common_ok));
        builder.show();
    }

    @Override
    public void showLoading() {
        binding.sendButton.setEnabled(false);
        if (listener != null) {
            listener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        binding.sendButton.setEnabled(true);
        if (listener != null) {
            listener.hideLoading();
        }
    }

    @Override
    public void showSuccess(String message) {
        hideLoading();
        binding.phoneInput.setText("");
        super.showSuccess(message);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        super.showError(message);
    }
}
