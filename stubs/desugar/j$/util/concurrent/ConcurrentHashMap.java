// Stand-in for the Android desugared-library runtime class (j$ package) that vendored SDK code imports.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
