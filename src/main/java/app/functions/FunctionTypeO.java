package app.functions;

import F1.c_2;

/**
 * Contributes no methods. Implementers are simply c_2 values.
 */
public interface FunctionTypeO extends c_2 {
}
