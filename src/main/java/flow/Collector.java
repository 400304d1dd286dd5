/*
 * One-method contract for something that can be collected into a Sink, suspending through the
 * continuation.
 */
package flow;

import kotlin.coroutines.Continuation;

public interface Collector {

    Object collect(Sink sink, Continuation continuation);
}
