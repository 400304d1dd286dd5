package flow;

import app.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * The block flow that Blocks creates. A change of context or buffer gives a new DefaultBlock
 * around the same function.
 */
final class DefaultBlock extends Block implements Collector {

    private final Function2 block;

    public DefaultBlock(Function2 function2, CoroutineContext context, int bufferSize, BufferOverflow overflow) {
        super(function2, context, bufferSize, overflow);
        this.block = function2;
    }

    @Override
    protected ChannelFlow create(CoroutineContext context, int bufferSize, BufferOverflow overflow) {
        return new DefaultBlock(this.block, context, bufferSize, overflow);
    }

    @Override
    public Object collect(Sink sink, Continuation continuation) {
        return collect((FlowCollector) sink::emit, continuation);
    }
}
