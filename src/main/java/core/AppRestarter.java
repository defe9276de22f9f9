/*
 * Builds a restart-task intent from the package's launch intent, starts it, then kills its own
 * process.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/** Starts the app over: its launcher activity in a fresh task, then this process ends. */
public final class AppRestarter {
    private AppRestarter() {
    }

    public static void restart(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // makeRestartActivityTask clears the task and starts the component as its root; the
        // process is killed only after the start request has been sent.
        context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        Process.killProcess(Process.myPid());
    }
}
