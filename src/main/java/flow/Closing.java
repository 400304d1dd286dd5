package flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

abstract class Closing {

    /**
     * Throws when the sink is a kotlinx collector that an earlier failure has closed; any other
     * sink passes.
     */
    public static final void close(Sink sink) {
        if (sink instanceof FlowCollector) {
            FlowKt.ensureActive((FlowCollector) sink);
        }
    }
}
