/*
 * Renders one category's room features as chips, each with a text label and an image loaded by
 * Glide. Selected and disabled state are read from each RoomFeature at bind time, so the owning
 * code flips those flags and calls notifyDataSetChanged to restyle the chips. This adapter never
 * changes the flags itself. listener is kept for the owner's tap handler, which calls applyFilter
 * through it.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterFeaturesItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.List;

public final class FeatureFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  public final Context context;
  public final FontProvider fontProvider;
  public int hotelColor;

  public final FeatureFilterCallback listener;
  /**
   * Assigned by reference here, so flag changes made elsewhere on these objects show up on the
   * next bind.
   */
  public final List<RoomFeature> roomFeatures;

  /**
   * Provides a reference to the type of views that you are using (custom ViewHolder)
   */
  public final class FeatureFilterViewHolder extends RecyclerView.ViewHolder {

    public TextView filterName;
    public ImageView imageView;
    public ConstraintLayout featureLayout;

    public FeatureFilterViewHolder(final ChooseRoomFilterFeaturesItemBinding binding) {
      super(binding.getRoot());
      featureLayout = binding.featureLayout;
      this.filterName = binding.featureText;
      this.imageView = binding.featureImage;

      fontProvider.setPoppinsRegular(filterName);
    }
  }

  /**
   * Initialize the dataset of the Adapter.
   *
   * @param context the context used to load resources and images
   * @param fontProvider the provider of the fonts applied to the item views
   */
  public FeatureFilterAdapter(final Context context, final FontProvider fontProvider, final List<RoomFeature> roomFeatures, final int hotelColor, final FeatureFilterCallback listener) {
    this.context = context;
    this.fontProvider = fontProvider;
    this.roomFeatures = roomFeatures;
    this.hotelColor = hotelColor;
    this.listener = listener;
  }

  // Create new views (invoked by the layout manager)
  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
    // Create a new view.
    final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choose_room_filter_features_item, viewGroup, false);
    // missingId only switches to feature_text after the image is found, so the exception names the
    // first absent view.
    int missingId = R.id.feature_image;
    final ImageView featureImage = ViewBindings.findChildViewById(view, R.id.feature_image);
    if (featureImage != null) {
      final ConstraintLayout layout = (ConstraintLayout) view;
      final TextView featureText = ViewBindings.findChildViewById(view, R.id.feature_text);
      if (featureText != null) {
        // The root layout is passed twice because it is both the binding root and the
        // featureLayout whose tint and alpha mark the chip's state.
        final ChooseRoomFilterFeaturesItemBinding binding = new ChooseRoomFilterFeaturesItemBinding(layout, featureImage, layout, featureText);
        // Return view holder.
        return new FeatureFilterViewHolder(binding);
      }
      missingId = R.id.feature_text;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  public void loadImage(final ImageView view, final String itemImage) {
    // The ic_no_image placeholder is shown while the image loads.
    final RequestOptions options = new RequestOptions().placeholder(Utils.getDrawable(context, R.drawable.ic_no_image));

    // Clearing first cancels any load still pending for this recycled ImageView, so an earlier
    // row's image cannot land here after rebinding. With a null URL nothing new is loaded.
    Glide.with(context).clear(view);
    if (itemImage != null) {
      final RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context).asBitmap().apply(options).load(itemImage);
      // A custom target writes the decoded bitmap straight into the view with setImageBitmap.
      thumbnailRequest.into(new ImageViewTarget<Bitmap>(view) {
        @Override protected void setResource(final Bitmap resource) {
          view.setImageBitmap(resource);
        }
      });
    }
  }

  // Replace the contents of a view (invoked by the layout manager)
  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final RoomFeature feature = roomFeatures.get(position);
    final FeatureFilterViewHolder featureFilterViewHolder = (FeatureFilterViewHolder) viewHolder;
    // SETS THE MAIN TEXT

    featureFilterViewHolder.filterName.setText(feature.getDescription());

    // A failure while starting the load is only printed, so the rest of the chip is still styled.
    try {
      // Loads the image with Glide
      loadImage(featureFilterViewHolder.imageView, feature.getImageUrl());
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Tint and black colours are reset on every bind because holders are reused. Without the
    // reset, a chip that once showed as selected would keep its tint and white text.
    featureFilterViewHolder.featureLayout.setBackgroundTintList(null);


    featureFilterViewHolder.filterName.setTextColor(context.getResources().getColor(R.color.AG_Black));
    featureFilterViewHolder.imageView.setColorFilter(context.getResources().getColor(R.color.AG_Black));

    // Disabled wins over selected: a disabled chip stays at half opacity with the default styling
    // even if its selected flag is set.
    if (feature.isDisabled()) {
      featureFilterViewHolder.featureLayout.setAlpha(0.5f);
    }
    else if (feature.isSelected()) {
      try {
        // Selected chips take the hotel colour as background tint, with white text and icon at
        // full opacity.
        featureFilterViewHolder.featureLayout.setBackgroundTintList(ColorStateList.valueOf(hotelColor));
      }catch(Resources.NotFoundException e) {
        e.printStackTrace();

        featureFilterViewHolder.featureLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(context, R.color.AG_Purple)));
      }
      featureFilterViewHolder.filterName.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
      featureFilterViewHolder.imageView.setColorFilter(context.getResources().getColor(R.color.AG_PureWhite));
      featureFilterViewHolder.featureLayout.setAlpha(1f);
    }
    else featureFilterViewHolder.featureLayout.setAlpha(1f);
  }

  // Return the size of your dataset (invoked by the layout manager)
  @Override public int getItemCount() {
    // A null list shows no chips.
    if (roomFeatures != null) return roomFeatures.size();
    return 0;
  }

  public interface FeatureFilterCallback{
    void applyFilter(RoomFeature result);
  }
}
