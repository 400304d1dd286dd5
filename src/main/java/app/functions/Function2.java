package app.functions;

import F1.c_2;

/**
 * Callback with two arguments. Both arguments and the result are untyped Object values.
 */
public interface Function2 extends c_2 {
    Object invoke(Object first, Object second);
}
