/*
 * Fetches a plan by id with a GET to plan/ plus the id, decodes its Plan field from hex into bytes
 * and reports the outcome to the listener. A static flag shows whether any plan request is
 * running.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlanRequest extends ApiRequest {
    /**
     * Static, so every instance shares it; send sets it at the start and clears it at the end.
     */
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);

    public interface PlanListener{
        void onSuccess(byte[] parsedBinaryData);
        void onFailure();
    }
    public PlanListener listener;
    public PlanRequest(String id) {
        super("plan/"+id, WebServiceTask.HttpMethod.GET, true);
    }

    @Override
    public final JSONObject send(JSONObject... params){
        inProgress.set(true);
        boolean result = false;
        JSONObject ret = super.send(params);
        // An array response is wrapped under the empty key; its first element holds the plan.
        if (ret.has("")) {
            try {
                JSONArray jsonArray = ret.getJSONArray("");
                ret = jsonArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // A missing Plan key throws here, which skips onSuccess and leads to onFailure.
            String data = ret.getString("Plan");
            byte[] parsedBinaryData = HexManager.hexStringToByteArray(data);

            if(this.listener != null){
                this.listener.onSuccess(parsedBinaryData);
                result = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a listener neither callback fires, even when the plan was decoded.
        if(!result && this.listener != null){
            this.listener.onFailure();
        }
        inProgress.set(false);
        return ret;
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        return send(params);
    }
}
