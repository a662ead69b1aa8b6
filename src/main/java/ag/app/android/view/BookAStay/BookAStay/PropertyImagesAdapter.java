/*
 * Binds image URLs into a strip of card thumbnails for the gallery activity. The card at
 * checkedPosition gets a border drawable and every other card a plain one. The activity updates
 * checkedPosition directly and asks for rows to be redrawn. Tapping a thumbnail moves the
 * activity's pager, which in turn moves the border. Glide loads each URL, with a fallback drawable
 * on error.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyImageListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class PropertyImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<String> imageList;
    public final IBookAStayPropertyImagesAdapter iBookAStayPropertyImagesAdapter;
    /**
     * Starts at 0, so the first thumbnail is bordered until the activity changes it.
     */
    public int checkedPosition = 0;

    public PropertyImagesAdapter(List<String> imageList, Context context, IBookAStayPropertyImagesAdapter iBookAStayPropertyImagesAdapter) {
        this.context = context;
        this.imageList = imageList;
        this.iBookAStayPropertyImagesAdapter = iBookAStayPropertyImagesAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ImagesViewHolder(PropertyImageListItemBinding.inflate(layoutInflater, parent, false));
    }

    // Glide is used to load bitmap images.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String imageUrl = imageList.get(position);
        ImagesViewHolder imagesViewHolder = (ImagesViewHolder) holder;
        // Both branches set a background because holders are recycled; otherwise a reused card
        // could keep an old border.
        if (checkedPosition == position)
            imagesViewHolder.cardView.setBackground(Utils.getDrawable(context, R.drawable.property_image_border));
        else
            imagesViewHolder.cardView.setBackground(Utils.getDrawable(context, R.drawable.property_image_noborder));
        imagesViewHolder.imageView.setOnClickListener(v -> {
            // The listener passed in must be a PropertyImagesActivity, or this cast fails when a
            // thumbnail is tapped.
            PropertyImagesActivity propertyImagesActivity = (PropertyImagesActivity) iBookAStayPropertyImagesAdapter;
            // Jumps without animation; the pager's scroll listener then moves the border and
            // updates the count indicator.
            propertyImagesActivity.binding.innerMainImage.setCurrentItem(position, false);
        });
        RequestOptions requestOptions = new RequestOptions();
        // Failed or unloadable URLs show the no-image drawable instead.
        requestOptions.error(Utils.getDrawable(context, R.drawable.ic_no_image));

        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imagesViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Empty marker type that lets the activity be passed in and cast back to reach its pager.
     */
    public interface IBookAStayPropertyImagesAdapter {
    }

    public static final class ImagesViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cardView;

        public ImagesViewHolder(@NonNull PropertyImageListItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.imageView = viewBinding.propertyImage;
            // The item layout's root is the CardView, which is why the border is set on it rather
            // than on the image.
            this.cardView = viewBinding.getRoot();
        }
    }
}
