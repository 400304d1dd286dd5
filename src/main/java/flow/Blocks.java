/*
 * Builds the block-driven collector behind Flows.blockFlow.
 */
package flow;

import app.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

abstract class Blocks {
    /**
     * Channel.BUFFERED asks for the default buffer capacity, and SUSPEND makes a sender wait while
     * the buffer is full.
     */
    public static final Collector create(Function2 function2) {
        // context, buffer size and overflow take their defaults
        return new DefaultBlock(function2, EmptyCoroutineContext.INSTANCE, Channel.BUFFERED, BufferOverflow.SUSPEND);
    }
}
