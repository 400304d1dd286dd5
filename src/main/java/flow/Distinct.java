/*
 * Wraps a collector in a DistinctCollector built from an identity key selector and an
 * Intrinsics.areEqual comparison, and skips the wrap when it is not needed.
 */
package flow;

import app.functions.Function1;
import app.functions.Function2;

abstract class Distinct {

    private static final Function1 identitySelector = Identity.INSTANCE;

    private static final Function2 equalityCheck  = AreEqual.INSTANCE;

    public static final Collector distinct(Collector collector) {
        // Collectors that implement StateFlow are returned as they are, with no wrapper.
        return collector instanceof StateFlow ? collector : distinctBy(collector, identitySelector, equalityCheck);
    }


    private static final Collector distinctBy(Collector collector, Function1 function1, Function2 function2) {
        // reuse an existing wrapper built with the same selector and comparison
        if (collector instanceof DistinctCollector) {
            DistinctCollector distinctCollector = (DistinctCollector) collector;
            // Compared by reference: distinct always passes the same two singletons, so distinct
            // applied to its own result returns that result instead of nesting a second wrapper.
            if (distinctCollector.keySelector == function1 && distinctCollector.areEquivalent == function2) {
                return collector;
            }
        }
        return new DistinctCollector(collector, function1, function2);
    }

}
