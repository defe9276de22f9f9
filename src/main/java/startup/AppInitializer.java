/*
 * Sets HostConfig's debug flag, device id and session id in the constructor, so it must run before
 * anything reads them. The device id is the Android ID, or an empty string when the system returns
 * none. The session id is a colon-separated MAC address. It comes from the first network interface
 * with a six-byte hardware address, or is otherwise built from the device id's hash.
 */
package startup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import app.config.HostConfig;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Fills the device identity in HostConfig at start: the MAC address that the screens show and the
 * requests carry as the session id, the device id, and the debug flag.
 */
public final class AppInitializer {
  public AppInitializer(Context context) {
    HostConfig.isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    HostConfig.deviceId = androidId(context);
    // sessionId is derived from deviceId, so it must be set after it.
    HostConfig.sessionId = macAddress(HostConfig.deviceId);
  }

  @SuppressLint("HardwareIds")
  private static String androidId(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return id == null ? "" : id;
  }

  /** The first hardware address of a network interface; else one derived from the device id. */
  private static String macAddress(String deviceId) {
    byte[] address = null;
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        byte[] hardware = nif.getHardwareAddress();
        // Only six-byte addresses are taken; interfaces with no hardware address or another length
        // are skipped.
        if (hardware != null && hardware.length == 6) {
          address = hardware;
          break;
        }
      }
    } catch (Exception ignored) {
      // No interface can be read: the address comes from the device id below.
    }
    if (address == null) {
      address = new byte[6];
      // Masking to an unsigned 32-bit value means only the last four bytes carry hash bits, and
      // the first two stay zero. A hash of 0x12345678, for example, gives 00:00:12:34:56:78.
      long hash = deviceId.hashCode() & 0xffffffffL;
      for (int i = 5; i >= 0; i--, hash >>= 8) {
        address[i] = (byte) hash;
      }
    }
    StringBuilder mac = new StringBuilder();
    for (byte b : address) {
      // Each byte prints as two uppercase hex digits, and negative bytes print unsigned. The colon
      // goes before every byte except the first.
      mac.append(mac.length() == 0 ? "" : ":").append(String.format(Locale.ROOT, "%02X", b));
    }
    return mac.toString();
  }
}
