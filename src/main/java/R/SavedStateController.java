/*
 * Pairs one owner with a new SavedStateRegistry and drives that registry through the owner's
 * lifecycle. Factory.create and the static create both null-check the owner and build a
 * controller. performAttach must run while the owner's lifecycle is still INITIALIZED. It adds a
 * Recreator observer, attaches the registry to that lifecycle and sets the attached flag.
 * performRestore attaches on demand and then hands the bundle to the registry, while performSave
 * passes an output bundle straight through.
 */
package R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {

    public static final class Factory {

        /**
         * The marker argument is ignored; this only forwards to the private no-argument
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        public final SavedStateController create(SavedStateOwner savedStateOwner) {
            // A null owner fails here with Kotlin's null-parameter exception, before any
            // controller is built.
            Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
            return new SavedStateController(savedStateOwner, null);
        }
    }

    private SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.savedStateRegistryController = new SavedStateRegistry();
    }

    public SavedStateController(SavedStateOwner savedStateOwner, DefaultConstructorMarker defaultConstructorMarker) {
        this(savedStateOwner);
    }

    public static final Factory Companion = new Factory(null);

    /**
     * Set by performAttach, and read by performRestore to decide whether it still has to attach.
     */
    private boolean attached;
    private final SavedStateOwner owner;
    private final SavedStateRegistry savedStateRegistryController;

    /**
     * Returns the registry created in the constructor, the same instance on every call.
     */
    public final SavedStateRegistry getSavedStateRegistryController() {
        return this.savedStateRegistryController;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Example: an owner already in CREATED throws here, before any observer is added or the
        // registry is attached.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        // The registry is attached to the owner's lifecycle here, once per performAttach call.
        this.savedStateRegistryController.performAttach$savedstate_release(lifecycle);
        this.attached = true;
    }

    /**
     * Example: not yet attached and the owner is in CREATED, so performAttach throws first.
     * Attached and in CREATED, the restore goes ahead. In STARTED or RESUMED it throws. savedState
     * is passed on without a null check.
     */
    public final void performRestore(Bundle savedState) {
        if (!this.attached) {
            performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString());
        }
        this.savedStateRegistryController.performRestore$savedstate_release(savedState);
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        // Writes the registry's state into the caller's bundle; there is no attach or lifecycle
        // check on this path.
        this.savedStateRegistryController.performSave(outBundle);
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return Companion.create(savedStateOwner);
    }
}
