package app.functions;

import F1.c_2;

/**
 * Callback with four arguments. All values pass as plain Object.
 */
public interface Function4 extends c_2 {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
