/*
 * Application class that, on startup, stores the device's channel id, creates the app initializer
 * and schedules a periodic MediaSynchronizer job. It also gives WorkManager a configuration that
 * uses the injected worker factory with debug logging. workerFactory must be assigned before
 * WorkManager asks for that configuration, or the request throws.
 */
package com.cyleto.zmtv;

import android.os.Build;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;

import kotlin.jvm.internal.Intrinsics;

import app.config.HostConfig;

import device.DeviceIdentity;

import di.BaseApplication;

import com.cyleto.zmtv.worker.MediaSynchronizer;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import startup.AppInitializer;

import work.AppWorkerFactory;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

public final class App extends BaseApplication implements Configuration.Provider {
  public final String logTag = "App";

  /**
   * Assigned from outside this class; if it is still null, getWorkManagerConfiguration throws an
   * uninitialized-property exception.
   */
  public AppWorkerFactory workerFactory;

  /** How often the launcher's media rows are synchronised. */
  public static final long SYNC_PERIOD_HOURS = 12;

  @Override
  public final Configuration getWorkManagerConfiguration() {
    Configuration.Builder builder = new Configuration.Builder();
    AppWorkerFactory workerFactory = this.workerFactory;
    if (workerFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
      throw null;
    }
    builder.setWorkerFactory(workerFactory);
    builder.setMinimumLoggingLevel(Log.DEBUG);
    return builder.build();
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    // Done before AppInitializer is built, so the channel id is already set for the rest of
    // startup.
    HostConfig.channelId = DeviceIdentity.resolveChannelId(this);

    new AppInitializer(getApplicationContext());
    Timber.tag(logTag).d("App Created");

    Constraints.Builder constraintsBuilder = new Constraints.Builder();
    // The sync only runs while a network connection is available.
    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
    Constraints constraints = constraintsBuilder.build();

    // WorkManager runs the job at most once per 12-hour period, and only when the constraints are
    // met.
    WorkRequest.Builder periodicityBuilder = new PeriodicWorkRequest.Builder(MediaSynchronizer.class, SYNC_PERIOD_HOURS, TimeUnit.HOURS);
    periodicityBuilder.setConstraints(constraints);
    PeriodicWorkRequest workRequest = (PeriodicWorkRequest) periodicityBuilder.build();
    // Scheduled only on API 26 and above; on older versions no sync is set up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String name = "MediaSynchronizer";
      WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());
      Objects.requireNonNull(workManager);
      // KEEP under a fixed unique name leaves any sync that is already scheduled in place, so
      // repeated launches neither add duplicates nor reset its timer.
      new WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest), null).enqueue();
    }
  }
}
