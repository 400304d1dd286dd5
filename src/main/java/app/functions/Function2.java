/*
 * Kotlin Function type whose invoke takes two Objects and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object first, Object second);
}
