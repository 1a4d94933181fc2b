package com.renbelio;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

public class ScheduledJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // The work runs in SyncJobService, enqueued as a job, since Android 8 refuses a background
        // service start. Returning false tells the system this job has already finished.
        SyncJobService.enqueueWork(this, new Intent(this, SyncJobService.class));

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }


}
