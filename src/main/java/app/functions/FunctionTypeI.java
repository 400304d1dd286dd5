package app.functions;

import F1.c_2;

/**
 * Marker-style interface with no method, extending c_2 only.
 */
public interface FunctionTypeI extends c_2 {
}
