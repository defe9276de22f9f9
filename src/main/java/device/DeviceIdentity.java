/*
 * Reads the installed package's version name from the package manager. It returns an empty string
 * when the name is null or the package is not found, so callers never receive null.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version as the server knows it: sent as the login's version parameter and compared
 * with the version the server reports.
 */
public final class DeviceIdentity {
  private DeviceIdentity() {
  }

  public static String resolveChannelId(Context context) {
    try {
      String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return version == null ? "" : version;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
