package flow;

import basics.Outcome;
import basics.Unit;
import coroutine.Continuation;
import internals.FlowSlot;
import internals.ResumeArrays;
import jobs.CancellableCall;
import probes.SuspensionProbes;
import suspension.SuspendSupport;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Per-collector slot that also works as a one-shot wake-up between a waiter in lock and a caller
 * of release.
 */
final class Mutex extends FlowSlot {

    private static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(Mutex.class, Object.class, "_state");

    // null when free, NONE when held, PENDING when a release is waiting, or the suspended waiter
    private volatile Object _state;

    public Mutex() {
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return updater;
    }

    @Override
    public boolean allocate(Object obj) {
        return tryLock((StateHolder) obj);
    }

    @Override
    public Continuation[] free(Object obj) {
        return cancel((StateHolder) obj);
    }

    /**
     * Claims the slot only when it is free, moving it from null to NONE.
     */
    public boolean tryLock(StateHolder stateHolder) {
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, States.getNONE());
        return true;
    }

    /**
     * Suspends until release. If the state is no longer NONE when the waiter is installed, a
     * release already came, so it resumes at once.
     */
    public final Object lock(Continuation continuation) {
        CancellableCall cancellable = new CancellableCall(SuspendSupport.intercepted(continuation), 1);
        cancellable.initCancellability();
        if (!getUpdater().compareAndSet(this, States.getNONE(), cancellable)) {
            Outcome.Companion companion = Outcome.COMPANION;
            cancellable.resumeWith(Outcome.of(Unit.INSTANCE));
        }
        Object result = cancellable.getResult();
        if (result == SuspendSupport.suspendedMarker()) {
            SuspensionProbes.onSuspended(continuation);
        }
        return result == SuspendSupport.suspendedMarker() ? result : Unit.INSTANCE;
    }

    /**
     * Returns the slot to null. There are never waiters to resume, so the returned array is empty.
     */
    public Continuation[] cancel(StateHolder stateHolder) {
        updater.set(this, null);
        return ResumeArrays.EMPTY;
    }

    /**
     * Retries until a CAS succeeds. A parked waiter is swapped for NONE and resumed. NONE becomes
     * PENDING so the next lock doesn't wait. A free or already pending slot is left alone.
     */
    public final void release() {
        while (true) {
            Object obj = updater.get(this);
            if (obj == null || obj == States.getPENDING()) {
                return;
            }
            if (obj != States.getNONE()) {
                if (updater.compareAndSet(this, obj, States.getNONE())) {
                    CancellableCall cancellable = (CancellableCall) obj;
                    Outcome.Companion companion = Outcome.COMPANION;
                    cancellable.resumeWith(Outcome.of(Unit.INSTANCE));
                    return;
                }
            } else if (updater.compareAndSet(this, obj, States.getPENDING())) {
                return;
            }
        }
    }

    /**
     * Resets the slot to NONE and reports whether a release was pending.
     */
    public final boolean wasCancelled() {
        Object obj = updater.getAndSet(this, States.getNONE());
        return obj == States.getPENDING();
    }
}
