package app.functions;

import F1.c_2;

/**
 * Callback with no arguments. The result may be null, as CreationExtrasProvider checks.
 */
public interface Function0 extends c_2 {
    Object invoke();
}
