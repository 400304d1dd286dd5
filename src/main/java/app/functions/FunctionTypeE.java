package app.functions;

import F1.c_2;

/**
 * Empty interface. Implementers only gain the c_2 type from it.
 */
public interface FunctionTypeE extends c_2 {
}
