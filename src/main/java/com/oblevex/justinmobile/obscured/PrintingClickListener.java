/*
 * On each dialog click, throws and catches a NullPointerException and prints its stack trace; the
 * dialog is not dismissed.
 */
package com.oblevex.justinmobile.obscured;

import android.content.DialogInterface;

final class PrintingClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                throw null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
