package app.functions;

import kotlin.Function;

/**
 * Declares no method. It only adds the Function type to implementers.
 */
public interface FunctionTypeC extends Function {
}
