/*
 * Nav bar controls that a hosted fragment can call on its activity to change the title and the add
 * icon.
 */
package ag.app.android.view.Profile.CreditCard;

import ag.app.android.mvp.View;

public interface CardActivityView extends View {
    void showRightActionIcon(boolean shouldShow);

    void setNavBarRightIconClickListener(android.view.View.OnClickListener onClickListener);

    void setNavbarTitleBody(String navbarBodyTitle);
}
