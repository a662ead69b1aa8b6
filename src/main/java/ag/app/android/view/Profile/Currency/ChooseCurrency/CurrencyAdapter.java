/*
 * Shows a list of currencies in a RecyclerView, one row per entry with its code and name, and
 * reports a tapped row through CurrencyListener. onCreateViewHolder inflates the row layout,
 * checks that its required child views exist and wraps them in a CurrencyViewHolder, which sets
 * the row fonts from the adapter's FontProvider. onBindViewHolder fills a row from the current
 * list and attaches the click callback. setCurrencies swaps the whole list and redraws every row,
 * and a null list counts as empty.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.CurrencyFragmentListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every row tap, with the Currency bound to that row.
     */
    public final CurrencyListener listener;
    public final FontProvider fontProvider;
    /**
     * Replaced only as a whole, through setCurrencies or direct assignment, and may be null.
     */
    public List<Currency> currencies;

    public CurrencyAdapter(List<Currency> currencies,
                           FontProvider fontProvider,
                           CurrencyListener listener) {
        this.currencies = currencies;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only called for positions below getItemCount, so the list is non-null here.
        Currency currency = currencies.get(position);
        CurrencyViewHolder h = (CurrencyViewHolder) holder;

        // Null entries are skipped, so a recycled row keeps the texts and click target of its
        // previous binding.
        if (currency != null) {
            h.currencyCode.setText(currency.getCode());
            h.name.setText(currency.getName());
            // The lambda captures this row's Currency, so a later tap reports the entry bound at
            // the time of binding.
            h.itemView.setOnClickListener(v -> listener.onCurrencySelected(currency));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_fragment_list_item, parent, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.currency_list_item_code;
        TextView codeView = (TextView) ViewBindings.findChildViewById(view, R.id.currency_list_item_code);
        if (codeView != null) {
            missingId = R.id.currency_list_item_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.currency_list_item_name);
            if (nameView != null) {
                missingId = R.id.divider;
                // The divider must exist even though the binding does not keep it; a layout
                // without it fails here like a missing text view.
                if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                    CurrencyFragmentListItemBinding binding = new CurrencyFragmentListItemBinding((ConstraintLayout) view, codeView, nameView);
                    return new CurrencyViewHolder(binding);
                }
            }
        }
        // Thrown when any of the three lookups fails. If the code view exists but the name view
        // does not, missingId is currency_list_item_name and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
        // Every row is rebound, since there is no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return currencies != null ? currencies.size() : 0;
    }

    /**
     * Inner class so its constructor can use the enclosing adapter's fontProvider, which the
     * adapter constructor has already set.
     */
    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView currencyCode;

        public CurrencyViewHolder(CurrencyFragmentListItemBinding bind) {
            super(bind.rootView);
            name = bind.currencyListItemName;
            currencyCode = bind.currencyListItemCode;

            fontProvider.setFont(name, "Poppins-Regular");
            fontProvider.setFont(currencyCode, "Poppins-Regular");
        }
    }

    public interface CurrencyListener {
        void onCurrencySelected(Currency currency);
    }
}
