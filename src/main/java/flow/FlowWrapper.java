/*
 * Exposes a StateFlow through a separate object that forwards collect to it and keeps a Job
 * reference beside it; SharedStates builds it with a null job.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

final class FlowWrapper implements StateFlow,Collector {

    private final Job job;

    private final StateFlow flow;


    public FlowWrapper(StateFlow flow, Job job) {
        this.job = job;
        this.flow = flow;
    }

    @Override
    public Object collect(Sink sink, Continuation continuation) {
        return this.flow.collect(sink, continuation);
    }
}
