package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the app's workers with their dependencies (the role of Hilt's worker factory). The DI
 * graph registers one creator per worker class name; for any other class this returns null, and
 * WorkManager then builds the worker through its (Context, WorkerParameters) constructor.
 */
public final class AppWorkerFactory extends WorkerFactory {
  public interface Creator {
    ListenableWorker create(Context context, WorkerParameters params);
  }

  public final Map<String, Creator> creators = new HashMap<>();

  @Override
  public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters params) {
    Creator creator = creators.get(workerClassName);
    return creator == null ? null : creator.create(context, params);
  }
}
