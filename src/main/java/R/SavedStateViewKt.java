/*
 * Stores an owner as a view tag under the shared ViewTreeTagKeys id. The view must be non-null,
 * but the owner is stored even when null.
 */
package R;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public abstract class SavedStateViewKt {
    public static final void setViewTreeSavedStateOwner(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTreeTagKeys.tagId, owner);
    }
}
