/*
 * Returns the ViewModelStore of the lazily resolved owner, asking the owner on each call; the
 * first call also triggers the owner lookup.
 */
package ui.timer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreSupplier extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public StoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
