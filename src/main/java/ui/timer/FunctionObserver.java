/*
 * Adapts a one-argument function into a LiveData Observer, passing each changed value straight to
 * the function.
 */
package ui.timer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    public final Function getFunctionDelegate() {
        return function;
    }

    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Equal when the other object is also an Observer and FunctionAdapter wrapping an equal
     * function; hashCode uses the same delegate to stay consistent with this.
     */
    public final boolean equals(Object other) {
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }

        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
