/*
 * Checks that a Bundle written by one owner's registered provider on save reaches a second owner
 * and can be consumed there after restore. Owner links a LifecycleRegistry with a
 * SavedStateController built from itself, and both registry getters return the controller's
 * registry.
 */
package R;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {

    static final class Owner implements SavedStateOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        /**
         * The lifecycle field is declared first, so it is already set when create(this) receives
         * the owner.
         */
        final SavedStateController controller = SavedStateController.create(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistryController();
        }

        @Override
        public SavedStateRegistry getSavedStateRegistryController() {
            return controller.getSavedStateRegistryController();
        }
    }

    @Test
    public void savedProviderStateComesBackAfterRestore() {
        Owner first = new Owner();
        first.controller.performRestore(null);
        first.getSavedStateRegistry().registerSavedStateProvider("timer", () -> {
            Bundle state = new Bundle();
            state.putInt("seconds", 42);
            return state;
        });
        Bundle saved = new Bundle();
        first.controller.performSave(saved);

        Owner second = new Owner();
        // The second owner is attached before it restores, and consuming "timer" then returns the
        // 42 that the first owner's provider put in.
        second.controller.performAttach();
        second.controller.performRestore(saved);
        assertEquals(42, second.getSavedStateRegistry().consumeRestoredStateForKey("timer").getInt("seconds"));
    }
}
