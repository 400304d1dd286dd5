/*
 * Holds the two marker symbols Mutex uses for its slot state and creates StateHolder instances.
 * Mutex compares the symbols by identity, so only these instances count.
 */
package flow;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class States {

    /**
     * The idle slot marker that lock swaps for its continuation.
     */
    private static final Symbol none = new Symbol("NONE");

    /**
     * Marks a release that arrived with no parked waiter.
     */
    private static final Symbol pending = new Symbol("PENDING");

    public static final MutableFlow STATE(Object initialState) {
        // null is stored as a marker object
        if (initialState == null) {
            initialState = NullSurrogateKt.NULL;
        }
        return new StateHolder(initialState);
    }

    public static final Symbol getNONE() {
        return none;
    }

    public static final Symbol getPENDING() {
        return pending;
    }
}
