package app.functions;

import F1.c_2;

/**
 * No members of its own. It only narrows implementers to c_2.
 */
public interface FunctionTypeJ extends c_2 {
}
