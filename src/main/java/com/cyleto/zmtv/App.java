package com.cyleto.zmtv;

import android.os.Build;

import androidx.work.Configuration;

import checks.Preconditions;

import app.config.HostConfig;

import device.DeviceIdentity;

import di.BaseApplication;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import startup.AppInitializer;

import work.AppWorkerFactory;

import workmanager.WorkContinuationImpl;
import workmanager.WorkManagerImpl;

import workrequest.Constraints;
import workrequest.NetworkType;
import workrequest.PeriodicWorkRequest;
import workrequest.WorkRequest;

/**
 * The application supplies its own WorkManager configuration, so workers are created by
 * workerFactory.
 */
public final class App extends BaseApplication implements Configuration.Provider {
  public final String logTag = "App";

  public AppWorkerFactory workerFactory;

  @Override
  public final Configuration getWorkManagerConfiguration() {
    Configuration.Builder builder = new Configuration.Builder();
    AppWorkerFactory workerFactory = this.workerFactory;
    // workerFactory must be assigned before WorkManager asks for its configuration. Otherwise this
    // throws.
    if (workerFactory == null) {
      Preconditions.throwUninitializedPropertyAccessException("workerFactory");
      throw null;
    }
    builder.mWorkerFactory = workerFactory;
    builder.mLoggingLevel = 3;
    return new Configuration(builder);
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    HostConfig hostConfig = HostConfig.INSTANCE;
    // The channel id is resolved before any other startup work in this method.
    HostConfig.channelId = DeviceIdentity.resolveChannelId(this);

    new AppInitializer(getApplicationContext());
    Logger2.withTag(logTag).log("App Created");

    Constraints.Builder constraintsBuilder = new Constraints.Builder();
    // Periodic work runs only while a network connection is available.
    constraintsBuilder.requiredNetworkType = NetworkType.CONNECTED;
    Constraints constraints = new Constraints(constraintsBuilder);

    TimeUnit unit = TimeUnit.HOURS;
    WorkRequest.Builder periodicityBuilder = new PeriodicWorkRequest.Builder();
    periodicityBuilder.workSpec.constraints = constraints;
    PeriodicWorkRequest workRequest = (PeriodicWorkRequest) periodicityBuilder.build();
    // The periodic sync is enqueued only on API 26 and above. Older devices never schedule it.
    if (Build.VERSION.SDK_INT >= 26) {
      String name = "MediaSynchronizer";
      WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());
      Objects.requireNonNull(workManager);
      // Enqueued under the fixed unique name "MediaSynchronizer". The policy argument decides what
      // happens to an existing request with that name.
      new WorkContinuationImpl(workManager, name, 1, Collections.singletonList(workRequest), null).enqueue();
    }
  }
}
