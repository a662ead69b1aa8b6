package ag.app.android.view.Base;

import ag.app.android.view.Components.MinibarItem;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarItemStepperListener;

import android.view.View;

/**
 * Click listener of a minibar item's add button (caller's id 1): the item's stepper shows with one
 * unit taken, and every later change recounts the total.
 */
public final class BaseActivity$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final BaseFragment f$0;
    public final MinibarItem f$1;
    public final int f$2;

    public BaseActivity$$ExternalSyntheticLambda1(BaseFragment fragment, MinibarItem item, int classId) {
        this.f$0 = fragment;
        this.f$1 = item;
        this.f$2 = classId;
    }

    @Override
    public final void onClick(View view) {
        MinibarFragment fragment = (MinibarFragment) this.f$0;
        MinibarItem item = this.f$1;
        item.getStepper().setListener(new MinibarItemStepperListener(fragment, item));
        item.isStepperVisible(true);
        item.getStepper().setValue(1);
        fragment.calculateTotal();
    }
}
