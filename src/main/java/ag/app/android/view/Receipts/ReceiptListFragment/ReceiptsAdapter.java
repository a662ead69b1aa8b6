/*
 * Fills each row from ReceiptListItemBinding with the invoice image, loaded through Glide, the
 * receiver name and a "currency amount" price, and forwards row taps to
 * receiptsListView.showDetailedReceiptInfo. setReceipts replaces the list and redraws every row.
 * getItemViewType returns the position, so each position is its own view type and holders are only
 * reused for the same position.
 */
package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptListItemBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

/**
 * Binds receipts to list rows. Only the first row of each run of equal dates shows a date header,
 * so the header decision depends on the row before it in the list.
 */
public final class ReceiptsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ReceiptsListView receiptsListView;
  public final FontProvider fontProvider;
  /**
   * Captured from the parent in onCreateViewHolder and used in onBindViewHolder for drawables and
   * Glide; RecyclerView creates a holder before binding it, so this is set by the time binding
   * starts.
   */
  public Context context;
  public String previousDate;
  /**
   * getItemCount calls size() on this directly, so it must not be null; a null element only skips
   * that row's binding.
   */
  public List<Receipt> receipts;

  public ReceiptsAdapter(
      ReceiptsListView receiptsListView, FontProvider fontProvider, List<Receipt> receipts) {
    this.receiptsListView = receiptsListView;
    this.fontProvider = fontProvider;
    this.receipts = receipts;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    // The second parameter is the view type, which getItemViewType makes equal to the position.
    context = parent.getContext();

    LayoutInflater layoutInflater = LayoutInflater.from(context);
    return new ReceiptsAdapter.ReceiptViewHolder(
        ReceiptListItemBinding.inflate(layoutInflater, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ReceiptsAdapter.ReceiptViewHolder receiptViewHolder = (ReceiptsAdapter.ReceiptViewHolder) holder;
    final Receipt currentReceipt = receipts.get(position);

    if (currentReceipt != null) {
      // The same drawable serves as the placeholder while loading and as the image on load
      // failure.
      final Drawable fallback = Utils.getDrawable(context, R.drawable.ic_no_image);
      // A receipt without an invoice image starts no Glide load and leaves the image view as it
      // is.
      if (currentReceipt.getInvoiceImage() != null) {
        Glide.with(context)
            .load(currentReceipt.getInvoiceImage())
            .apply(new RequestOptions().placeholder(fallback).error(fallback))
            .into(receiptViewHolder.receiptImage);
      }

      receiptViewHolder.locationTitle.setText(currentReceipt.getReceiverName());
      // For example, currency "USD" and amount 12.5 give "USD 12.5"; both values go through their
      // toString form.
      receiptViewHolder.priceOfItem.setText(
          String.format(
              "%s %s", currentReceipt.getCurrencyCode(), currentReceipt.getTotalAmount()));

      // The lambda captures this row's receipt, so a tap opens the receipt bound here.
      receiptViewHolder.receiptItemView.setOnClickListener(
          v -> receiptsListView.showDetailedReceiptInfo(currentReceipt));

      // previousDate holds the formatted date of the last row that showed a header. The header
      // decision itself compares with the receipt just before this one in the list.
      String currentParsedDate = DateUtils.formatDate(currentReceipt.getDate(), "EEE MMM d, yyyy");
      // Trace for dates Mon 3, Mon 3 and Tue 4: position 0 has no previous receipt and shows "Mon
      // ..."; position 1 matches and hides its header; position 2 differs and shows "Tue ...".
      // Dates are compared in formatted form, so different times on one day share a header.
      Receipt previousReceipt = position > 0 ? receipts.get(position - 1) : null;
      String previousParsedDate =
          previousReceipt != null
              ? DateUtils.formatDate(previousReceipt.getDate(), "EEE MMM d, yyyy")
              : null;

      // The first receipt always gets a header. Any other receipt whose date matches the receipt
      // before it hides the header view and returns here.
      if (previousReceipt != null && Objects.equals(previousParsedDate, currentParsedDate)) {
        receiptViewHolder.dateHeaderText.setVisibility(View.GONE);
        // Returning here also skips the update to previousDate.
        return;
      }

      receiptViewHolder.dateHeaderText.setText(currentParsedDate);
      receiptViewHolder.dateHeaderText.setVisibility(View.VISIBLE);

      previousDate = currentParsedDate;
    }
  }

  public final void setReceipts(List<Receipt> receipts) {
    this.receipts = receipts;
    notifyDataSetChanged();
  }

  @Override
  public final int getItemViewType(int position) {
    return position;
  }

  @Override
  public final long getItemId(int position) {
    // Ids follow position, so a receipt's id changes whenever the list order or size changes.
    return position;
  }

  @Override
  public final int getItemCount() {
    return receipts.size();
  }

  public final class ReceiptViewHolder extends RecyclerView.ViewHolder {

    public TextView dateHeaderText;
    public TextView locationTitle;
    public TextView roomType;
    public TextView priceOfItem;
    public ImageView receiptImage;
    public LinearLayout receiptItemView;

    /**
     * Non-static so that it can read the adapter's fontProvider; fonts are applied once, when the
     * holder is created, not on every bind.
     */
    public ReceiptViewHolder(ReceiptListItemBinding binding) {
      super(binding.getRoot());
      dateHeaderText = binding.dateHeaderText;
      locationTitle = binding.locationTitleText;
      roomType = binding.roomTypeText;
      priceOfItem = binding.priceText;
      receiptImage = binding.receiptImageView;
      receiptItemView = binding.receiptItemView;

      fontProvider.setFont(dateHeaderText, "Poppins-Medium");
      fontProvider.setFont(locationTitle, "Poppins-Bold");
      fontProvider.setFont(priceOfItem, "Poppins-Bold");
      fontProvider.setFont(roomType, "Poppins-Bold");
    }
  }
}
