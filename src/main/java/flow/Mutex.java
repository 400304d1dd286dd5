/*
 * Per-collector slot whose single atomic state field lets one side park until another side
 * signals, using compare-and-set rather than locks. lock parks the caller by storing its
 * continuation in place of NONE. release either resumes a parked caller or leaves PENDING so the
 * next lock returns at once, and wasCancelled consumes that PENDING. The shared-flow machinery
 * calls allocateLocked when a collector takes the slot, which sets NONE, and freeLocked when it
 * leaves, which sets null.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

final class Mutex extends AbstractSharedFlowSlot {

    /**
     * Atomic access to _state, also exposed through getUpdater for lock.
     */
    private static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(Mutex.class, Object.class, "_state");

    // null when free, NONE when held, PENDING when a release is waiting, or the suspended waiter
    private volatile Object _state;

    public Mutex() {
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return updater;
    }

    @Override
    public boolean allocateLocked(Object obj) {
        return tryLock((StateHolder) obj);
    }

    @Override
    public Continuation[] freeLocked(Object obj) {
        return cancel((StateHolder) obj);
    }

    public boolean tryLock(StateHolder stateHolder) {
        // An occupied slot refuses the allocation; a free one is marked NONE, the state lock
        // expects.
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, States.getNONE());
        return true;
    }

    public final Object lock(Continuation continuation) {
        // initCancellability runs before the continuation is stored where release can reach it.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // The swap succeeds only from NONE; if the state is PENDING because a release came first,
        // or is null, the continuation is resumed at once, lock returns without parking, and the
        // state stays as it was.
        if (!getUpdater().compareAndSet(this, States.getNONE(), cancellable)) {
            cancellable.resumeWith(Unit.INSTANCE);
        }
        Object result = cancellable.getResult();
        // getResult yields the suspension marker only if no resume has happened yet, and the debug
        // probe is told of that suspension.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public Continuation[] cancel(StateHolder stateHolder) {
        // Returning the empty resume array means freeing the slot wakes no one.
        updater.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    public final void release() {
        // Retries until a swap succeeds or there is nothing to do, since lock or another release
        // may change the state between the read and the swap.
        while (true) {
            Object obj = updater.get(this);
            // Free slot or an already pending signal: a second release folds into the first.
            if (obj == null || obj == States.getPENDING()) {
                return;
            }
            // Any other value is a parked continuation, reset to NONE before it is resumed so a
            // waiter is resumed at most once. Trace: lock stores waiter W, then release swaps W
            // for NONE and resumes W; if release comes before lock, NONE becomes PENDING and the
            // later lock resumes at once.
            if (obj != States.getNONE()) {
                if (updater.compareAndSet(this, obj, States.getNONE())) {
                    CancellableContinuationImpl cancellable = (CancellableContinuationImpl) obj;
                    cancellable.resumeWith(Unit.INSTANCE);
                    return;
                }
            } else if (updater.compareAndSet(this, obj, States.getPENDING())) {
                return;
            }
        }
    }

    public final boolean wasCancelled() {
        // Resets to NONE and reports true only if a release had left PENDING, so each pending
        // signal is seen once.
        Object obj = updater.getAndSet(this, States.getNONE());
        return obj == States.getPENDING();
    }
}
