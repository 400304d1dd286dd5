package app.functions;

import F1.c_2;

/**
 * Callback with three arguments. Arguments and result are untyped and need casts.
 */
public interface Function3 extends c_2 {
    Object invoke(Object first, Object second, Object third);
}
