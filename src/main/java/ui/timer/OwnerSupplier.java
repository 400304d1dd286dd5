/*
 * Casts whatever the wrapped supplier returns to ViewModelStoreOwner, so a supplied object that is
 * not an owner throws ClassCastException; an androidx Fragment qualifies.
 */
package ui.timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerSupplier extends Lambda implements Function0 {
    final Function0 supplier;

    public OwnerSupplier(Function0 fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
