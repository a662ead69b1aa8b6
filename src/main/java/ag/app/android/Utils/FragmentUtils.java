/*
 * Shows a bottom sheet dialog through a fragment manager under one fixed tag, so at most one such
 * sheet is open at a time.
 */
package ag.app.android.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class FragmentUtils {

    public static void showBottomSheetFragment(BottomSheetDialogFragment bottomSheetFragment, FragmentManager fragMan) {
        if (bottomSheetFragment == null || fragMan == null) {
            return;
        }
        try {
            String tag = "SheetTag";
            Fragment bottomSheetByTag = fragMan.findFragmentByTag(tag);

            // Skips showing when any fragment already holds "SheetTag" or this sheet is already
            // added. Exceptions from show, such as IllegalStateException after state is saved, are
            // printed and swallowed.
            if (null == bottomSheetByTag && !bottomSheetFragment.isAdded()) {
                bottomSheetFragment.show(fragMan, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
