/*
 * Attaches a BadgeDrawable to an anchor view. Bounds are first taken from the anchor's drawing
 * rect, then the badge is drawn either as the foreground of a custom FrameLayout parent or in the
 * anchor's overlay; detach undoes whichever of the two attach used.
 */
package app.badge;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

public abstract class BadgeUtils {
   public static final boolean USE_COMPAT_PARENT;

   static {
      boolean compat;
      // Below API 18 the compat path is taken and a custom parent is required.
      if (Build.VERSION.SDK_INT < 18) {
         compat = true;
      } else {
         compat = false;
      }

      USE_COMPAT_PARENT = compat;
   }

   public static void attach(BadgeDrawable badge, View anchor, FrameLayout customBadgeParent) {
      updateBounds(badge, anchor, customBadgeParent);
      // The check reads the badge's own parent, not the argument, after updateBounds has passed
      // the argument to updateBadgeCoordinates.
      if (badge.getCustomBadgeParent() != null) {
         badge.getCustomBadgeParent().setForeground(badge);
      } else {
         if (USE_COMPAT_PARENT) {
            throw new IllegalArgumentException("Trying to reference null customBadgeParent");
         }

         anchor.getOverlay().add(badge);
      }

   }

   public static void detach(BadgeDrawable badge, View anchor) {
      if (badge != null) {
         // A null badge is a no-op.
         if (!USE_COMPAT_PARENT && badge.getCustomBadgeParent() == null) {
            anchor.getOverlay().remove(badge);
         } else {
            badge.getCustomBadgeParent().setForeground(null);
         }

      }
   }

   public static void updateBounds(BadgeDrawable badge, View anchor, FrameLayout customBadgeParent) {
      Rect bounds = new Rect();
      anchor.getDrawingRect(bounds);
      badge.setBounds(bounds);
      badge.updateBadgeCoordinates(anchor, customBadgeParent);
   }

   /**
    * Casts truncate toward zero: centerX 10 and halfWidth 4.5 give left (int)5.5 = 5 and right
    * (int)14.5 = 14.
    */
   public static void setRectFromCenter(Rect rect, float centerX, float centerY, float halfWidth, float halfHeight) {
      rect.set((int)(centerX - halfWidth), (int)(centerY - halfHeight), (int)(centerX + halfWidth), (int)(centerY + halfHeight));
   }
}
