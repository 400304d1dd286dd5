package app.functions;

import F1.c_2;

/**
 * Callback with one argument. Argument and result are untyped, so callers cast.
 */
public interface Function1 extends c_2 {
    Object invoke(Object argument);
}
