/*
 * An abstract AsyncTask that takes ConfigBase inputs, produces an OperationResult and also acts as
 * a TaskCallback for T. All four lifecycle hooks are final, so subclasses cannot override them.
 */
package com.oblevex.justinmobile.obscured;

import android.os.AsyncTask;

public abstract class MessageTask<T>extends AsyncTask<ConfigBase, Void, OperationResult> implements TaskCallback<T> {

    public enum Direction {
        NONE,
        INPUT,
        OUTPUT,
    }

    public enum MessageType {
        FRAME,
        INFO,
        ERROR
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final OperationResult doInBackground(ConfigBase... configs) {
        try{ throw null;
        }catch (Exception ex) {
            ex.getMessage();
            throw null;
        }
    }

    @Override
    public final void onPostExecute(OperationResult operationResult) {

    }

    @Override
    public final void onCancelled() {
        throw null;
    }


}
