package flow;

import internals.NullMarker;
import symbols.Marker;

public abstract class States {

    /**
     * Slot markers used by Mutex. NONE means held with no waiter; PENDING means a release arrived
     * before anyone waited.
     */
    private static final Marker none = new Marker("NONE");

    private static final Marker pending = new Marker("PENDING");

    public static final MutableFlow STATE(Object initialState) {
        // null is stored as a marker object
        if (initialState == null) {
            initialState = NullMarker.NULL;
        }
        return new StateHolder(initialState);
    }

    public static final Marker getNONE() {
        return none;
    }

    public static final Marker getPENDING() {
        return pending;
    }
}
