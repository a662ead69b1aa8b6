package com.solravex.tesalocklibrary;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Vibrator;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This class handles the completion of a lock opening task.
 */

class LockOpenCompletionHandler implements BluetoothTaskWithExtra.OnCompletion {

    //Members
    public final TESALockCompletionCallback callback;
    public final Context context;
    public final LockInfo lockInfo;


    /**
     * This is the constructor that initialize the members.
     * @param context with which it is being used
     * @param lockInfo of the opened lock
     * @param callback to set
     */
    public LockOpenCompletionHandler(Context context, LockInfo lockInfo, TESALockCompletionCallback callback) {
        this.context = context;
        this.lockInfo = lockInfo;
        this.callback = callback;
    }

    /**
     * Stores and reports the opening data, vibrates according to the result and notifies the callback.
     *
     * @param response of the bluetooth task
     * @param result the LockOpenResponse of the lock
     */
    @Override
    public void onCompletion(BluetoothTask.BluetoothTaskResponse response, Object result) {

        //Generate vibration
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        LockOpenResponse openResponse = (LockOpenResponse) result;
        //Check if there is anything else except the response to save
        if (openResponse.source != LockOpenStatus.TIMED_OUT && openResponse.extra != null && openResponse.extra.length > 0) {
            //Save report
            DatabaseSiteOpeningReport report = new DatabaseSiteOpeningReport(lockInfo.siteId, openResponse);
            DataBaseHelper db = new DataBaseHelper(context);
            //DATABASE
            try {
                db.getReportDao().createOrUpdate(report);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            //Close database
            db.close();

            //Get all stored reports
            final ArrayList<DatabaseSiteOpeningReport> reports = DataBaseHelper.getAllReports(context);

            //Get report task
            ReportTask reportTask = new ReportTask(reports);
            reportTask.callback = new ReportTask.ReportCallback() {

                @Override
                public void onSendSucceeded() {
                    DataBaseHelper.deleteReports(context, reports);
                }

                @Override
                public void onScheduleNeeded() {
                    ComponentName serviceName = new ComponentName(context, JobReportLockData.class);
                    JobInfo.Builder builder = new JobInfo.Builder(12, serviceName)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .setMinimumLatency(30000);

                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(
                            Context.JOB_SCHEDULER_SERVICE);
                    jobScheduler.schedule(builder.build());
                }
            };

            //Execute task
            reportTask.execute();
        }

        //Change vibration based on response result
        if (openResponse.source == LockOpenStatus.OPEN_OK)
            //Vibrate for 250 milliseconds
            v.vibrate(250);
        else {
            //Vibrate for 250 milliseconds
            v.vibrate(250);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //Vibrate for 250 milliseconds
            v.vibrate(250);
        }

        //Call callback
        callback.onResponseReceived(response, openResponse.source, openResponse.message);

    }
}
