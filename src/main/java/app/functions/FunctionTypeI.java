package app.functions;

import kotlin.Function;

/**
 * Marker-style interface with no method, extending Function only.
 */
public interface FunctionTypeI extends Function {
}
