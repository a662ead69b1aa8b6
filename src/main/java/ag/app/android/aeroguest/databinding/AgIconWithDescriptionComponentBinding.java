/*
 * Inflates the icon-with-description layout and binds its three required children: a description
 * text, a line image and the icon image. Only inflate sets the root, so an instance built through
 * the constructor returns null from getRoot.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.aeroguest.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class AgIconWithDescriptionComponentBinding {
    public final TextView iconDescription;
    public final ImageView iconGreyoutLine;
    public final ImageView iconImageView;

    public AgIconWithDescriptionComponentBinding(TextView textView, ImageView imageView, ImageView imageView2) {
        this.iconDescription = textView;
        this.iconGreyoutLine = imageView;
        this.iconImageView = imageView2;
    }

    /**
     * This field is not final and the constructor does not set it; it stays null unless inflate
     * assigns it.
     */
    private View rootView;

    public View getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached and added to parent only when attachToParent is true. In that
     * case parent must be non-null, and the view is added before any child is checked.
     */
    public static AgIconWithDescriptionComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ag_icon_with_description_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run in a fixed order: description, line, then icon. id is updated before each
        // one, so a failure names the first child that is missing. If the line image is absent,
        // for example, the message names icon_greyout_line.
        int id = R.id.icon_description;
        missingId: {
            TextView iconDescription = ViewBindings.findChildViewById(root, id);
            if (iconDescription == null) {
                break missingId;
            }
            id = R.id.icon_greyout_line;
            ImageView iconGreyoutLine = ViewBindings.findChildViewById(root, id);
            if (iconGreyoutLine == null) {
                break missingId;
            }
            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(root, id);
            if (iconImageView == null) {
                break missingId;
            }
            AgIconWithDescriptionComponentBinding binding =
                    new AgIconWithDescriptionComponentBinding(iconDescription, iconGreyoutLine, iconImageView);
            // Setting the root after construction is what makes getRoot work for instances that
            // come from inflate.
            binding.rootView = root;
            return binding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
