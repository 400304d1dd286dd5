/*
 * Asks at runtime for permission to post notifications, on API 33 and above, when it is not
 * already granted. The request is only sent when the context is a FragmentActivity, and it uses
 * request code 88. The matching result callback has an empty body.
 */
package app.utils;

import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationPermissions {
  public static final void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults) {
  }

  public static final void requestNotificationPermission(Context context) {
    if (context != null) {
      List missing = new ArrayList();
      // A nonzero result from checkSelfPermission means not granted. Below API 33 nothing is
      // added, so no request is made.
      if (isAndroid13OrLater() && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
        missing.add("android.permission.POST_NOTIFICATIONS");
      }

      int size = missing.size();
      // Contexts that are not a FragmentActivity skip the request without any signal to the
      // caller.
      if (size > 0 && context instanceof FragmentActivity) {
        ActivityCompat.requestPermissions((FragmentActivity)context, (String[])missing.toArray(new String[size]), 88);
      }
    }

  }

  private static final boolean isAndroid13OrLater() {
    return Build.VERSION.SDK_INT >= 33;
  }
}
