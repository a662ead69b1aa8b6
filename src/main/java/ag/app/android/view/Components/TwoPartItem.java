/*
 * Shows a purchase entry as a header above a name and amount pair, with optional sub-item lines
 * beneath. The constructor inflates the layout, requires all five text views and sets their fonts:
 * bold header, medium item, regular sub-items. Callers fill the views through one of the setupView
 * overloads, which take plain strings, a BillItem or a RoomServiceItem. Only the BillItem and
 * RoomServiceItem paths change visibility, and only the BillItem path changes layout constraints.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.SubItem;
import ag.app.android.Model.PoS.roomService.RoomServiceItem;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PurchaseItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Body component for showing the purchase information in two parts, header to divide. split by a colon and displayed in two columns
 */
public class TwoPartItem extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    /**
     * Assigned only when every view is found. Its rootView is the ConstraintLayout that the
     * BillItem setup rewires.
     */
    public final PurchaseItemBinding binding;

    public TwoPartItem(Context context) {
        this(context, null);
    }

    public TwoPartItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.purchase_item, this, false);
        addView(view);
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.header_text;
        // Each step records missingId first, so the thrown message names the first view that was
        // absent.
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.header_text);
        if (headerText != null) {
            missingId = R.id.item_content;
            TextView itemContent = (TextView) ViewBindings.findChildViewById(view, R.id.item_content);
            if (itemContent != null) {
                missingId = R.id.item_name;
                TextView itemName = (TextView) ViewBindings.findChildViewById(view, R.id.item_name);
                if (itemName != null) {
                    missingId = R.id.sub_item_content;
                    TextView subItemContent = (TextView) ViewBindings.findChildViewById(view, R.id.sub_item_content);
                    if (subItemContent != null) {
                        missingId = R.id.sub_item_name;
                        TextView subItemName = (TextView) ViewBindings.findChildViewById(view, R.id.sub_item_name);
                        if (subItemName != null) {
                            binding = new PurchaseItemBinding((ConstraintLayout) view, headerText, itemContent, itemName,
                                    subItemContent, subItemName);
                            if (isInEditMode()) {
                                return;
                            }

                            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
                            fontProvider.setPoppinsMedium(binding.itemName);
                            fontProvider.setPoppinsMedium(binding.itemContent);
                            fontProvider.setPoppinsRegular(binding.subItemName);
                            fontProvider.setPoppinsRegular(binding.subItemContent);
                            fontProvider.setPoppinsBold(binding.headerText);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Add 2 sides to the item view.
     * Order of colon organized.
     * @param itemName
     * @param itemContent
     */
    public void setupView(String itemName, String itemContent) {
        // Passes nulls, so the header and sub-item views keep whatever text they already had.
        setupView(null, itemName, itemContent, null, null);
    }

    /**
     * A null header or sub-item argument leaves that view as it is, while itemName and content are
     * always set, even when null. Visibility is never changed here.
     */
    public void setupView(String headerItem, String itemName, String content, String subItemName, String subContent) {
        if (headerItem != null) {
            binding.headerText.setText(headerItem);
        }
        binding.itemName.setText(itemName);
        binding.itemContent.setText(content);
        if (subItemName != null) {
            binding.subItemName.setText(subItemName);
        }
        if (subContent != null) {
            binding.subItemContent.setText(subContent);
        }
    }

    public void setupView(BillItem billItem) {
        // A non-blank header gets a colon, so "Drinks" becomes "Drinks:", and is made visible. A
        // blank header leaves the header view untouched.
        if (!TextUtils.isBlank(billItem.getHeader())) {
            binding.headerText.setText(billItem.getHeader() + ":");
            binding.headerText.setVisibility(View.VISIBLE);
        }
        binding.itemName.setText(billItem.getDescription());
        binding.itemContent.setText(TextUtils.getPriceString(billItem.getPrioritizedAmount()));

        // Cloning copies the root's current constraints, so only the top link of item_name
        // changes. It now sits 16dp below header_text, whether or not the header was shown.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootView);
        constraintSet.connect(R.id.item_name, ConstraintSet.TOP, R.id.header_text, ConstraintSet.BOTTOM, Utils.convertDpToPixel(16, getContext()));
        constraintSet.applyTo(binding.rootView);

        // Names and amounts are built as two parallel strings with one line per sub-item, so each
        // name lines up with its amount across the two columns. Every line, including the last,
        // ends with a newline.
        if (!Utils.isCollectionEmpty(billItem.getSubItems())) {
            StringBuilder nameNewLineString = new StringBuilder();
            StringBuilder contentNewLineString = new StringBuilder();
            binding.subItemName.setVisibility(View.VISIBLE);
            binding.subItemContent.setVisibility(View.VISIBLE);

            for (SubItem subItem: billItem.getSubItems()) {
                try {
                    // Skips only entries with no description and an amount of zero or less. For
                    // example, an entry with amount 0 and description "Ice" is still listed.
                    // Amounts are appended as plain numbers, not through getPriceString.
                    if (!(subItem.getPrioritizedAmount() <= 0.0 && subItem.getDescription() == null)) {
                        nameNewLineString.append(subItem.getDescription());
                        nameNewLineString.append("\n");
                        contentNewLineString.append(subItem.getPrioritizedAmount());
                        contentNewLineString.append("\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            binding.subItemName.setText(nameNewLineString.toString());
            binding.subItemContent.setText(contentNewLineString.toString());
        }




    }

    public void setupView(RoomServiceItem serviceItem) {
        if (!TextUtils.isBlank(serviceItem.getHeader())) {
            binding.headerText.setText(serviceItem.getHeader() + ":");
            binding.headerText.setVisibility(View.VISIBLE);
        }
        // The item name is hidden and the price goes into subItemContent; that view's visibility
        // is not changed here.
        binding.itemName.setVisibility(GONE);        binding.subItemContent.setText(TextUtils.getPriceString(serviceItem.getPrice()));


    }



}
