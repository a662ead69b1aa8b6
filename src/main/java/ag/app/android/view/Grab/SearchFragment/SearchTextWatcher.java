/*
 * Listens to the search field. Under two characters it cancels any pending search and swaps the
 * adapter's contents for the recent searches. At two or more it restarts a 600 ms timer whose task
 * resets the presenter's see-more counters and requests autocomplete for the current text. Each
 * new keystroke cancels the previous timer, so only text left unchanged for 600 ms is searched,
 * and the clear button shows whenever the field holds any text.
 */
package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Text watcher that runs the autocomplete search while the user types.
 */
public final class SearchTextWatcher implements TextWatcher {

    private final ImageView clearSearchBtn;
    private final GrabSearchFragment fragment;
    /**
     * Replaced on each qualifying keystroke, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private Timer timer;

    public SearchTextWatcher
            (final GrabSearchFragment fragment,
             final ImageView clearSearchBtn) {

        this.fragment = fragment;
        this.clearSearchBtn = clearSearchBtn;
        timer = new Timer();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Do nothing
    }

    @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        // Recent searches replace the list only once the adapter exists and there is at least one
        // stored entry; they get the same header and leading-item layout as in the fragment.
        if (s.length() < 2) {
            timer.cancel();
            ArrayList<Prediction> predictions = fragment.presenter.getRecentSearches();
            if (!Utils.isCollectionEmpty(predictions) && fragment.autocompleteSearchAdapter != null) {
                for (Prediction prediction : predictions) {
                    prediction.setItemType("");
                    prediction.setRecent(true);
                }

                predictions.get(0).setItemType("LeadingItemType");
                predictions.add(0, new Prediction("HeaderItemType", Utils.getString(fragment.getContext(), R.string.bookAStay_recentSearches)));
                predictions.add(predictions.size(), new Prediction("HeaderItemType", ""));

                if (predictions.size() > 0) {
                    fragment.autocompleteSearchAdapter.locationSearchList = predictions;
                    fragment.autocompleteSearchAdapter.notifyDataSetChanged();
                }
            }
        }

        if(!s.toString().equals("") && s.length() >= 2){
            timer.cancel();
            timer = new Timer();
            // The task runs on the Timer's background thread. Resetting the counters makes each
            // new typed search start with three entries per section.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    fragment.presenter.amountSeeMoreOrganizationsPressed = 0;
                    fragment.presenter.amountSeeMoreHotelsPressed = 0;
                    fragment.presenter.getAutoComplete(s.toString(), false);
                }
            }, 600);
        }else{
            Log.e("", "NOT CONNECTED");
        }

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Uses the final length of the edited text, so clearing the field hides the button again.
        clearSearchBtn.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
