package flow;

import app.functions.Function1;
import app.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * Passes a value on only when its key is not equivalent to the key of the last value passed on.
 * The first value always goes through.
 */
final class DistinctCollector implements Collector {

    private final Collector upstream;

    final Function1 keySelector;

    final Function2 areEquivalent;

    public DistinctCollector(Collector upstream, Function1 keySelector, Function2 areEquivalent) {
        this.upstream = upstream;
        this.keySelector = keySelector;
        this.areEquivalent = areEquivalent;
    }

    @Override
    public Object collect(Sink sink, Continuation continuation) {
        return this.upstream.collect(new Sink() {
            // NULL until the first value, so a first null key is not taken for a repeat
            private Object previousKey = NullSurrogateKt.NULL;

            @Override
            public Object emit(Object obj, Continuation continuation) {
                Object key = keySelector.invoke(obj);
                if (previousKey == NullSurrogateKt.NULL || !((Boolean) areEquivalent.invoke(previousKey, key))) {
                    previousKey = key;
                    return sink.emit(obj, continuation);
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }
}
