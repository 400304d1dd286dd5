/*
 * Collector variant for shared sources; it redeclares collect with the same signature.
 */
package flow;

import kotlin.coroutines.Continuation;

public interface SharedCollector extends Collector {

    @Override
    Object collect(Sink sink, Continuation continuation);
}
