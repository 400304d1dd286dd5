/*
 * A state flow whose current value can be read and replaced, and which also accepts emitted values
 * as a Sink.
 */
package flow;

public interface MutableFlow extends StateFlow, SharedCollector, Sink {

    Object getValue();

    void setValue(Object obj);

}
