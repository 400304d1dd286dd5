package flow;

import app.functions.Function2;

abstract class Blocks {
    /**
     * Each call creates a new DefaultBlock around the function.
     */
    public static final Collector create(Function2 function2) {
        // mask 14: context, buffer size and overflow take their defaults
        return new DefaultBlock(function2,null,0,null,14, null);
    }
}
