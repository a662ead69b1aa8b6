/*
 * Dialog listener that cancels the dialog on any click, whichever button was pressed.
 */
package com.oblevex.justinmobile.obscured;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
