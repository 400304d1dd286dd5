/*
 * Checks ProducerBuilder inside runBlocking. produce delivers what its block sends and then runs
 * onCompletion, and awaitClose2 keeps the producer open until the consumer cancels, then runs its
 * block. The flags are polled with yield under a one-second timeout, since the handlers may run
 * after the receiving side has finished.
 */
package app.flow

import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: kotlinx reads android.os.Build once it finds Android classes on the class path.
@RunWith(RobolectricTestRunner::class)
class ProducerBuilderTest {

    @Test
    fun produceDeliversValuesAndRunsItsCompletionHandler() = runBlocking {
        var completed = false
        val channel = ProducerBuilder.produce<Int>(this, onCompletion = { completed = true }) {
            send(1)
            send(2)
        }
        // toList only returns once the channel closes, so this also shows that produce closes the
        // channel when its block returns.
        assertEquals(listOf(1, 2), channel.toList())
        withTimeout(1000) { while (!completed) yield() }
        assertTrue(completed)
    }

    @Test
    fun awaitClose2RunsItsBlockWhenTheChannelIsCancelled() = runBlocking {
        var closed = false
        val channel = ProducerBuilder.produce<Int>(this) {
            send(1)
            ProducerBuilder.awaitClose2(this) { closed = true }
        }
        assertEquals(1, channel.receive())
        channel.cancel()
        withTimeout(1000) { while (!closed) yield() }
        assertTrue(closed)
    }
}
