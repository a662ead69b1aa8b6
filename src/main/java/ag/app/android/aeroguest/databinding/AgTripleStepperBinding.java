/*
 * Holds the thirteen views of a three-row stepper: one header text, and for each row a minus icon,
 * a number, a plus icon and a label text. It performs no lookup; every view comes from the
 * constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class AgTripleStepperBinding {
    public final TextView agTripleStepperHeaderTextView;
    public final ImageView agTripleStepperMinusSign1;
    public final ImageView agTripleStepperMinusSign2;
    public final ImageView agTripleStepperMinusSign3;
    public final TextView agTripleStepperNumber1;
    public final TextView agTripleStepperNumber2;
    public final TextView agTripleStepperNumber3;
    public final ImageView agTripleStepperPlusSign1;
    public final ImageView agTripleStepperPlusSign2;
    public final ImageView agTripleStepperPlusSign3;
    public final TextView agTripleStepperTextView1;
    public final TextView agTripleStepperTextView2;
    public final TextView agTripleStepperTextView3;

    /**
     * Arguments are grouped by kind, not by row: header, three minus icons, three numbers, three
     * plus icons, then three labels. The fourth ImageView argument therefore becomes PlusSign1,
     * not a minus icon. Same-typed arguments swap without a compile error.
     */
    public AgTripleStepperBinding(TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView5, TextView textView6, TextView textView7) {
        this.agTripleStepperHeaderTextView = textView;
        this.agTripleStepperMinusSign1 = imageView;
        this.agTripleStepperMinusSign2 = imageView2;
        this.agTripleStepperMinusSign3 = imageView3;
        this.agTripleStepperNumber1 = textView2;
        this.agTripleStepperNumber2 = textView3;
        this.agTripleStepperNumber3 = textView4;
        this.agTripleStepperPlusSign1 = imageView4;
        this.agTripleStepperPlusSign2 = imageView5;
        this.agTripleStepperPlusSign3 = imageView6;
        this.agTripleStepperTextView1 = textView5;
        this.agTripleStepperTextView2 = textView6;
        this.agTripleStepperTextView3 = textView7;
    }
}
