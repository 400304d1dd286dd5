package app.sync;

/**
 * Declares a, which takes a value, and b, which also takes a coroutine Continuation.
 */
public interface a_2 {
    void a(Object value);

    Object b(Object value, kotlin.coroutines.Continuation completion);
}
