package app.task

import kotlinx.coroutines.*

/**
 * Simple class to perform background tasks, similar to Android AsyncTask.
 *
 * To run a task create a subclass implementing [doInBackground] and [onPostExecute] methods.
 * Then create instance of the task (with <code>BackgroundTask(taskName)</code> and run it with <code>execute(...)</code>.
 *
 * The steps of executing:
 * * step 1: in GUI thread [onPreExecute] is executed
 * * step 2: then a coroutine in default thread pool is started to perform actual work
 * * step 3a: if the task is not cancelled, it executes [onPostExecute] in a GUI thread
 * * step 3b: if the task is cancelled, the task execution stops any further processing
 *
 * The states and their order are explained in [Status].
 *
 * If the task should run multiple times then a new instance of this class must be created. Running
 * the task when it is already running is forbidden, running a task again when it was already run is
 * also forbidden.
 *
 * @param taskName name used in the log messages of the task
 */
abstract class BackgroundTask(private val taskName: String) {

	companion object {
		private val TAG = BackgroundTask::class.java.simpleName
	}

	/**
	 * The state of the task. A possible sequence is:
	 * 1. [PENDING] a new instance of the task is created (the task is inactive)
	 * 2. [RUNNING] [execute] method is called once (the task is doing the work)
	 * 3. [FINISHED] the task work is finished
	 */
	enum class Status {
		PENDING, RUNNING, FINISHED
	}

	/**
	 * Reflects task state as described in the [Status] definition.
	 */
	var state: Status = Status.PENDING

	/**
	 * The result awaited with [Deferred.await] method.
	 */
	var result: Deferred<Any?>? = null
	var job: Job? = null
	private var cancelled = false

	/**
	 * Lifecycle method called before the background task. Intended for overriding by the subclass.
	 */
	open fun onPreExecute() {}

	/**
	 * Main body of the task. Must be overridden by the subclass.
	 *
	 * @param params parameters for the task execution
	 * @return result of the task to be delivered into [onPostExecute] method
	 */
	abstract fun doInBackground(vararg params: Any?): Any?

	/**
	 * Lifecycle method called after the background task is finished. Intended for overriding by the subclass.
	 *
	 * @param result the result of background task execution
	 */
	abstract fun onPostExecute(result: Any?)

	/**
	 * Executes the task.
	 *
	 * @param dispatcher the coroutine dispatcher for the background work body
	 * @param params variable number of parameters, the parameters are passed to [doInBackground] method
	 */
	private fun execute(dispatcher: CoroutineDispatcher, vararg params: Any) {
		// Only a PENDING task may proceed, so each instance runs once.
		when (state) {
			BackgroundTask.Status.PENDING -> {
			}
			BackgroundTask.Status.RUNNING -> throw IllegalStateException(
					"Cannot execute task: the task is already running.")
			BackgroundTask.Status.FINISHED -> throw IllegalStateException(
					"Cannot execute task: the task has already been executed (a task can be executed only once)")
		}

		// Set before any coroutine starts, so a second execute call throws even if the first has
		// not begun running.
		state = BackgroundTask.Status.RUNNING
		GlobalScope.launch(Dispatchers.Main) {
			// run in GUI thread in order to be able to update GUI
			job = launch(Dispatchers.Main) {
				// step 1
				log("$taskName onPreExecute started")
				onPreExecute()
				log("$taskName onPreExecute finished")
				// step 2
				result = async(dispatcher) {
					log("$taskName doInBackground started")
					// Runs on the given dispatcher, not the main thread, so it must not touch the
					// GUI.
					val res = doInBackground(*params)
					res
				}
			}
			// The launched job completes only after its async child, so this join also waits for
			// doInBackground, and the await below then returns at once.
			job!!.join()
			// When cancelled, onPostExecute is skipped and state stays RUNNING, so the instance
			// can never be executed again.
			if (!cancelled) {
				withContext(Dispatchers.Main) {
					// step 3a, run in GUI thread
					onPostExecute(result!!.await())
					log("$taskName doInBackground finished")
					// FINISHED is set only after onPostExecute has returned.
					state = BackgroundTask.Status.FINISHED
				}
			} // else step 3b
		}
	}

	private fun log(s: String) {
	}

	/**
	 * Executes the task with the background work in the default dispatcher.
	 *
	 * @param params variable number of parameters, passed to [doInBackground] method
	 */
	fun execute(vararg params: Any) {
		// Background work goes to the shared Default pool, while the other steps stay on Main.
		execute(Dispatchers.Default, *params)
	}

}
