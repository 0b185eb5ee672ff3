// Plain stand-in for an analytics transport internal (the JobScheduler service of Firebase's
// transport runtime), held only by a shipped build: this build has no event store to upload from,
// so a started job has no work left and ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job service that the transport runtime schedules its uploads on. */
public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // false: the job is done, nothing runs in the background for it.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
