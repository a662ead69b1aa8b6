/*
 * Takes a text view and five MaterialEditText views in its constructor; the instance has no fields
 * or methods.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.MaterialEditText;

import android.widget.TextView;

public final class BillingAddressItemBinding {
    public BillingAddressItemBinding(TextView view, MaterialEditText materialEditText, MaterialEditText materialEditText2, MaterialEditText materialEditText3, MaterialEditText materialEditText4, MaterialEditText materialEditText5) {
    }
}
