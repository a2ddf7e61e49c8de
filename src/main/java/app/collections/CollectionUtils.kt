/*
 * Copies collections into fresh ArrayLists for adapters to own.
 */
package app.collections

object CollectionUtils {
    /** A list of its own (empty for null) that an adapter may change. */
    fun <T> toArrayList(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)
}
