package com.minolor.laclock;

import F1.c_2;

import R1.l_2;

import S1.h_2;

import androidx.lifecycle.y_2;

final class FunctionObserver implements y_2, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        S1.l_2.e(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void d(Object obj) {
        this.function.k(obj);
    }

    /**
     * Equality and the hash both go through the wrapped function, so two wrappers around the same
     * function are equal and hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof y_2) && (obj instanceof h_2)) {
            return S1.l_2.a(a(), ((h_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
