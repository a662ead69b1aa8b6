@file:JvmName("SetsKt")

package kotlin.collections

/**
 * Returns a set containing all elements that are contained by this set and the specified [elements] collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // A non-collection argument has no known size, so twice this set's size is used as the
    // capacity guess.
    val result = LinkedHashSet<T>(mapCapacity(if (elements is Collection<*>) size + elements.size else size * 2))
    result.addAll(this)
    // Elements already in this set keep their first position, because re-adding to a LinkedHashSet
    // does not reorder.
    result.addAll(elements)
    return result
}
