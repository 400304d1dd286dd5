package flow;

import coroutine.Continuation;

public interface SharedCollector extends Collector {

    @Override
    Object collect(Sink sink, Continuation continuation);
}
