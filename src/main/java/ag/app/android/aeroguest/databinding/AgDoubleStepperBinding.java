/*
 * Holds the nine views of a two-row stepper: one header text, and for each row a minus icon, a
 * number, a plus icon and a label text. It performs no lookup; every view comes from the
 * constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AgDoubleStepperBinding {
    public final TextView agDoubleStepperHeaderTextView;
    public final ImageView agDoubleStepperMinusSign1;
    public final ImageView agDoubleStepperMinusSign2;
    public final TextView agDoubleStepperNumber1;
    public final TextView agDoubleStepperNumber2;
    public final ImageView agDoubleStepperPlusSign1;
    public final ImageView agDoubleStepperPlusSign2;
    public final TextView agDoubleStepperTextView1;
    public final TextView agDoubleStepperTextView2;

    /**
     * The order is header, both minus icons, both numbers, both plus icons, then both labels, not
     * row by row. Arguments of the same type can be swapped without a compile error, so row 1 and
     * row 2 are easy to cross.
     */
    public AgDoubleStepperBinding(TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, ImageView imageView3, ImageView imageView4, TextView textView4, TextView textView5) {
        this.agDoubleStepperHeaderTextView = textView;
        this.agDoubleStepperMinusSign1 = imageView;
        this.agDoubleStepperMinusSign2 = imageView2;
        this.agDoubleStepperNumber1 = textView2;
        this.agDoubleStepperNumber2 = textView3;
        this.agDoubleStepperPlusSign1 = imageView3;
        this.agDoubleStepperPlusSign2 = imageView4;
        this.agDoubleStepperTextView1 = textView4;
        this.agDoubleStepperTextView2 = textView5;
    }
}
