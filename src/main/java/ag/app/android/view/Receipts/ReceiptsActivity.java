package ag.app.android.view.Receipts;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptsActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptDateComparator;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptsAdapter;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptsListPresenter;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptsListView;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The receipts of a stay (extra "BookingId", the booking stored by the hotel page), oldest first;
 * a receipt opens in full over the list.
 */
public class ReceiptsActivity extends BaseActivity implements ReceiptsListView, ReceiptFragment.IShowBookingList {

    public ReceiptsActivityBinding binding;
    public ReceiptsListPresenter presenter;
    public BookingsDb bookingsDb;
    public PaymentDb paymentDb;
    public ReceiptsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReceiptsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        paymentDb = component.paymentDbProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        presenter = new ReceiptsListPresenter();
        presenter.paymentApi = component.providesPaymentApiProvider.get();
        presenter.paymentDb = paymentDb;
        presenter.preferences = component.preferences();
        presenter.context = component.providesContextProvider.get();
        presenter.attachView(this);

        binding.navBar.setLeftActionIcon(this, NavBar.Icons.backArrow, view -> onBackPressed());
        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.receipts_title));
        ReservationModel booking = bookingsDb.getBooking(getBookingId());
        if (booking != null) {
            binding.navBar.setActivityTitleBody(booking.getHotelName());
        }
        binding.receiptsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiptsAdapter(this, fontProvider, new ArrayList<>());
        binding.receiptsList.setAdapter(adapter);

        if (getBookingId() != null) {
            presenter.getReceiptsForBooking(getBookingId());
        } else {
            presenter.getAllReceipts();
        }
    }

    public String getBookingId() {
        return getIntent().getStringExtra("BookingId");
    }

    @Override
    public void showReceipts(List<Receipt> receipts) {
        List<Receipt> sorted = new ArrayList<>(receipts);
        Collections.sort(sorted, ReceiptDateComparator.INSTANCE);
        binding.noReceiptsText.setVisibility(View.GONE);
        adapter.setReceipts(sorted);
        hideLoading();
    }

    @Override
    public void noReceipts() {
        binding.noReceiptsText.setVisibility(View.VISIBLE);
        hideLoading();
    }

    /**
     * The receipt screen reads the receipt from the payment store under its bill id.
     */
    @Override
    public void showDetailedReceiptInfo(Receipt receipt) {
        paymentDb.db.putData(receipt.getBillId(), receipt);
        Bundle arguments = new Bundle();
        arguments.putString("BillId", receipt.getBillId());
        arguments.putString("BookingId", receipt.getBookingId());
        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.receipt_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showBookingList() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        hideLoading();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
