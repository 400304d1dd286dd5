package app.functions;

import kotlin.Function;

/**
 * Empty interface. Implementers only gain the Function type from it.
 */
public interface FunctionTypeU extends Function {
}
