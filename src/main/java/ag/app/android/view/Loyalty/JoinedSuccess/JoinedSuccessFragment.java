/*
 * Shows a post-enrollment welcome screen: it inflates its layout, checks that each required child
 * view exists, then fills the welcome text, button color and label, and hotel image from string
 * arguments in the fragment's Bundle. The image container runs a repeating scale animation from
 * creation until onDestroyView cancels it. Tapping the continue button sends a back press to the
 * host activity, so leaving the screen is up to that activity's back handling.
 */
package ag.app.android.view.Loyalty.JoinedSuccess;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.JoinedSuccessLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public final class JoinedSuccessFragment extends BaseFragment {

  public JoinedSuccessLayoutBinding binding;
  public final SuccessListener listener;
  /**
   * Created and started in onCreateView, then cancelled and cleared in onDestroyView so the
   * infinite repeat does not keep running against a destroyed view.
   */
  private ObjectAnimator objectAnimator;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.joined_success_layout, container, false);
    // i always holds the ID of the view being looked up, so a null lookup falls through to the
    // throw below with that ID; for example, a layout lacking hotel_image leaves i at
    // R.id.hotel_image and the message names it.
    int i = R.id.background_flair;
    ImageView backgroundFlair = ViewBindings.findChildViewById(view, R.id.background_flair);
    if (backgroundFlair != null) {
      i = R.id.continue_button;
      AgButton continueButton = ViewBindings.findChildViewById(view, R.id.continue_button);
      if (continueButton != null) {
        i = R.id.hotel_image;
        ImageView hotelImage = ViewBindings.findChildViewById(view, R.id.hotel_image);
        if (hotelImage != null) {
          i = R.id.image_card_view;
          CardView imageCardView = ViewBindings.findChildViewById(view, R.id.image_card_view);
          if (imageCardView != null) {
            i = R.id.image_top_level;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(view, R.id.image_top_level);
            if (topLayout != null) {
              i = R.id.linear_layout;
              LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linear_layout);
              if (linearLayout != null) {
                i = R.id.welcome_text;
                TextView welcomeText = ViewBindings.findChildViewById(view, R.id.welcome_text);
                if (welcomeText != null) {
                  // The card view and linear layout must exist, but they are not passed into the
                  // binding.
                  binding = new JoinedSuccessLayoutBinding((ConstraintLayout) view, continueButton, hotelImage, topLayout, welcomeText);

                  // The font provider comes from the application's component, so this cast
                  // requires the hosting application to be AeroGuestApplication.
                  FontProvider provider = ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get();
                  provider.setFont(binding.welcomeText, "Poppins-Bold");

                  try {
                    // A color string that Color.parseColor cannot read throws; the catch prints
                    // the stack trace and the button keeps its default color.
                    String hotelColor = getArguments() != null ? getArguments().getString("HotelColorKey") : "";
                    if (hotelColor != null) {
                      binding.continueButton.setColor(Color.parseColor(hotelColor));
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }

                  String hotelName = getArguments() != null ? getArguments().getString("HotelNameKey") : "";
                  // A missing or blank hotel name leaves the welcome text from the layout
                  // unchanged.
                  if (!TextUtils.isBlank(hotelName)) {
                    binding.welcomeText.setText(Utils.getString(getContext(), R.string.locker_welcomeTo, hotelName));
                  }

                  String imageUrl = getArguments() != null ? getArguments().getString("HotelImageUrlKey") : "";
                  Drawable placeholder = Utils.getDrawable(getContext(), R.drawable.ic_no_image);

                  // The no-image drawable serves as both placeholder and error image, so the slot
                  // stays filled when a load fails; a loaded image is center-cropped and
                  // cross-faded in.
                  Glide.with(getContext())
                      .load(imageUrl)
                      .apply(new RequestOptions()
                          .centerCrop()
                          .placeholder(placeholder)
                          .error(placeholder))
                      .transition(DrawableTransitionOptions.withCrossFade())
                      .into(binding.hotelImage);

                  String continueButtonText = getArguments() != null ? getArguments().getString("ContinueButtonKey") : "";
                  // Without a non-blank label argument, the button falls back to the
                  // continue-reservation string.
                  if (!TextUtils.isBlank(continueButtonText)) {
                    binding.continueButton.setButtonText(continueButtonText);
                  } else {
                    binding.continueButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_continueReservation));
                  }

                  PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.1f);
                  PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.1f);
                  PropertyValuesHolder pvhShrinkX = PropertyValuesHolder.ofFloat("scaleX", 0.95f);
                  PropertyValuesHolder pvhShrinkY = PropertyValuesHolder.ofFloat("scaleY", 0.95f);
                  // All four holders target the image_top_level container; one pass lasts 1000 ms,
                  // and the animation repeats forever, reversing direction each time.
                  objectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.imageTopLevel, pvhX, pvhY, pvhShrinkX, pvhShrinkY);
                  objectAnimator.setDuration(1000);
                  objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
                  objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                  objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                  objectAnimator.start();

                  binding.continueButton.setOnClickListener(v -> {
                    // Continue closes the screen through the activity's back handling.
                    getActivity().onBackPressed();
                  });

                  return binding.rootView;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returned null; getResourceName turns the ID into its full
    // resource name for the message.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onDestroyView() {
    // The null check covers a view destroyed before the animator was created, and clearing the
    // field makes a repeat call do nothing.
    if (objectAnimator != null) {
      objectAnimator.cancel();
      objectAnimator = null;
    }
    super.onDestroyView();
  }

  public interface SuccessListener {
  }

  /**
   * Android recreates fragments through the public no-argument constructor, which here leaves
   * listener null.
   */
  public JoinedSuccessFragment() {
    this(null);
  }

  public JoinedSuccessFragment(SuccessListener listener) {
    this.listener = listener;
  }
}
