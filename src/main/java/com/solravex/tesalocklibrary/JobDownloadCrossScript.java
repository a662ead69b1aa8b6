/*
 * Downloads the cross script for a site whose script is still pending, as a scheduled job.
 * onStartJob only checks that such a site exists and hands the work to a DownloadThread, which
 * waits while another PlanRequest is in progress, reloads the pending site and starts a
 * PlanRequest whose listener stores the bytes, marks the script loaded, clears the link and saves
 * the site. The running flag is shared by the thread, the listener and onStopJob, which cancels
 * the request and interrupts the thread.
 */
package com.solravex.tesalocklibrary;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.sql.SQLException;

/**
 * Download cross script for sites which had failure and for new ones when added
 */

public class JobDownloadCrossScript extends JobService {
    public DownloadThread downloadThread = null;
    public PlanRequest crossScriptTask;
    public boolean running = false;

    @Override
    public final boolean onStartJob(JobParameters params) {
        // This lookup only decides whether to start; the thread loads the site again because the
        // pending state can change before it runs.
        DatabaseSite site = DataBaseHelper.loadPendingCrossScriptSite(this.getBaseContext());
        if (site != null) {
            running = true;
            downloadThread = new DownloadThread(params);
            downloadThread.start();
        } else {
            return false;
        }
        // Returning true tells the system work continues on the thread, so jobFinished must be
        // called from there later.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // The job asks to be rescheduled, through both jobFinished and the return value, only if a
        // download was under way.
        boolean wasRunning = this.running;
        if (wasRunning) {
            if (crossScriptTask != null && !crossScriptTask.isCancelled()) {
                crossScriptTask.cancel(true);
            }
        }

        if (downloadThread != null && !downloadThread.isInterrupted()) {
            downloadThread.interrupt();
        }

        jobFinished(params, wasRunning);
        return wasRunning;
    }

    public class DownloadThread extends Thread {

        public final JobParameters jobParams;

        public DownloadThread(JobParameters params) {
            jobParams = params;
        }

        @Override
        public final void run() {
            DatabaseSite pending = DataBaseHelper.loadPendingCrossScriptSite
                    (JobDownloadCrossScript.this.getBaseContext());
            if (pending == null) {
                running = false;
                JobDownloadCrossScript.this.jobFinished(jobParams, false);
                return;
            } else {
                running = true;
            }

            // An interrupt during the sleep only sets failed; the loop still waits until no
            // request is in progress, then the thread returns without downloading.
            boolean failed = false;
            // wait until no other cross script download is in progress
            while (PlanRequest.inProgress.get()) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    failed = true;
                    ex.printStackTrace();
                }
            }
            if (failed) {
                return;
            }
            // Reloaded after the wait because a download that just finished may have completed
            // this site.
            final DatabaseSite site = DataBaseHelper.loadPendingCrossScriptSite
                    (JobDownloadCrossScript.this.getBaseContext());
            if (site == null) {
                running = false;
                JobDownloadCrossScript.this.jobFinished(jobParams, false);
                return;
            }

            // Without a link or with the script already loaded, the job ends with no reschedule.
            if (!site.getHasLoadedCrossScript() && site.getCrossScriptLink() != null) {
                {

                    crossScriptTask = new PlanRequest(site.getCrossScriptLink());
                    crossScriptTask.listener = new PlanRequest.PlanListener() {

                        @Override
                        public final void onSuccess(byte[] result) {
                            DataBaseHelper dbHelper = new DataBaseHelper(JobDownloadCrossScript.this.getBaseContext());
                            try {
                                // The site is fetched again because it can change during the
                                // download; if its link has been cleared meanwhile, the result is
                                // discarded.
                                DatabaseSite updated = dbHelper.findSite
                                        (site.getRemoteId(), true);
                                //double check for site to be still pending for cross script
                                if (updated != null && updated.getCrossScriptLink() != null) {

                                    // An empty result keeps any stored script, yet the site is
                                    // still marked loaded and its link cleared.
                                    if(result.length > 0)
                                    {
                                        updated.setCrossScript(result);
                                    }

                                    updated.markCrossScriptLoaded();
                                    updated.clearCrossScriptLink();

                                    dbHelper.saveSite(updated);
                                }
                                JobDownloadCrossScript.this.jobFinished(jobParams, false);
                            } catch (SQLException e) {
                                e.printStackTrace();
                                // Only a database error asks for a reschedule; success, and a site
                                // no longer pending, do not.
                                JobDownloadCrossScript.this.jobFinished(jobParams, true);
                            }
                            running = false;
                        }

                        @Override
                        public final void onFailure() {
                            // A failed download asks the system to reschedule the job.
                            JobDownloadCrossScript.this.jobFinished(jobParams, true);
                            running = false;
                        }
                    };
                    crossScriptTask.execute();
                }
            } else {
                running = false;
                JobDownloadCrossScript.this.jobFinished(jobParams, false);
            }
        }
    }
}
