package com.talratia.taz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.Context;
import android.os.Build;

import com.talratia.tas.tas;

/**
 * The SDK's background work: each run starts the native core's background operations (the
 * periodic checks). From Android 8 background services are limited, so it runs as a scheduled job
 * (TasJobScheduler); before that it is a started service.
 */
public class TasService extends JobService {

    public static boolean useJobService(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        tas.TasStartBackgroundOps();
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        tas.TasStartBackgroundOps();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
