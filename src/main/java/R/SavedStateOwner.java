/*
 * Saved-state registry owner that also exposes a SavedStateRegistry through a separate getter.
 */
package R;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public interface SavedStateOwner extends SavedStateRegistryOwner {
    SavedStateRegistry getSavedStateRegistryController();
}
