package ag.app.android.view.Introduction;

import ag.app.android.R;
import ag.app.android.aeroguest.databinding.IntroductionStepFragmentBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The introduction shown on the first launch: a few steps to swipe through, then on to log in.
 */
public class IntroductionMainActivity extends BaseActivity {

    public static final int[][] STEPS = {
            {R.drawable.ic_introduction_1, R.string.introduction_title1, R.string.introduction_text1},
            {R.drawable.ic_introduction_2, R.string.introduction_title2, R.string.introduction_text2},
            {R.drawable.ic_introduction_3, R.string.introduction_title3, R.string.introduction_text3}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction_main_activity);
        ViewPager2 pager = findViewById(R.id.introduction_pager);
        pager.setAdapter(new StepAdapter());
        AgButton getStarted = findViewById(R.id.introduction_get_started);
        getStarted.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    private final class StepAdapter extends RecyclerView.Adapter<StepHolder> {
        @NonNull
        @Override
        public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IntroductionStepFragmentBinding binding = IntroductionStepFragmentBinding.inflate(getLayoutInflater(), parent, false);
            return new StepHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull StepHolder holder, int position) {
            holder.binding.introductionImage.setImageResource(STEPS[position][0]);
            holder.binding.introductionTitle.setText(STEPS[position][1]);
            holder.binding.introductionText.setText(STEPS[position][2]);
            fontProvider.setPoppinsBold(holder.binding.introductionTitle);
            fontProvider.setPoppinsRegular(holder.binding.introductionText);
        }

        @Override
        public int getItemCount() {
            return STEPS.length;
        }
    }

    private static final class StepHolder extends RecyclerView.ViewHolder {
        final IntroductionStepFragmentBinding binding;

        StepHolder(IntroductionStepFragmentBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
