/*
 * Kotlin Function type whose invoke takes four Objects and returns Object.
 */
package app.functions;

import kotlin.Function;

public interface Function4 extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
