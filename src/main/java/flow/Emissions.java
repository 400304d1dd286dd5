package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt;

abstract class Emissions {

    /**
     * Emits every element received from the channel into the sink, then cancels the channel.
     */
    public static final Object emitAll(Sink sink, ReceiveChannel channel, Continuation continuation) {
        return FlowKt.emitAll(sink::emit, channel, continuation);
    }
}
