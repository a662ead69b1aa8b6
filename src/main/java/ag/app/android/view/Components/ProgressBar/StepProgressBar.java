/*
 * Draws a horizontal step indicator: a row of ProgressStep views laid over a bar whose width
 * animates to show progress. setupView builds the steps, with step 1 at the left edge and the rest
 * stacked against the right edge. setCurrentStep then either moves forward, marking earlier steps
 * Completed in a left-hand stack and calling updateBackgroundProgress, or moves backward,
 * rebuilding every step in place without animation. Both builders clear the steps layout and add
 * steps in order, so child index k is step k+1, which every getChildAt lookup relies on. All
 * spacing derives from stepOffset and halfStepOffset, fixed in the constructor.
 */
package ag.app.android.view.Components.ProgressBar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProgressBarLayoutBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class StepProgressBar extends LinearLayout {
    /**
     * Holds the four children found in the inflated layout; the constructor assigns it only after
     * all four lookups succeed and otherwise throws.
     */
    public final ProgressBarLayoutBinding binding;
    /**
     * Set from the first StepProgressBar styleable attribute (-1 when absent) and again by
     * setupView; isInitialized treats any value above zero as ready.
     */
    public int totalSteps;
    /**
     * The last value passed to setCurrentStep, starting at 0; comparing against it picks the
     * rebuild or the animated path.
     */
    public int currentStep;
    public int stepOffset;
    /**
     * Two thirds of stepOffset by integer division, e.g. 54 px gives 54 / 3 * 2 = 36; it is the
     * gap between steps stacked at either edge.
     */
    public int halfStepOffset;
    public StepperListener listener;
    /**
     * Kept from setupView so that steps rebuilt by setCurrentStep get the same color.
     */
    public String hotelColor;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added explicitly, so the ConstraintLayout root sits
        // inside this LinearLayout.
        View layout = inflater.inflate(R.layout.progress_bar_layout, this, false);
        addView(layout);

        // bind the inflated children, failing on the first one that is missing
        int missingId = R.id.progress_bar_background;
        LinearLayout progressBarBackground = (LinearLayout) ViewBindings.findChildViewById(layout, R.id.progress_bar_background);
        if (progressBarBackground != null) {
            missingId = R.id.progress_bar_steps_layout;
            FrameLayout progressBarStepsLayout = (FrameLayout) ViewBindings.findChildViewById(layout, R.id.progress_bar_steps_layout);
            if (progressBarStepsLayout != null) {
                missingId = R.id.progress_bar_view;
                View progressBarView = ViewBindings.findChildViewById(layout, R.id.progress_bar_view);
                if (progressBarView != null) {
                    missingId = R.id.start_of_progress_bar;
                    View startOfProgressBar = ViewBindings.findChildViewById(layout, R.id.start_of_progress_bar);
                    if (startOfProgressBar != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) layout;
                        binding = new ProgressBarLayoutBinding(progressBarBackground, progressBarStepsLayout, progressBarView, startOfProgressBar);

                        // In the layout editor the constructor stops after binding, so no
                        // attributes are read and totalSteps stays 0.
                        if (isInEditMode()) {
                            return;
                        }

                        // Fails with a NullPointerException when the application's component has
                        // not been set.
                        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);

                        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.StepProgressBar, 0, 0);

                        this.totalSteps = styledAttributes.getInt(0, -1);
                        this.stepOffset = Utils.convertDpToPixel(18.0F, getContext());
                        // The pixel offsets must be set before setupView below, which uses
                        // halfStepOffset for its margins.
                        this.halfStepOffset = (stepOffset / 3) * 2;

                        // No listener can be set yet, so a setupView call made here never reaches
                        // finishedInitializing.
                        if (totalSteps != -1) {
                            setupView(totalSteps, null);
                        }
                        styledAttributes.recycle();
                        return;
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId was advanced before each lookup, so it names
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
    }

    public StepperListener getListener() {
        return listener;
    }

    public final boolean isInitialized() {
        return totalSteps > 0;
    }

    /**
     * Going back rebuilds every step at its final place with no animation; staying or going
     * forward animates from the existing children. Calling with totalSteps + 1 (see setFinished)
     * takes the forward path with the finished bar.
     */
    public void setCurrentStep(int currentStep) {
        if (currentStep < this.currentStep) {
            //reset
            binding.progressBarStepsLayout.removeAllViews();
            for (int i = 0; i < totalSteps; i++) {
                final int step = i + 1;
                ProgressStep progressStep = new ProgressStep(getContext(), null, step, hotelColor);
                // Each later step is one elevation unit lower, so earlier steps draw over later
                // ones where the stacks overlap.
                progressStep.setElevation(progressStep.getElevation() - i);
                if (currentStep == step) {
                    // Gaps between step positions, e.g. width 600, stepOffset 54, 4 steps: (600 -
                    // 54) / 3 = 182, so step 2 sits at 182 and the bar is 182 wide.
                    int singleStepWidth = (binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1);
                    int currentStepIndex = currentStep - 1;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.progressBarView.getLayoutParams();
                    params.width = singleStepWidth * currentStepIndex;
                    binding.progressBarView.setLayoutParams(params);

                    progressStep.setState(ProgressStep.ProgressStepState.Current);

                    FrameLayout.LayoutParams stepParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    stepParams.leftMargin = ((binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1)) * currentStepIndex;
                    progressStep.setLayoutParams(stepParams);

                    binding.progressBarStepsLayout.addView(progressStep);
                } else if (step < currentStep) {
                    progressStep.setState(ProgressStep.ProgressStepState.Completed);

                    FrameLayout.LayoutParams stepParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Completed steps stack at the left, halfStepOffset apart, raised by
                    // currentStep so they sit above the current and pending ones.
                    stepParams.leftMargin = halfStepOffset * i;
                    progressStep.setLayoutParams(stepParams);
                    progressStep.setElevation(progressStep.getElevation() + currentStep);

                    binding.progressBarStepsLayout.addView(progressStep);
                } else {
                    RelativeLayout.LayoutParams stepParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Pending steps stack against the right edge; with width 600, halfStepOffset
                    // 36 and 4 steps, i = 2 gives 600 - 72 - 36 = 492 and i = 3 gives 528.
                    int offset = (binding.progressBarStepsLayout.getWidth() - ((totalSteps - i) * halfStepOffset) - halfStepOffset);

                    stepParams.leftMargin = offset;
                    binding.progressBarStepsLayout.addView(progressStep, stepParams);
                }
            }
        } else {
            for (int index = 0; index < currentStep; index++) {
                ProgressStep step = (ProgressStep) binding.progressBarStepsLayout.getChildAt(index);
                // getChildAt returns null past the last step, which happens when setFinished
                // passes totalSteps + 1, so that index is skipped.
                if (step != null) {
                    // From step 3 on, the step before the new current one slides from where it
                    // stood into the left-hand stack; for steps 1 and 2 nothing here moves.
                    if (index + 1 == currentStep && currentStep > 2) {
                        // Both lookups rely on index being at least 2, which currentStep > 2
                        // guarantees.
                        ProgressStep previousStep = (ProgressStep) binding.progressBarStepsLayout.getChildAt(index - 1);
                        ProgressStep previousPreviousStep = (ProgressStep) binding.progressBarStepsLayout.getChildAt(index - 2);
                        // Lifted above the step before it, so it passes over that step while
                        // sliding.
                        previousStep.setElevation(previousPreviousStep.getElevation() + index);
                        // Only the X delta changes; the target is computed from
                        // previousPreviousStep's position minus its stack margin.
                        Animation animation = new TranslateAnimation(
                                previousStep.getX() - (halfStepOffset * index) + halfStepOffset,
                                previousPreviousStep.getX() - (halfStepOffset * (index - 2)),
                                0,
                                0
                        );
                        final int stepIndex = index;
                        animation.setDuration(1000);
                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                        animation.setFillAfter(false);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The animation does not fill after, so the view snaps back unless
                                // its margin is moved here to its stack slot, halfStepOffset *
                                // (stepIndex - 1).
                                FrameLayout.LayoutParams stepParams = (FrameLayout.LayoutParams) previousStep.getLayoutParams();
                                stepParams.leftMargin = halfStepOffset * (stepIndex - 1);
                                previousStep.setLayoutParams(stepParams);
                                previousStep.setState(ProgressStep.ProgressStepState.Completed);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        previousStep.startAnimation(animation);
                    } else if (index + 1 != currentStep) {
                        FrameLayout.LayoutParams stepParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        stepParams.leftMargin = halfStepOffset * index;
                        step.setLayoutParams(stepParams);
                        step.setState(ProgressStep.ProgressStepState.Completed);
                    }
                }
            }

            // Past the last step there is no current child, so a null step tells
            // updateBackgroundProgress to run only the finishing stretch.
            if (currentStep > totalSteps) {
                updateBackgroundProgress(null, currentStep);
            } else {
                updateBackgroundProgress((ProgressStep) binding.progressBarStepsLayout.getChildAt(currentStep - 1), currentStep);
            }
        }

        // Stored only after the views are updated, since the comparison at the top needs the
        // previous value.
        this.currentStep = currentStep;
    }

    /**
     * Clears existing steps, applies the optional color, and lays steps out from the current width
     * of the steps layout, so the margins are right only once that layout has a measured width.
     */
    public void setupView(int totalSteps, String hotelColor) {
        this.hotelColor = hotelColor;
        //reset
        binding.progressBarStepsLayout.removeAllViews();
        if (!TextUtils.isBlank(hotelColor)) {
            try {
                // Both the bar start and the bar itself take the same parsed color; a blank string
                // leaves the layout's tint, and a string that fails to parse is caught and
                // printed.
                binding.startOfProgressBar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hotelColor)));
                binding.progressBarView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hotelColor)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.totalSteps = totalSteps;
        // i is incremented inside the ProgressStep call, so in the body it is the 1-based step
        // number.
        for (int i = 0; i < totalSteps; ) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ProgressStep step = new ProgressStep(getContext(), null, ++i, hotelColor);
            if (i != 1) {
                // Same right-hand stacking as the rebuild path, e.g. width 600, halfStepOffset 36,
                // 4 steps: step 2 gets 600 - 108 - 36 = 456.
                int offset = (binding.progressBarStepsLayout.getWidth() - ((totalSteps - (i - 1)) * halfStepOffset) - halfStepOffset);
                params.leftMargin = offset;
            }
            step.setElevation(step.getElevation() - (i - 1));
            binding.progressBarStepsLayout.addView(step, params);
        }

        // Called after every step is added, so a listener sees the finished layout.
        if (listener != null) {
            listener.finishedInitializing();
        }

    }

    /**
     * One past the last step makes the forward path skip all lookups beyond the last child and
     * stretch the bar to finish.
     */
    public void setFinished() {
        setCurrentStep(totalSteps + 1);
    }

    /**
     * Animates the bar in two 1-second phases: first to a stretched width, then back to the new
     * step's position while the step slides left to meet it.
     */
    public final void updateBackgroundProgress(ProgressStep step, int currentStep) {
        // Step 1 starts with no bar, so nothing is animated.
        if (currentStep == 1) return;
        try {
            int startWidth = binding.progressBarView.getWidth();
            int newWidth;
            int endWidth;

            if (currentStep > totalSteps) {
                newWidth = 0;
                // The finishing stretch runs past the background by stepOffset per step; no second
                // phase follows, because the step is null.
                endWidth = binding.progressBarBackground.getWidth() + (stepOffset * currentStep);
            } else {
                // With width 600, stepOffset 54, 4 steps and currentStep 2: singleStepWidth 182,
                // newWidth 182, startWidth the bar width plus 54, endWidth 600 - 3 * 36 = 492.
                int singleStepWidth = (binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1);
                newWidth = (currentStep - 1) * singleStepWidth;
                startWidth = binding.progressBarView.getWidth() + stepOffset;
                endWidth = currentStep < totalSteps ? binding.progressBarStepsLayout.getWidth() - (((totalSteps - currentStep) + 1) * halfStepOffset) : binding.progressBarStepsLayout.getWidth() - stepOffset;
            }
            ValueAnimator animator = ValueAnimator.ofInt(startWidth, endWidth);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.progressBarView.getLayoutParams();
                    params.width = (Integer) valueAnimator.getAnimatedValue();
                    binding.progressBarView.setLayoutParams(params);
                }
            });

            // Copied to a final local so the end listener can use it as the second phase's target.
            final int finalNewWidth = newWidth;

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a real step within range gets the second phase; the finishing call ends
                    // after the first.
                    if (step != null && currentStep <= totalSteps) {
                        ValueAnimator animator = ValueAnimator.ofInt(binding.progressBarView.getWidth(), finalNewWidth);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.progressBarView.getLayoutParams();
                                params.width = (Integer) valueAnimator.getAnimatedValue();
                                binding.progressBarView.setLayoutParams(params);
                            }
                        });
                        animator.setDuration(1000);

                        // Marked Current before it starts sliding toward the bar's new end.
                        step.setState(ProgressStep.ProgressStepState.Current);
                        if (currentStep != totalSteps) {
                            int singleStepWidth = (binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1);
                            int remainingSteps = totalSteps - currentStep;

                            // Distance from the right stack to the step's slot: for currentStep 2
                            // of 4 (182, 36) it is 364 - 72 - 18 = 274, taking step 2 from 456 to
                            // 182.
                            float xOffset = (singleStepWidth * remainingSteps) - (halfStepOffset * remainingSteps) - (halfStepOffset / 2);
                            Animation animation2 = new TranslateAnimation(
                                    0,
                                    -xOffset,
                                    0,
                                    0
                            );
                            animation2.setInterpolator(new AccelerateDecelerateInterpolator());
                            animation2.setDuration(1000);
                            // Fill before is enabled so the translation applies from the start.
                            animation2.setFillEnabled(true);
                            animation2.setFillBefore(true);
                            animation2.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    FrameLayout.LayoutParams stepParams = (FrameLayout.LayoutParams) step.getLayoutParams();
                                    int singleStepWidth = (binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1);
                                    // The margin is moved to the slot the translation reached,
                                    // here 182, so the step stays there once the animation ends.
                                    int leftMargin = singleStepWidth * (currentStep - 1);
                                    stepParams.leftMargin = leftMargin;
                                    step.setLayoutParams(stepParams);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });

                            step.startAnimation(animation2);
                        }

                        // Started after the slide, so the bar shrink and the step slide run
                        // together.
                        animator.start();

                    }
                }
            });
            animator.setDuration(1000);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a caller know that setupView has finished adding the steps.
     */
    public interface StepperListener {
        void finishedInitializing();
    }
}
