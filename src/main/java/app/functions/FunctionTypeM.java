package app.functions;

import kotlin.Function;

/**
 * Empty interface. Its only content is the Function supertype.
 */
public interface FunctionTypeM extends Function {
}
