/*
 * Feeds the state picker's RecyclerView from a list of State rows, drawing any row whose code is
 * "Header" with a header layout and every other row as a tappable item. View type 0 means header
 * and 1 means item, and getItemViewType, onCreateViewHolder and onBindViewHolder all depend on
 * that pairing. Taps are reported through StateListener, which StateFragment implements. The list
 * is swapped with setStateList, after which the caller has to notify the adapter itself.
 */
package ag.app.android.view.Profile.state;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.State;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.StateFragmentListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class StatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FontProvider fontProvider;

    private final StateListener listener;
    /**
     * Held by reference, not copied; replaced whole on each search.
     */
    private List<State> stateList;

    public StatesAdapter(List<State> stateList, FontProvider fontProvider, StateListener listener) {
        this.stateList = stateList;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; StateFragment calls notifyDataSetChanged right after, since
     * nothing here refreshes the view.
     */
    void setStateList(List<State> list){
        stateList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (stateList != null) {
            return stateList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the header row and 1 otherwise; a null entry is treated as an item.
        if (!Utils.isCollectionEmpty(stateList) && (stateList.get(position) != null) && stateList.get(position).getCode().equals("Header")) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        State state = stateList.get(position);

        if(viewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.headerText.setText(state.getName());
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.stateName.setText(state.getName());

            // The code view is made visible only when a code exists; with a null code, its
            // visibility is left as the layout or a reused holder set it.
            if (state.getCode()!=null ) {
                itemViewHolder.stateCode.setText(state.getCode());
                itemViewHolder.stateCode.setVisibility(View.VISIBLE);
            }

            // The lambda captures the position at bind time but reads stateList at tap time, so it
            // reports whichever row sits at that index in the current list.
            itemViewHolder.mView.setOnClickListener(v -> {
                if (listener != null && !Utils.isCollectionEmpty(stateList)) {
                    try {
                        listener.onStateListItemClicked(stateList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == 0) {

            ListHeaderItemBinding binding = ListHeaderItemBinding.inflate(inflater, parent);

            return new HeaderViewHolder(binding);
        } else {
            // Inflated without attaching, since RecyclerView adds the view itself.
            View view = inflater.inflate(R.layout.state_fragment_list_item, parent, false);
            StateFragmentListItemBinding binding = StateFragmentListItemBinding.bind(view);
            return new ItemViewHolder(binding);
        }
    }

    public interface StateListener {
        void onStateListItemClicked(State state);
    }

    /**
     * Inner, not static, so the constructor can reach the adapter's fontProvider; fonts are
     * applied once per holder, not on each bind.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout mView;
        private TextView stateCode;
        private TextView stateName;

        private ItemViewHolder(StateFragmentListItemBinding binding) {

            super(binding.getRoot());

            this.mView = binding.getRoot();

            this.stateCode = binding.stateCode;
            this.stateName = binding.stateName;

            fontProvider.setFont(this.stateCode, "Poppins-Regular");
            fontProvider.setFont(this.stateName, "Poppins-Regular");
        }

        @NotNull
        @Override
        public String toString() {
            // Appends the displayed code to the default text, e.g. for log output.
            return super.toString() + " '" + stateCode.getText() + "'";
        }

    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView headerText;

        private HeaderViewHolder(ListHeaderItemBinding binding) {
            super(binding.getRoot());

            this.headerText = binding.headerText;

            fontProvider.setFont(this.headerText, "Poppins-Bold");
        }
    }
}
