package com.solravex.tesalocklibrary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Uploads the lock opening reports; tells its listener and callback how it went. */
class ReportTask extends ApiRequest {

    public interface TaskResponseListener {
        void onSuccess(ArrayList<DatabaseSiteOpeningReport> reports);
    }

    public interface ReportCallback {
        void onSendSucceeded();

        void onScheduleNeeded();
    }

    public final ArrayList<DatabaseSiteOpeningReport> reports;
    public TaskResponseListener listener;
    public ReportCallback callback;

    public ReportTask(ArrayList<DatabaseSiteOpeningReport> reports) {
        super("report", WebServiceTask.HttpMethod.POST, true);
        this.reports = reports;
    }

    /** The reports as {"reports": [...]}. */
    public static JSONObject body(ArrayList<DatabaseSiteOpeningReport> reports) {
        JSONArray array = new JSONArray();
        for (DatabaseSiteOpeningReport report : reports) {
            array.put(report.toJson());
        }
        JSONObject body = new JSONObject();
        try {
            body.put("reports", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        return send(body(reports));
    }

    @Override
    public void onPostExecute(Object result) {
        if (isSuccessful((JSONObject) result)) {
            if (listener != null) {
                listener.onSuccess(reports);
            }
            if (callback != null) {
                callback.onSendSucceeded();
            }
        } else if (callback != null) {
            callback.onScheduleNeeded();
        }
    }
}
