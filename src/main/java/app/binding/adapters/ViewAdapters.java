package app.binding.adapters;

import android.view.View;

/**
 * Binding adapters the generated bindings call for visibility and enabled state.
 */
public final class ViewAdapters {

    private ViewAdapters() {
    }

    /**
     * Hidden views are GONE, so they take no space in their parent.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
