package app.functions;

import F1.c_2;

/**
 * Declares nothing. Implementing it only makes a class a c_2.
 */
public interface FunctionTypeK extends c_2 {
}
