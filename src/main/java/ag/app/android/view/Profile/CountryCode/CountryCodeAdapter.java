/*
 * Renders a list of CountryCode entries in a RecyclerView, where each entry's type picks the row
 * layout: types 0 and 2 become bold header rows and every other type becomes a selectable item
 * row. The countryCodeContext string is parsed into CountryCodeFragment.CountryCodeContexts on
 * each bind and decides which fields an item row shows. It also decides whether chosenCountryCode
 * highlights a row through toggleChosen. The list field is public and is replaced from outside, so
 * whoever swaps it must call notifyDataSetChanged afterwards. Clicks on item rows are passed to
 * the CountryCodeListener given to the constructor.
 */
package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CountryCodeFragmentListItemBinding;
import ag.app.android.aeroguest.databinding.ListHeaderItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by the owning fragment when filtering; every position handled by the
     * methods below indexes into whatever list is current at call time.
     */
    public List<CountryCode> countryCodeList;
    public final CountryCodeListener listener;
    public final FontProvider fontProvider;
    /**
     * Must equal one of the CountryCodeContexts constant names, because onBindViewHolder passes it
     * to valueOf, which throws IllegalArgumentException for any other string.
     */
    public final String countryCodeContext;
    /**
     * Compared case-insensitively with the demonym in the Nationality context and with the country
     * name in the Country context.
     */
    public String chosenCountryCode;

    public CountryCodeAdapter(List<CountryCode> countryCodeList, CountryCodeListener listener, FontProvider fontProvider, String countryCodeContext, String chosenCountryCode) {
        this.countryCodeList = countryCodeList;
        this.listener = listener;
        this.fontProvider = fontProvider;
        this.countryCodeContext = countryCodeContext;
        this.chosenCountryCode = chosenCountryCode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return countryCodeList != null ? countryCodeList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Fallback type used when the list is empty or the entry at this position is null; 3 is
        // also the value the fragment's sorting gives to ordinary countries, so such positions get
        // an item row.
        final int REGULAR = 3;

        if (!Utils.isCollectionEmpty(countryCodeList) &&
                countryCodeList.get(position) != null) {
            // The entry's own type is the view type, so 0 and 2 (headers), 1 (frequent countries)
            // and 3 (the rest) flow straight into onCreateViewHolder.
            return countryCodeList.get(position).getType();
        }
        return REGULAR;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final int COMMON = 0;
        final int ALL_CAPS = 2;

        // Only the two header types get the header layout; rows of type 1 and type 3 share the
        // item layout.
        if (viewType == ALL_CAPS || viewType == COMMON) {
            ListHeaderItemBinding binding = ListHeaderItemBinding.inflate(layoutInflater, parent);
            return new HeaderViewHolder(binding);
        } else {
            View view = layoutInflater.inflate(R.layout.country_code_fragment_list_item, parent, false);
            // bind the item views, remembering which one is missing for the error message
            int missingId = R.id.country_code_denonym_text;
            TextView denonymText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_denonym_text);
            if (denonymText != null) {
                // missingId is advanced before each lookup, so if, say, the divider is absent, the
                // exception below names country_code_divider.
                missingId = R.id.country_code_divider;
                View divider = ViewBindings.findChildViewById(view, R.id.country_code_divider);
                if (divider != null) {
                    missingId = R.id.country_code_list_item_code;
                    TextView codeText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_list_item_code);
                    if (codeText != null) {
                        missingId = R.id.country_code_native_text;
                        TextView nativeText = (TextView) ViewBindings.findChildViewById(view, R.id.country_code_native_text);
                        if (nativeText != null) {
                            CountryCodeFragmentListItemBinding binding = new CountryCodeFragmentListItemBinding((ConstraintLayout) view, denonymText, divider, codeText, nativeText);
                            return new ItemViewHolder(binding);
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null; the layout must contain all
            // four IDs, or creating any item row fails.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Bold fonts plus a selected divider mark the chosen row; medium fonts and an unselected
     * divider reset a recycled row that was chosen at its previous position.
     */
    public void toggleChosen(boolean isChosen, ItemViewHolder holder) {
        if (isChosen) {
            fontProvider.setPoppinsBold(holder.countryCode);
            fontProvider.setPoppinsBold(holder.countryName);
            fontProvider.setPoppinsBold(holder.nativeText);
            holder.divider.setSelected(true);
        } else {
            fontProvider.setPoppinsMedium(holder.countryCode);
            fontProvider.setPoppinsMedium(holder.countryName);
            fontProvider.setPoppinsMedium(holder.nativeText);
            holder.divider.setSelected(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int COMMON = 0;
        final int ALL_CAPS = 2;
        int type = getItemViewType(position);
        // Unlike getItemViewType, this fetch has no guard, so the position must lie inside the
        // current list.
        CountryCode cc = countryCodeList.get(position);

        if (type == ALL_CAPS || type == COMMON) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.headerText.setText(cc.getName());
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            CountryCodeFragment.CountryCodeContexts contexts = CountryCodeFragment.CountryCodeContexts.valueOf(countryCodeContext);

            switch (contexts) {
                // These two contexts show the country name with its first calling code and never
                // call toggleChosen, so their fonts stay as set in the ItemViewHolder constructor.
                case CompanyCountry:
                case CountryCode:
                    itemHolder.countryName.setText(cc.getName());
                    if (!Utils.isCollectionEmpty(cc.getCallingCodes())) {
                        itemHolder.countryCode.setVisibility(View.VISIBLE);
                        itemHolder.countryCode.setText(cc.getFirstCallingCodeWithPrefix());
                    } else {
                        // Holders are recycled, so the text is cleared as well as hidden;
                        // INVISIBLE keeps the view's space in the layout.
                        itemHolder.countryCode.setText("");
                        itemHolder.countryCode.setVisibility(View.INVISIBLE);
                    }
                    break;
                case Nationality:
                    // The name view shows the demonym here; e.g. with chosenCountryCode "danish",
                    // an entry whose demonym is "Danish" is drawn bold.
                    itemHolder.countryName.setText(cc.getDemonym());
                    itemHolder.countryCode.setVisibility(View.INVISIBLE);
                    boolean isDemonymChosen = chosenCountryCode.equalsIgnoreCase(cc.getDemonym());
                    toggleChosen(isDemonymChosen, itemHolder);
                    break;
                // Rows highlight when chosenCountryCode matches the country name; entries without
                // an alpha-2 code hide the code view and are never highlighted.
                case Country:
                    itemHolder.countryName.setText(cc.getName());
                    if (cc.getAlpha2Code() != null) {
                        itemHolder.countryCode.setText(cc.getAlpha2Code());
                        itemHolder.countryCode.setVisibility(View.VISIBLE);
                        boolean isCountryChosen = chosenCountryCode.equalsIgnoreCase(cc.getName());
                        toggleChosen(isCountryChosen, itemHolder);
                    } else {
                        itemHolder.countryCode.setText("");
                        itemHolder.countryCode.setVisibility(View.INVISIBLE);
                        toggleChosen(false, itemHolder);
                    }
                    break;
            }

            // A blank native name clears the view's text.
            if (!TextUtils.isBlank(cc.getNativeName())) {
                itemHolder.nativeText.setText(cc.getNativeName());
            } else {
                itemHolder.nativeText.setText("");
            }

            // Each bind sets a new listener, replacing the one left from the row's previous
            // position; on click the list is read again at the position captured here.
            itemHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !Utils.isCollectionEmpty(countryCodeList)) {
                        try {
                            CountryCode cc = countryCodeList.get(position);
                            listener.onCountryCodeListItemClicked(cc);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public interface CountryCodeListener {
        void onCountryCodeListItemClicked(CountryCode countryCode);
    }

    /**
     * Holds the item row views; as an inner class it uses the adapter's fontProvider to give all
     * three text views the regular weight on creation. countryName is bound to the view with the
     * denonym ID, which shows either the name or the demonym depending on the context.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout mView;
        public TextView countryCode;
        public TextView countryName;
        public TextView nativeText;
        public View divider;

        public ItemViewHolder(CountryCodeFragmentListItemBinding binding) {
            super(binding.rootView);
            this.mView = binding.rootView;
            this.divider = binding.countryCodeDivider;
            this.countryCode = binding.countryCodeListItemCode;
            this.countryName = binding.countryCodeDenonymText;
            this.nativeText = binding.countryCodeNativeText;

            fontProvider.setFont(countryCode, "Poppins-Regular");
            fontProvider.setFont(countryName, "Poppins-Regular");
            fontProvider.setFont(nativeText, "Poppins-Regular");
        }

        @Override
        public String toString() {
            // Appends the displayed code text to the default description.
            return super.toString() + " '" + countryCode.getText() + "'";
        }
    }

    /**
     * Header row with a single bold text view, filled with the header entry's name.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(ListHeaderItemBinding binding) {
            super(binding.rootView);
            this.headerText = binding.headerText;

            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }
}
