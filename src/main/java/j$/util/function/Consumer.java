package j$.util.function;

/**
 * The desugared form of java.util.function.Consumer that the app's compiled lambdas implement.
 */
public interface Consumer<T> {
    void accept(T t);
}
