/*
 * Wraps a MutableFlow in a FlowWrapper with no job, so callers get an object that forwards
 * collection rather than the MutableFlow itself.
 */
package flow;

abstract class SharedStates {

    public static final StateFlow create(MutableFlow mutableFlow) {
        return new FlowWrapper(mutableFlow, null);
    }
}
