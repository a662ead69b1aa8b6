/*
 * Fills a RecyclerView with destination search predictions, drawing each entry as one of three row
 * kinds chosen from its item type: a section header, a see-more row or a place row.
 * getItemViewType maps each prediction to a code, onCreateViewHolder inflates and checks the
 * layout for that code, and onBindViewHolder writes the prediction's text, icon or remote image
 * into the holder. The list is shared state replaced through setPredictions, and a tapped place
 * row goes through SearchItemClickListener back to the BookAStayAutoCompleteListener given to the
 * constructor.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FindDestinationSearchListItemBinding;
import ag.app.android.aeroguest.databinding.FindDestinationSearchSectionHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FindDestinationSearchShowMoreBinding;
import ag.app.android.view.Components.SortFilterSheetFragmentMoreClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public final class AutocompleteSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives place taps; SearchItemClickListener reads this field directly when a row is
     * clicked.
     */
    public final BookAStayAutoCompleteListener mListener;
    public final Context context;
    public final FontProvider mFontProvider;
    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder draws nothing.
     */
    public List<Prediction> locationSearchList;

    public AutocompleteSearchAdapter(Context context,
                                     FontProvider mFontProvider,
                                     List<Prediction> locationSearchList1,
                                     BookAStayAutoCompleteListener listener) {
        this.context = context;
        this.mFontProvider = mFontProvider;
        this.locationSearchList = locationSearchList1;
        this.mListener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Covers a list that was replaced or shortened after the holder was requested; the holder
        // then keeps whatever it showed before.
        if (locationSearchList == null || locationSearchList.size() <= position) {
            return;
        }

        // Codes come from getItemViewType: 0 header, 2 see-more, anything else a place row; the
        // casts below rely on onCreateViewHolder having built the matching holder for the same
        // code.
        if (viewType == 0) {
            // Only the row at position 0 hides its header divider, so a header at the top of the
            // list shows no divider.
            if (position == 0) {
                ((SectionViewHolder) holder).divider.setVisibility(View.GONE);
            }
            ((SectionViewHolder) holder).sectionHeader.setText(locationSearchList.get(position).getDescription());
        } else if (viewType == 2) {
            ((ShowMoreViewHolder) holder).showMoreText.setText(
                    Utils.getString(context,
                            R.string.bookAStay_search_SeeMore,
                            locationSearchList.get(position).getDescription())
            );
        } else {
            Prediction prediction = locationSearchList.get(position);
            // A null entry still gets a place holder because getItemViewType returns 1 for it;
            // nothing is drawn then.
            if (prediction == null) {
                return;
            }
            PlaceViewHolder placeHolder = ((PlaceViewHolder) holder);
            // Icon logic runs only when a prediction type is set; otherwise the image views are
            // left as they were.
            if (prediction.getPredictionType() != null) {
                // Starts from the small-icon layout; only the hotel or organization branch with an
                // image URL switches to the large card.
                placeHolder.cardviewSearchTypeImageLarge.setVisibility(View.INVISIBLE);
                placeHolder.searchTypeImage.setVisibility(View.VISIBLE);
                // A recent item type takes precedence over the prediction type when choosing the
                // icon.
                if (prediction.getItemType() != null && prediction.getItemType().equals(Prediction.PredictionType.Recent.toString())) {
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_recent));
                } else if (prediction.getPredictionType()
                        .equals(Prediction.PredictionType.Hotel.toString()) ||
                        prediction.getPredictionType()
                                .equals(Prediction.PredictionType.Organization.toString())) {

                    // Without an image URL a hotel or organization gets a plain icon instead of a
                    // loaded picture.
                    if (TextUtils.isBlank(prediction.getImageUrl())) {
                        placeHolder.searchTypeImage.setVisibility(View.VISIBLE);
                        // The icon is set only when itemType is non-null, so a hotel or
                        // organization with a null itemType and no image keeps the drawable
                        // already in the view.
                        if (prediction.getItemType() != null && prediction
                                .getPredictionType()
                                .equals(Prediction.PredictionType.Hotel.toString())
                        ) {
                            placeHolder.searchTypeImage
                                    .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_hotel));
                        } else if (prediction.getItemType() != null && prediction
                                .getPredictionType()
                                .equals(Prediction.PredictionType.Organization.toString())
                        ) {
                            placeHolder.searchTypeImage
                                    .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_city));
                        }
                    } else {
                        // With an image URL the large card replaces the small icon while Glide
                        // loads.
                        placeHolder.cardviewSearchTypeImageLarge.setVisibility(View.VISIBLE);
                        placeHolder.searchTypeImage.setVisibility(View.INVISIBLE);
                        String imagePath = prediction.getImageUrl();
                        // The hotel icon serves as the loading placeholder, as the error image,
                        // and as the small icon restored on failure.
                        final Drawable drawable = Utils.getDrawable(context, R.drawable.ic_hotel);

                        Glide.with(context).load(imagePath).apply(
                                new RequestOptions()
                                        .centerCrop()
                                        .placeholder(drawable)
                                        .error(drawable)
                        ).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the layout switches back to the small icon showing
                                // the hotel drawable, so the row shows that icon instead of the
                                // card.
                                placeHolder.searchTypeImage.setImageDrawable(drawable);
                                placeHolder.searchTypeImage.setVisibility(View.VISIBLE);
                                placeHolder.cardviewSearchTypeImageLarge.setVisibility(View.INVISIBLE);
                                // Returning false lets Glide continue its normal failure handling,
                                // so the error drawable is still applied to the large image
                                // target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The loaded image is shown by the target itself.
                                return false;
                            }

                        }).into(placeHolder.searchTypeImageLarge);
                    }
                } else if (prediction.getPredictionType().equals(Prediction.PredictionType.Airport.toString())) {
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_airport));
                } else if (prediction.getPredictionType().equals(Prediction.PredictionType.Landmark.toString())) {
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_landmark));
                } else if (prediction.getPredictionType().equals(Prediction.PredictionType.BusStation.toString())) {
                    // Bus stations keep the icon that is already shown.
                } else if (prediction.getPredictionType().equals(Prediction.PredictionType.Area.toString())) {
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_areas));
                } else if (prediction.getPredictionType().equals(Prediction.PredictionType.TrainStation.toString())) {
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_train));
                } else {
                    // Any prediction type not matched above falls back to the city icon.
                    placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_city));
                }
            }

            // Both dividers are set on every bind because holders are reused; a leading item shows
            // the long divider and any other item the short one.
            if (prediction.getItemType() != null
                    && prediction.getItemType().equals("LeadingItemType")) {
                placeHolder.findDestinationDivider.setVisibility(View.GONE);
                placeHolder.findDestinationDividerLong.setVisibility(View.VISIBLE);
            } else {
                placeHolder.findDestinationDivider.setVisibility(View.VISIBLE);
                placeHolder.findDestinationDividerLong.setVisibility(View.GONE);
            }
            placeHolder.searchDescription.setText(prediction.getDescription());
            // getRecent is a Boolean checked for null before unboxing; when true it overrides
            // whatever icon was set above, even for items with no prediction type.
            if (prediction.getRecent() != null && prediction.getRecent()) {
                placeHolder.searchTypeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_recent));
            }
            // A new listener is made on each bind so the click carries the prediction of the
            // current position; classId 0 routes it to mListener.onPlaceClick.
            placeHolder.findDestinationItem.setOnClickListener(new SearchItemClickListener(this, prediction, 0));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Id of the child view reported when the inflated layout lacks it
        int missingId = R.id.choose_room_item_divider;
        // Each branch looks up the layout's required children in turn, setting missingId before
        // each lookup, so the exception names the first child not found; for example, if
        // search_description is absent from the place layout, the chain stops there with missingId
        // set to search_description.
        if (viewType == 0) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent still supplies layout parameters.
            View view = inflater.inflate(R.layout.find_destination_search_section_header_item, parent, false);
            View divider = ViewBindings.findChildViewById(view, R.id.choose_room_item_divider);
            if (divider != null) {
                missingId = R.id.find_destination_section_header;
                TextView sectionHeader = ViewBindings.findChildViewById(view, R.id.find_destination_section_header);
                if (sectionHeader != null) {
                    // The root is cast to ConstraintLayout, so a layout whose root is another view
                    // type fails here with ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    FindDestinationSearchSectionHeaderItemBinding binding =
                            new FindDestinationSearchSectionHeaderItemBinding(root, divider, sectionHeader);
                    return new SectionViewHolder(binding);
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.find_destination_search_show_more, parent, false);
            missingId = R.id.find_destination_show_more_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(view, R.id.find_destination_show_more_bottom_divider);
            if (bottomDivider != null) {
                missingId = R.id.find_destination_show_more_divider;
                View divider = ViewBindings.findChildViewById(view, R.id.find_destination_show_more_divider);
                if (divider != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.show_more_text;
                    TextView showMoreText = ViewBindings.findChildViewById(view, R.id.show_more_text);
                    if (showMoreText != null) {
                        FindDestinationSearchShowMoreBinding binding = new FindDestinationSearchShowMoreBinding(root,
                                bottomDivider, divider, root, showMoreText);
                        return new ShowMoreViewHolder(binding);
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            View view = inflater.inflate(R.layout.find_destination_search_list_item, parent, false);
            missingId = R.id.cardview_search_type_image_large;
            CardView cardview = ViewBindings.findChildViewById(view, R.id.cardview_search_type_image_large);
            if (cardview != null) {
                missingId = R.id.choose_room_item_divider;
                View divider = ViewBindings.findChildViewById(view, R.id.choose_room_item_divider);
                if (divider != null) {
                    missingId = R.id.find_destination_item_divider_long;
                    View dividerLong = ViewBindings.findChildViewById(view, R.id.find_destination_item_divider_long);
                    if (dividerLong != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.search_description;
                        TextView description = ViewBindings.findChildViewById(view, R.id.search_description);
                        if (description != null) {
                            missingId = R.id.search_type_image;
                            ImageView typeImage = ViewBindings.findChildViewById(view, R.id.search_type_image);
                            if (typeImage != null) {
                                missingId = R.id.search_type_image_large;
                                ImageView typeImageLarge = ViewBindings.findChildViewById(view,
                                        R.id.search_type_image_large);
                                if (typeImageLarge != null) {
                                    FindDestinationSearchListItemBinding binding =
                                            new FindDestinationSearchListItemBinding(root, cardview, divider,
                                                    dividerLong, root, description, typeImage, typeImageLarge);
                                    return new PlaceViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entries are classified by their itemType string: HeaderItemType gives 0 and
        // ShowMoreItemType gives 2. Everything else gives 1 for a place row, including a null
        // itemType, a null entry or an empty list.
        if (!Utils.isCollectionEmpty(locationSearchList) && locationSearchList.get(position) != null) {
            if (locationSearchList.get(position).getItemType() != null && locationSearchList.get(position)
                    .getItemType().equals("HeaderItemType")) {
                return 0;
            } else if (locationSearchList.get(position).getItemType() != null && locationSearchList.get(position)
                    .getItemType().equals("ShowMoreItemType")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list reference outright and redraws every row, since notifyDataSetChanged
     * carries no per-item change information.
     */
    public void setPredictions(List<Prediction> predictions) {
        locationSearchList = predictions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locationSearchList != null ? locationSearchList.size() : 0;
    }

    /**
     * Callback for the hosting screen; onPlaceClick is reached through SearchItemClickListener
     * with the tapped prediction, and onShowMoreClick takes a type string.
     */
    public interface BookAStayAutoCompleteListener {
        void onPlaceClick(Prediction prediction);

        void onShowMoreClick(String type);
    }

    /**
     * Inner rather than static, so its constructor can apply the adapter's mFontProvider to the
     * description text.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public TextView searchDescription;
        public ImageView searchTypeImage;
        public ImageView searchTypeImageLarge;
        public CardView cardviewSearchTypeImageLarge;
        /**
         * The whole row is the click target that onBindViewHolder sets.
         */
        public ConstraintLayout findDestinationItem;
        public View findDestinationDivider;
        public View findDestinationDividerLong;

        public PlaceViewHolder(FindDestinationSearchListItemBinding binding) {
            super(binding.getRoot());
            searchDescription = binding.searchDescription;
            searchTypeImage = binding.searchTypeImage;
            searchTypeImageLarge = binding.searchTypeImageLarge;
            cardviewSearchTypeImageLarge = binding.cardviewSearchTypeImageLarge;
            findDestinationItem = binding.findDestinationItemRow;
            findDestinationDivider = binding.chooseRoomItemDivider;
            findDestinationDividerLong = binding.findDestinationItemDividerLong;
            // The font is set once at creation, not on every bind, since the holder keeps the same
            // view.
            mFontProvider.setPoppinsRegular(searchDescription);
        }
    }

    /**
     * Header rows: the text comes from the prediction's description, and the divider is hidden for
     * position 0.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionHeader;
        public View divider;

        public SectionViewHolder(FindDestinationSearchSectionHeaderItemBinding binding) {
            super(binding.getRoot());
            sectionHeader = binding.findDestinationSectionHeader;
            divider = binding.chooseRoomItemDivider;
            mFontProvider.setFont(sectionHeader, "Poppins-Medium");
        }
    }

    public final class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout showMoreItem;
        public TextView showMoreText;
        /**
         * Exposes the enclosing adapter to code that holds only this view holder, such as the
         * click listener given this holder below.
         */
        public final AutocompleteSearchAdapter adapter = AutocompleteSearchAdapter.this;

        public ShowMoreViewHolder(FindDestinationSearchShowMoreBinding binding) {
            super(binding.getRoot());
            showMoreItem = binding.findDestinationShowMoreRow;
            showMoreText = binding.showMoreText;
            mFontProvider.setFont(showMoreText, "Poppins-Medium");
            // Taps anywhere on the see-more row go to SortFilterSheetFragmentMoreClickListener with
            // code 1.
            showMoreItem.setOnClickListener(new SortFilterSheetFragmentMoreClickListener(this, 1));
        }
    }
}
