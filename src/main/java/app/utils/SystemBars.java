/*
 * Hides and shows a window's status and navigation bars. A single strategy is chosen once, at
 * class load, from the API level. Below API 30 the legacy strategy sets system UI visibility flags
 * on the decor view. From API 30 on, the strategy goes through the WindowInsetsController. The
 * singleton only forwards hide and show to that strategy, and the API 31 variant differs from the
 * API 30 one only in the value returned for non-sticky behavior.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SystemBars {
  public static final SystemBars INSTANCE;
  private static final LegacyImpl impl;

  static {
    SystemBars instance = new SystemBars();
    INSTANCE = instance;
    int sdk = Build.VERSION.SDK_INT;
    LegacyImpl selected;
    // API 31 and above get Api31Impl, exactly 30 gets Api30Impl, and anything older gets the
    // flag-based LegacyImpl.
    if (sdk >= 31) {
      selected = new Api31Impl();
    } else if (sdk == 30) {
      selected = new Api30Impl();
    } else {
      selected = new LegacyImpl();
    }

    impl = selected;
  }

  private SystemBars() {
  }

  // Kotlin default-argument bridge: bit 2 of the mask means "sticky" was omitted
  public static void hideSystemBars$default(SystemBars bars, Window window, boolean sticky, int mask, Object unused) {
    bars.hideSystemBars(window, (mask & 2) != 0 ? false : sticky);
  }

  public final void hideSystemBars(Window window, boolean sticky) {
    Intrinsics.checkNotNullParameter(window, "window");
    impl.applyVisibility(window, sticky);
  }

  public final void showSystemBars(Window window) {
    Intrinsics.checkNotNullParameter(window, "window");
    impl.clearVisibility(window);
  }

  private static class LegacyImpl {
    public LegacyImpl() {
    }

    public void applyVisibility(Window window, boolean sticky) {
      Intrinsics.checkNotNullParameter(window, "window");
      int sdk = Build.VERSION.SDK_INT;
      int flags;
      // The base set is 518 from API 16 on and 2 below. Both bases are even, so a later increment
      // acts like setting the lowest bit.
      if (sdk >= 16) {
        flags = 518;
      } else {
        flags = 2;
      }

      View decorView = window.getDecorView();
      // The resulting values are: sticky on 19+ gives 518|4096 = 4614; non-sticky on 19+ gives
      // 518|3076 = 3590; either mode on 16–18 gives 519 or 518|1025 = 1543; and below 16 both
      // modes give 3.
      if (sticky) {
        if (sdk >= 19) {
          flags |= 4096;
        } else {
          ++flags;
        }
      } else if (sdk >= 19) {
        flags |= 3076;
      } else if (sdk >= 16) {
        flags |= 1025;
      } else {
        ++flags;
      }

      //noinspection deprecation
      decorView.setSystemUiVisibility(flags);
    }

    public void clearVisibility(Window window) {
      Intrinsics.checkNotNullParameter(window, "window");
      //noinspection deprecation
      window.getDecorView().setSystemUiVisibility(0);
    }
  }

  private static class Api30Impl extends LegacyImpl {
    /**
     * Non-sticky hides pass this value as the bars behavior, while sticky hides pass 2.
     */
    private final int behavior = 1;

    @Override
    public void applyVisibility(Window window, boolean sticky) {
      Intrinsics.checkNotNullParameter(window, "window");
      // Lets content lay out behind the bars. It is set again in `clearVisibility`, so showing the
      // bars does not restore fitting.
      window.setDecorFitsSystemWindows(false);
      WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
      // When the decor view returns no controller, nothing is hidden and no error is raised.
      if (controller != null) {
        int barsBehavior;
        if (sticky) {
          barsBehavior = 2;
        } else {
          barsBehavior = this.getBehavior();
        }

        controller.setSystemBarsBehavior(barsBehavior);
        controller.hide(WindowInsets.Type.systemBars());
      }

    }

    @Override
    public void clearVisibility(Window window) {
      Intrinsics.checkNotNullParameter(window, "window");
      window.setDecorFitsSystemWindows(false);
      WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
      if (controller != null) {
        controller.show(WindowInsets.Type.systemBars());
      }

    }

    public int getBehavior() {
      return this.behavior;
    }
  }

  private static final class Api31Impl extends Api30Impl {
    /**
     * Returned by the overridden getter in place of the parent's field; both hold 1.
     */
    private final int behavior2 = 1;

    public Api31Impl() {
    }

    @Override
    public int getBehavior() {
      return this.behavior2;
    }
  }
}
