package R;

import com.minolor.laclock.R;

/**
 * Holds view tag ids shared by writers and readers of view tree values.
 */
public abstract class ViewTreeTagKeys {
    // View tag key under which the saved state owner is stored.
    public static int tagId = R.id.view_tree_saved_state_registry_owner;
}
