package flow;

import app.functions.Function2;
import basics.Unit;
import channel.OverflowPolicy;
import channel.ProducerScope;
import coroutine.Continuation;
import coroutine.CoroutineContext;
import internals.ChannelFlowBase;
import suspension.SuspendSupport;

/**
 * Channel flow whose producer is a two-argument function, called with the scope and the
 * continuation.
 */
abstract class Block extends ChannelFlowBase {

    private final Function2 block;

    public Block(Function2 function2, CoroutineContext context, int bufferSize, OverflowPolicy overflow) {
        super(context, bufferSize, overflow);
        this.block = function2;
    }

    @Override
    protected Object run(ProducerScope scope, Continuation continuation) {
        Object invoke = this.block.invoke(scope, continuation);
        // Any return value that isn't the suspended marker is discarded and reported as Unit.
        return invoke == SuspendSupport.suspendedMarker() ? invoke : Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
