/*
 * Sends every stored opening report to the server in one ReportSender request. On success exactly
 * those reports are deleted and the job ends; on failure the job ends asking to be rescheduled.
 * onStopJob cancels an active request and asks for a reschedule.
 */
package com.solravex.tesalocklibrary;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

/**
 * Job for reporting opens to the server
 */

public final class JobReportLockData extends JobService {
    public boolean running = false;
    public ReportSender reportTask;

    @Override
    public final boolean onStartJob(final JobParameters params) {
        running = true;
        final ArrayList<DatabaseSiteOpeningReport> reports = DataBaseHelper
                .getAllReports(this.getBaseContext());
        if (reports.size() > 0) {
            reportTask = new ReportSender(reports);
            reportTask.callback = new ReportSender.ReportSenderCallback() {

                @Override
                public final void onSuccess() {
                    // Deletes only the list read at start, so reports stored while the request ran
                    // stay for a later run.
                    DataBaseHelper.deleteReports(JobReportLockData.this.getBaseContext(), reports);
                    JobReportLockData.this.jobFinished(params, false);
                    running = false;
                }

                @Override
                public final void onFailure() {
                    running = false;
                    JobReportLockData.this.jobFinished(params, true);
                }
            };
            reportTask.execute();
            return true;
        } else {
            // No reports means nothing to send, so the job is finished at once.
            return false;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        boolean wasRunning = this.running;
        if (wasRunning) {
            if (reportTask != null && !reportTask.isCancelled()) {
                reportTask.cancel(true);
            }
        }

        jobFinished(params, wasRunning);
        return wasRunning;
    }
}
