package app.functions;

import F1.c_2;

/**
 * Declares no method. It only adds the c_2 type to implementers.
 */
public interface FunctionTypeC extends c_2 {
}
