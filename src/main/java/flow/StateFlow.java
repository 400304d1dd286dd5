package flow;

/**
 * A shared collector that always holds a current value. Collectors see that value first, then each
 * new distinct one.
 */
public interface StateFlow extends SharedCollector {
}
