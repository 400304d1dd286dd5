package app.functions;

import kotlin.Function;

/**
 * Adds nothing beyond Function. There is no method to implement.
 */
public interface FunctionTypeV extends Function {
}
