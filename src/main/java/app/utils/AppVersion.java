/*
 * Reads the installed package's version name and version code from the package manager and wraps
 * them in an immutable value that can render itself as a display string. `fromContext` forwards to
 * the companion's `loadInfo`. On API 33 and above, `loadInfo` passes the lookup flags as a flags
 * object; below that it passes a plain int. If the lookup throws for any reason, `loadInfo`
 * returns null, so callers of either entry point must handle null.
 */
package app.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

public final class AppVersion {
  public static final Companion Companion = new Companion(null);
  private final long versionCode;
  private final String versionName;

  public AppVersion(String versionName, long versionCode) {
    this.versionName = versionName;
    this.versionCode = versionCode;
  }

  public static final AppVersion fromContext(Context context) {
    return AppVersion.Companion.loadInfo(context);
  }

  public final String describe() {
    // For example, name "1.4" and code 27 give "1.4 (27)".
    return this.versionName + " (" + this.versionCode + ")";
  }

  public final String getVersionName() {
    return this.versionName;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final AppVersion loadInfo(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      AppVersion info;
      try {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        if (Build.VERSION.SDK_INT >= 33) {
          packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
        } else {
          //noinspection deprecation
          packageInfo = packageManager.getPackageInfo(packageName, 0);
        }

        // PackageInfoCompat reads the long version code where the platform has one and the int
        // code otherwise, so one field serves all API levels.
        info = new AppVersion(packageInfo.versionName, PackageInfoCompat.getLongVersionCode(packageInfo));
      } catch (Exception e) {
        info = null;
      }

      return info;
    }
  }
}
