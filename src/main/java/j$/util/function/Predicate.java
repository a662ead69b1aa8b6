package j$.util.function;

/**
 * The desugared form of java.util.function.Predicate that the app's compiled lambdas implement.
 */
public interface Predicate<T> {
    boolean test(T t);
}
