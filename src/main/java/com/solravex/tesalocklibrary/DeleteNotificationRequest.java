/*
 * Issues a DELETE on notification/ followed by this device's id, which is read when the request is
 * built.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

class DeleteNotificationRequest extends ApiRequest {
    public DeleteNotificationRequest(Context ctx) {
        super("notification/"+DeviceUtils.getDeviceId(ctx), WebServiceTask.HttpMethod.DELETE, true);
    }
}
