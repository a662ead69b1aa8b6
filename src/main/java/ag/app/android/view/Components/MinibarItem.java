package ag.app.android.view.Components;

import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.MinibarItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * One minibar product: picture, name, description and price, with an add button that gives way to
 * a stepper for the number taken.
 */
public class MinibarItem extends LinearLayout {
    public final MinibarItemBinding binding;
    private MinibarItemModel model;

    public MinibarItem(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.minibar_item, this, false);
        addView(root);
        binding = new MinibarItemBinding(root.findViewById(R.id.add_item), root.findViewById(R.id.add_item_text),
                root.findViewById(R.id.price), root.findViewById(R.id.product_description),
                root.findViewById(R.id.product_image), root.findViewById(R.id.product_name),
                root.findViewById(R.id.stepper), (MotionLayout) root);
    }

    public MinibarItemModel getModel() {
        return model;
    }

    public void setModel(MinibarItemModel model) {
        this.model = model;
    }

    public void setProductName(String name) {
        binding.productName.setText(name);
    }

    public void setPriceText(String price) {
        binding.price.setText(price);
    }

    public void setDescription(String description) {
        binding.productDescription.setText(description);
    }

    public ImageView getProductImage() {
        return binding.productImage;
    }

    public AgSingleStepper getStepper() {
        return binding.stepper;
    }

    public CardView getAddItem() {
        return binding.addItem;
    }

    public void setAddItemText(String text) {
        binding.addItemText.setText(text);
    }

    public void setStepperLimits(int min, int max) {
        binding.stepper.setMinimumThreshold(min);
        binding.stepper.setMaxValue(max);
    }

    /**
     * The stepper and the add button take turns: one shows while the other hides.
     */
    public void isStepperVisible(boolean visible) {
        binding.stepper.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.addItem.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public int getStepperValue() {
        return binding.stepper.getVisibility() == View.VISIBLE ? binding.stepper.getValue() : 0;
    }

    public double getPriceForItem() {
        return model.getPriceForItem();
    }

    public MinibarItemModel getItemForPurchaseRequest() {
        return model;
    }
}
