@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package app.flow

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

object ProducerBuilder {

    suspend fun awaitClose2(producer: ProducerScope<*>, block: () -> Unit) {
        val context = coroutineContext
        // The caller must run inside the producer coroutine itself, because that coroutine is its
        // own Job.
        if (context[Job] !== producer) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        try {
            // Suspends until the channel is closed. Cancelling the waiting coroutine also ends the
            // suspension.
            suspendCancellableCoroutine<Unit> { cont ->
                producer.invokeOnClose {
                    cont.resume(Unit)
                }
            }
        } finally {
            // Runs on both a normal close and cancellation.
            block()
        }
    }

    fun <E> produce(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: CompletionHandler? = null,
        @BuilderInference block: suspend ProducerScope<E>.() -> Unit
    ): ReceiveChannel<E> {
        // kotlinx's internal produce builds the channel and its ProducerCoroutine (a private class).
        // It registers onCompletion before start, so the handler is attached even when an
        // undispatched block completes immediately, and the block's ProducerScope is the returned
        // channel.
        return scope.produce(context, capacity, onBufferOverflow, start, onCompletion, block)
    }

}
