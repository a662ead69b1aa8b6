package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ArchivedProgramBinding {
    public final ImageView programImage;
    public final CardView programStatusCardview;
    public final TextView programStatusText;
    public final TextView programTitleText;
    public final CardView rootView;
    public final CardView topLevelLayout;

    /**
     * All three CardViews share a type. The first is the root, the second the status card and the
     * third topLevelLayout, so their order decides which field each fills.
     */
    public ArchivedProgramBinding(CardView cardView, ImageView imageView, CardView cardView2, TextView textView, TextView textView2, CardView cardView3) {
        this.rootView = cardView;
        this.programImage = imageView;
        this.programStatusCardview = cardView2;
        this.programStatusText = textView;
        this.programTitleText = textView2;
        this.topLevelLayout = cardView3;
    }
}
