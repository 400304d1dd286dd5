/*
 * Public entry points for the flow package; each of the five methods forwards to one helper class.
 */
package flow;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.coroutines.Continuation;
import app.functions.Function2;

public abstract class Flows {

    public static final StateFlow stateFlow(MutableFlow mutableFlow) {
        return SharedStates.create(mutableFlow);
    }

    public static final Collector blockFlow(Function2 function2) {
        return Blocks.create(function2);
    }

    /**
     * A StateFlow argument comes back as itself; see Distinct.
     */
    public static final Collector distinctUntilChanged(Collector collector) {
        return Distinct.distinct(collector);
    }

    public static final Object emitAll(Sink sink, ReceiveChannel channel, Continuation continuation) {
        return Emissions.emitAll(sink, channel, continuation);
    }

    public static final void close(Sink sink) {
        Closing.close(sink);
    }
}
