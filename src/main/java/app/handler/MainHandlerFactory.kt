/*
 * Builds Handlers whose messages are posted as asynchronous where the platform allows it. The
 * main-looper dispatcher is created from such a handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object MainHandlerFactory {

	@Volatile
	private var choreographer: Choreographer? = null

	/**
	 * Null if unable to create handler for main thread
	 */
	@JvmField
	val mainDispatcher: HandlerDispatcher? = try {
		// Any failure while building the handler, such as a reflection error, leaves
		// mainDispatcher null instead of failing the object's initialization.
		createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
	} catch (t: Throwable) {
		null
	}

	@JvmStatic
	fun createHandler(looper: Looper, async: Boolean): Handler {
		if (async) {
			val sdkInt = Build.VERSION.SDK_INT
			// API 28 and later use createAsync. APIs 16 to 27 use the three-argument constructor
			// with async set to true. Below 16, or when async is false, a plain Handler is
			// returned.
			if (sdkInt >= 16) {
				if (sdkInt >= 28) {
					// Handler.createAsync is looked up reflectively
					val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
					return handler as Handler
				}
				val constructor: Constructor<Handler> = try {
					Handler::class.java.getDeclaredConstructor(
						Looper::class.java,
						Handler.Callback::class.java,
						Boolean::class.javaPrimitiveType
					)
				} catch (ignored: NoSuchMethodException) {
					// If the constructor cannot be found, a plain synchronous handler is returned
					// instead.
					return Handler(looper)
				}
				return constructor.newInstance(looper, null, true)
			}
		}
		return Handler(looper)
	}
}
