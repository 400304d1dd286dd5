/*
 * Kotlin Function type whose invoke takes one Object and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke(Object argument);
}
