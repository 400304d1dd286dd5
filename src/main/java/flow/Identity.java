/*
 * One-argument function returning its argument; Distinct uses it as the key selector so values are
 * compared directly.
 */
package flow;

import app.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class Identity extends Lambda implements Function1 {
    public static final Identity INSTANCE = new Identity();

    Identity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
