// Stand-in for GifImageView (pl.droidsonroids.gif:android-gif-drawable), whose GifDrawable loads a
// native library that is built for Android's ABIs only: a plain image view that shows its resource.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
