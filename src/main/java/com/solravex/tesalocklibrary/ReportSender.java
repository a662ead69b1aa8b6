package com.solravex.tesalocklibrary;

import org.json.JSONObject;

import java.util.ArrayList;

/** Uploads the lock opening reports for the report job. */
class ReportSender extends ApiRequest {

    public interface ReportSenderCallback {
        void onSuccess();

        void onFailure();
    }

    public final ArrayList<DatabaseSiteOpeningReport> reports;
    public ReportSenderCallback callback;

    public ReportSender(ArrayList<DatabaseSiteOpeningReport> reports) {
        super("report", WebServiceTask.HttpMethod.POST, true);
        this.reports = reports;
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        return send(ReportTask.body(reports));
    }

    @Override
    public void onPostExecute(Object result) {
        if (callback == null) {
            return;
        }
        if (isSuccessful((JSONObject) result)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
