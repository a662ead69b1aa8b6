/*
 * Scroll listener that hides or shows the navbar title as the contact-information title scrolls
 * out of view. The fragment is stored as an Object and cast on every scroll event. While the
 * in-page title is visible, the navbar text is hidden. Otherwise the navbar is given the localized
 * contact-information string and its text is shown.
 */
package com.brivono.fs.trframework;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

public final class ContactInformationTitleScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object fragment;

    public ContactInformationTitleScrollListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final ContactInformationFragment fragment = (ContactInformationFragment) this.fragment;
        final Rect rect = new Rect();
        fragment.binding.nestedScrollView.getHitRect(rect);
        // This returns true while any part of the title is on screen and false once it has
        // scrolled fully out of view.
        if (fragment.binding.contactInformationTitle.getLocalVisibleRect(rect)) {
            fragment.listener.showText(false, false);
        } else {
            fragment.listener.setNavbarTitleBody(Utils.getString(fragment.getContext(),
                    R.string.profile_travelIdentity_contactInformation));
            fragment.listener.showText(true, true);
        }
    }
}
