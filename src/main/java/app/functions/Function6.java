/*
 * Kotlin Function type whose invoke takes six Objects and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function6 extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
