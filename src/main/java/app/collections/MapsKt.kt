@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the stdlib's internal mapCapacity, toSingletonMap

package app.collections

/** Returns a new map containing the specified [pairs] as its entries. */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    // A later pair with an existing key replaces its value, but LinkedHashMap keeps that key at
    // its first insertion position.
    val map = LinkedHashMap<K, V>(mapCapacity(pairs.size))
    for (pair in pairs) {
        map.put(pair.first, pair.second)
    }
    return map
}

/** Populates and returns the [map] with key-value pairs from the given [pairs]. */
public fun <K, V, M : MutableMap<in K, in V>> toMapTo(pairs: Iterable<Pair<K, V>>, map: M): M {
    for (pair in pairs) {
        // Entries already in map are kept; for duplicate keys the last pair's value wins.
        map.put(pair.first, pair.second)
    }
    return map
}

/**
 * Returns a map containing all key-value pairs from the given [map].
 */
public fun <K, V> copyMap(map: Map<out K, V>): Map<K, V> {
    return when (map.size) {
        // Empty input returns the shared empty map instead of allocating a new map.
        0 -> emptyMap()
        1 -> map.toSingletonMap()
        else -> map.copyToLinkedMap()
    }
}

/** Copies this map into a new [LinkedHashMap]. */
public fun <K, V> Map<out K, V>.copyToLinkedMap(): LinkedHashMap<K, V> =
    LinkedHashMap(this)
