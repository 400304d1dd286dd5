package app.functions;

import F1.c_2;

/**
 * Has no method. It exists only as a c_2 subtype.
 */
public interface FunctionTypeN extends c_2 {
}
