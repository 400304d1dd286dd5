package app.functions;

import F1.c_2;

/**
 * Callback with six arguments. Arguments and result are untyped Object values.
 */
public interface Function6 extends c_2 {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
