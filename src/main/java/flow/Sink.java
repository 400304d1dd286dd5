/*
 * Receives one value at a time; emit may suspend through the continuation.
 */
package flow;

import kotlin.coroutines.Continuation;

public interface Sink
{
    Object emit(Object obj, Continuation continuation);
}
