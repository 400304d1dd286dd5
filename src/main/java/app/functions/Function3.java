/*
 * Kotlin Function type whose invoke takes three Objects and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object first, Object second, Object third);
}
