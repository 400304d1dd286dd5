package app.functions;

import F1.c_2;

/**
 * Adds nothing beyond c_2. There is no method to implement.
 */
public interface FunctionTypeV extends c_2 {
}
