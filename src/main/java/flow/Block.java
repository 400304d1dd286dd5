/*
 * A channel-backed flow whose producer is a stored function. When it is collected, the function
 * runs with the ProducerScope and continuation, and values it sends to the scope reach the
 * collector. Context, buffer size and overflow policy go to ChannelFlow.
 */
package flow;

import app.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

abstract class Block extends ChannelFlow {

    private final Function2 block;

    public Block(Function2 function2, CoroutineContext context, int bufferSize, BufferOverflow overflow) {
        super(context, bufferSize, overflow);
        this.block = function2;
    }

    @Override
    protected Object collectTo(ProducerScope scope, Continuation continuation) {
        Object invoke = this.block.invoke(scope, continuation);
        // The suspension marker is passed up unchanged so the caller suspends; any other return
        // value is dropped in favor of Unit.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
