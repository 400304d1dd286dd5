package app.functions;

import kotlin.Function;

/**
 * Has no method. It exists only as a Function subtype.
 */
public interface FunctionTypeN extends Function {
}
