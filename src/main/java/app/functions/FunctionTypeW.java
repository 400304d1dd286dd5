package app.functions;

import kotlin.Function;

/**
 * No members of its own. It only narrows implementers to Function.
 */
public interface FunctionTypeW extends Function {
}
