package ag.app.android.view.Base;

import ag.app.android.view.Components.MinibarItem;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarItemStepperListener;

import android.view.View;

/**
 * Click listener of a minibar item's add button (caller's id 1): the item's stepper shows with one
 * unit taken, and every later change recounts the total.
 */
public final class MinibarAddItemClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final MinibarItem item;
    public final int classId;

    public MinibarAddItemClickListener(BaseFragment fragment, MinibarItem item, int classId) {
        this.fragment = fragment;
        this.item = item;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        MinibarFragment fragment = (MinibarFragment) this.fragment;
        MinibarItem item = this.item;
        item.getStepper().setListener(new MinibarItemStepperListener(fragment, item));
        item.isStepperVisible(true);
        item.getStepper().setValue(1);
        fragment.calculateTotal();
    }
}
