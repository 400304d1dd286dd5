/*
 * Checks that createHandler with true gives a Handler on the given looper whose sent messages are
 * marked asynchronous; the queued message is then removed without being handled.
 */
package app.handler

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerFactoryTest {

    @Test
    fun createHandlerGivesAnAsyncHandlerOnTheMainLooper() {
        val handler = MainHandlerFactory.createHandler(Looper.getMainLooper(), true)
        assertSame(Looper.getMainLooper(), handler.looper)
        // An async handler marks every message it sends as asynchronous.
        val message = Message.obtain(handler)
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
        handler.removeCallbacksAndMessages(null)
    }
}
