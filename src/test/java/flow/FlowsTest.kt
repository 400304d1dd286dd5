/*
 * Exercises the flow helpers from Kotlin coroutines. States.STATE holds a value and replays it to
 * collectors; Flows.blockFlow turns a block into a channel-backed Collector; distinctUntilChanged
 * drops repeats; emitAll drains a channel into a Sink. Each test runs in runBlocking and gathers
 * emitted values through collectInto.
 */
package flow

import app.functions.Function2 as BlockFunction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlinx reads android.os.Build once it finds Android classes on the class path.
@RunWith(RobolectricTestRunner::class)
class FlowsTest {

    // Kotlin sees the Java instance methods that end in a Continuation as suspend functions.
    private suspend fun Collector.collectInto(seen: MutableList<Any?>): Any? = collect(Sink { seen.add(it); Unit })

    /**
     * The block's scope is cast to ProducerScope and fed with trySend, so each value is offered to
     * the channel without suspending, in argument order.
     */
    private fun blockOf(vararg values: Any?): Collector = Flows.blockFlow(BlockFunction { scope, _ ->
        @Suppress("UNCHECKED_CAST")
        values.forEach { (scope as ProducerScope<Any?>).trySend(it) }
        Unit
    })

    @Test
    fun stateGivesItsValueThenEachNewDistinctValue() = runBlocking {
        assertNull(States.STATE(null).value)
        val state = States.STATE("a")
        assertEquals("a", state.value)
        val seen = mutableListOf<Any?>()
        // UNDISPATCHED begins collecting at once on this thread, so the current value "a" is
        // recorded before the first assignment.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { state.collectInto(seen) }
        state.value = "b"
        // Each yield lets the collector run. The second assignment of "b" repeats the value, so
        // "b" is recorded only once.
        yield()
        state.value = "b"
        yield()
        state.value = "c"
        yield()
        job.cancel()
        assertEquals("c", state.value)
        assertEquals(listOf("a", "b", "c"), seen)
    }

    @Test
    fun blockFlowRunsItsBlockAsAChannelFlow() = runBlocking {
        val seen = mutableListOf<Any?>()
        blockOf(1, 2, 3).collectInto(seen)
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun distinctUntilChangedDropsRepeats() = runBlocking {
        val seen = mutableListOf<Any?>()
        Flows.distinctUntilChanged(blockOf(1, 1, 2, 2, null, null, 1)).collectInto(seen)
        assertEquals(listOf(1, 2, null, 1), seen)
        val state = States.STATE(0)
        // A state already emits only distinct values, so the operator returns the same instance.
        assertSame(state, Flows.distinctUntilChanged(state))
    }

    @Test
    fun emitAllSendsTheChannelsElements() = runBlocking {
        // Capacity 3 lets both sends finish without a receiver, and close() ends emitAll after the
        // second element.
        val channel = Channel<Int>(3)
        channel.send(1)
        channel.send(2)
        channel.close()
        val seen = mutableListOf<Any?>()
        // Calls emitAll with the raw continuation; the values arrive in channel order, 1 then 2.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> Flows.emitAll(Sink { seen.add(it); Unit }, channel, cont) }
        assertEquals(listOf(1, 2), seen)
    }
}
