/*
 * Kotlin Function type with a no-argument invoke that returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function {
    Object invoke();
}
