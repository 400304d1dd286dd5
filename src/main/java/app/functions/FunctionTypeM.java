package app.functions;

import F1.c_2;

/**
 * Empty interface. Its only content is the c_2 supertype.
 */
public interface FunctionTypeM extends c_2 {
}
