package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state behind States.STATE. A kotlinx MutableStateFlow holds the value and delivers it to
 * collectors, so the NULL marker reads back as null.
 */
final class StateHolder implements MutableFlow {

    private final MutableStateFlow state;

    public StateHolder(Object initialState) {
        this.state = StateFlowKt.MutableStateFlow(initialState);
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }

    @Override
    public void setValue(Object obj) {
        this.state.setValue(obj);
    }

    @Override
    public Object collect(Sink sink, Continuation continuation) {
        return this.state.collect(sink::emit, continuation);
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return this.state.emit(obj, continuation);
    }
}
