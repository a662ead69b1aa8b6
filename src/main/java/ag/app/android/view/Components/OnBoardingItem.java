package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.OnBoardingItemLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One onboarding page of the check-in: what the step named by the flow entry offers, with its
 * image.
 */
public class OnBoardingItem extends LinearLayout {
    public final OnBoardingItemLayoutBinding binding;

    public OnBoardingItem(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.on_boarding_item_layout, this, false);
        addView(root);
        binding = new OnBoardingItemLayoutBinding((TextView) root.findViewById(R.id.description_text),
                (ImageView) root.findViewById(R.id.on_boarding_item_image_view), (TextView) root.findViewById(R.id.title_text));
    }

    public void setData(ReservationModel booking, CheckInFlow flow) {
        switch (flow.getStep()) {
            case "ChooseRoom":
                binding.titleText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_chooseRoomTitle));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_chooseRoomDescription));
                break;
            case "Rewards":
                binding.titleText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_rewardsTitle));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_rewardsDescription));
                break;
            default:
                binding.titleText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_earlyTitle));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.checkin_onboarding_earlyDescription, booking.getHotelName()));
                break;
        }
        if (!TextUtils.isBlank(flow.getImageUrl())) {
            Glide.with(getContext()).load(flow.getImageUrl()).error(R.drawable.ic_no_image).into(binding.onBoardingItemImageView);
        } else {
            binding.onBoardingItemImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_no_image));
        }
    }
}
