package app.sync;

import I1.i_2;

import f2.C_2;
import f2.F_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends C_2 {
    /**
     * The array length equals n(), so every slot index handed to o falls within the array.
     */
    private final AtomicReferenceArray i = new AtomicReferenceArray(e_2.f());

    public SemaphoreSegment(long id, SemaphoreSegment semaphoreSegment, int count) {
        super(id, semaphoreSegment, count);
    }

    @Override
    public int n() {
        return e_2.f();
    }

    @Override
    public final void o(int index, Throwable cause, i_2 context) {
        F_2 symbol = e_2.c();
        r().set(index, symbol);
        p();
    }

    public final AtomicReferenceArray r() {
        return i;
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + g + ", hashCode=" + hashCode() + "]";
    }
}
