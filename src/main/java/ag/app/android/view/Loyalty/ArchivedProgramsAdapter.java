/*
 * Adapter that lists archived loyalty rewards. Each row shows the program logo through Glide, the
 * title, the status text and a status card tinted with the reward's colour, and a tap passes the
 * reward to the LoyaltyView. The view holder caches the row views and the card's layout colour.
 * Binding first resets a recycled row and then writes only the fields that are present.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ArchivedProgramBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class ArchivedProgramsAdapter extends RecyclerView.Adapter {

  public final Context context;
  public final FontProvider fontProvider;
  public final LoyaltyView listener;
  /**
   * Rows are read by position from this list, and a null list counts as empty.
   */
  public List<Reward> rewards;

  public ArchivedProgramsAdapter(List<Reward> rewards, Context context, LoyaltyView listener, FontProvider fontProvider) {
    this.rewards = rewards;
    this.listener = listener;
    this.context = context;
    this.fontProvider = fontProvider;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The row is inflated with the parent but not attached, because RecyclerView attaches it
    // itself.
    return new ArchivedProgramViewHolder(ArchivedProgramBinding.inflate(LayoutInflater.from(context), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only returns ArchivedProgramViewHolder.
    ArchivedProgramViewHolder archivedProgramViewHolder = (ArchivedProgramViewHolder) holder;
    Reward reward = rewards.get(position);
    // Fields are written only when their data is present. A recycled holder is reset first, so
    // a missing field or a null reward shows no earlier values.
    Glide.with(context).clear(archivedProgramViewHolder.programImage);
    archivedProgramViewHolder.programTitleText.setText("");
    archivedProgramViewHolder.programStatusText.setText("");
    archivedProgramViewHolder.programStatusCardView.setCardBackgroundColor(archivedProgramViewHolder.defaultStatusColor);
    archivedProgramViewHolder.topLevelLayout.setOnClickListener(null);
    if (reward != null) {
      // Set image
      if (reward.getProgramLogo() != null && reward.getProgramLogo().getImageUrl() != null) {
        final String imageUrl = reward.getProgramLogo().getImageUrl();
        final ImageView image = archivedProgramViewHolder.programImage;
        final Drawable defaultImage = Utils.getDrawable(context, R.drawable.ic_no_image);
        Glide.with(context).load(imageUrl).apply(new RequestOptions().error(defaultImage)).into(image);
      }
      // Set title
      if (!TextUtils.isBlank(reward.getProgramTitle())) {
        archivedProgramViewHolder.programTitleText.setText(reward.getProgramTitle());
      }
      // Set status text
      if (!TextUtils.isBlank(reward.getCardStatus())) {
        archivedProgramViewHolder.programStatusText.setText(reward.getCardStatus());
      }
      // Set status background color
      try {
        if (!TextUtils.isBlank(reward.getProgramRewardColor())) {
          archivedProgramViewHolder.programStatusCardView.setCardBackgroundColor(Color.parseColor(reward.getProgramRewardColor()));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The lambda captures this reward and passes null as the second argument and the status card
      // as the third.
      archivedProgramViewHolder.topLevelLayout.setOnClickListener(v -> {
        listener.showReward(reward, null, archivedProgramViewHolder.programStatusCardView);
      });
    }
  }

  @Override
  public int getItemCount() {
    return rewards != null ? rewards.size() : 0;
  }

  public final class ArchivedProgramViewHolder extends RecyclerView.ViewHolder {
    public ImageView programImage;
    public CardView programStatusCardView;
    public TextView programStatusText;
    public TextView programTitleText;
    public CardView topLevelLayout;
    /**
     * Taken from the layout once, so each reset restores the layout colour rather than one left by
     * an earlier reward.
     */
    private final ColorStateList defaultStatusColor;

    public ArchivedProgramViewHolder(ArchivedProgramBinding binding) {
      super(binding.getRoot());
      this.programImage = binding.programImage;
      this.programStatusCardView = binding.programStatusCardview;
      this.programStatusText = binding.programStatusText;
      this.programTitleText = binding.programTitleText;
      this.topLevelLayout = binding.topLevelLayout;
      this.defaultStatusColor = programStatusCardView.getCardBackgroundColor();

      // Set font
      fontProvider.setFont(programStatusText, "Poppins-Medium");
      fontProvider.setFont(programTitleText, "Poppins-Bold");
    }
  }

}
