package R;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Lifecycle owner that also exposes the saved state registry bound to it.
 */
public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistryController();
}
