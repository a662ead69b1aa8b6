/*
 * Binds a list header layout whose root is a LinearLayout holding a single required text view. It
 * offers two ways in: inflate creates the tree and binds it, while bind takes a tree that already
 * exists. Both cast the root to LinearLayout and throw with the resource name if the text view is
 * missing.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import ag.app.android.aeroguest.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class AgListHeaderBinding {
    public final TextView headerListText;
    public final LinearLayout rootView;

    public AgListHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.headerListText = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no attach option here. The view is always inflated detached, and viewGroup only
     * supplies layout parameters, so adding the view to a parent is left to the caller.
     */
    public static AgListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.ag_list_header, viewGroup, false);
        // i holds the same id that the lookup below uses, and it is kept only so the error message
        // can name the missing view.
        int i = R.id.header_list_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_list_text);
        if (textView != null) {
            return new AgListHeaderBinding((LinearLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

  /**
   * Used when the tree already exists, for example when it was inflated elsewhere. The root must
   * be a LinearLayout or the cast fails.
   */
  @NonNull
  public static AgListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_list_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AgListHeaderBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
