package app.functions;

import kotlin.Function;

/**
 * Declares nothing. Implementing it only makes a class a Function.
 */
public interface FunctionTypeK extends Function {
}
