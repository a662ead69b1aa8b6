package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AgIconWithDescriptionComponentBinding {
    public final TextView iconDescription;
    public final ImageView iconGreyoutLine;
    public final ImageView iconImageView;

    /**
     * The two image views differ only by position: the greyout line comes first, the icon image
     * second.
     */
    public AgIconWithDescriptionComponentBinding(TextView textView, ImageView imageView, ImageView imageView2) {
        this.iconDescription = textView;
        this.iconGreyoutLine = imageView;
        this.iconImageView = imageView2;
    }
}
