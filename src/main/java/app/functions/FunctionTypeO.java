package app.functions;

import kotlin.Function;

/**
 * Contributes no methods. Implementers are simply Function values.
 */
public interface FunctionTypeO extends Function {
}
