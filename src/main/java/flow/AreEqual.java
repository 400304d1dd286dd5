/*
 * A two-argument function object that compares with Intrinsics.areEqual, which treats two nulls as
 * equal and otherwise calls equals; Distinct uses its single instance.
 */
package flow;

import app.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AreEqual extends Lambda implements Function2 {
    public static final AreEqual INSTANCE = new AreEqual();

    AreEqual() {
        super(2);
    }

    @Override
    public final Boolean invoke(Object obj, Object obj2) {
        return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
    }
}
