/*
 * Supplies the CreationExtras used when a view model is built. It tries the optional producer
 * first, then the lazily resolved owner's default extras, and finally the empty extras, so invoke
 * never returns null.
 */
package ui.timer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasSupplier extends Lambda implements Function0 {
    /**
     * May be null; TimerFragment passes null, so there the owner's default extras decide the
     * result.
     */
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public ExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }

        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // getValue resolves the shared lazy owner on first use, and the cast fails if the result
        // is not a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }

        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
