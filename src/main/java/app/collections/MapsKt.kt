package app.collections

import app.collections.jvm.Preconditions
import qf.g_2
import app.collections.p_2

/** Returns a new map containing the specified [pairs] as its entries. */
public fun <K, V> mapOf(vararg pairs: g_2<K, V>): Map<K, V> {
    // A later pair with an existing key replaces its value, but LinkedHashMap keeps that key at
    // its first insertion position.
    val map = LinkedHashMap<K, V>(Preconditions.mapCapacity(pairs.size))
    for (pair in pairs) {
        map.put(pair.a(), pair.b())
    }
    return map
}

/** Populates and returns the [map] with key-value pairs from the given [pairs]. */
public fun <K, V, M : MutableMap<in K, in V>> toMapTo(pairs: Iterable<g_2<K, V>>, map: M): M {
    for (pair in pairs) {
        // Entries already in map are kept; for duplicate keys the last pair's value wins.
        map.put(pair.a(), pair.b())
    }
    return map
}

/**
 * Returns a map containing all key-value pairs from the given [map].
 */
public fun <K, V> copyMap(map: Map<out K, V>): Map<K, V> {
    return when (map.size) {
        // Empty input returns p_2.b instead of allocating a new map.
        0 -> p_2.b as Map<K, V>
        1 -> Preconditions.toSingletonMap(map)
        else -> map.copyToLinkedMap()
    }
}

/** Copies this map into a new [LinkedHashMap]. */
public fun <K, V> Map<out K, V>.copyToLinkedMap(): LinkedHashMap<K, V> =
    LinkedHashMap(this)
