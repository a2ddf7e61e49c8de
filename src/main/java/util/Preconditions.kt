/*
 * Keys become strings via toString; keys with the same string keep the later value.
 */
package util

import java.util.TreeMap

object Preconditions {
    /** The map's entries sorted by key, as the request signature takes them. */
    fun <V> toOrderedMap(map: Map<*, V>): Map<String, V> =
        TreeMap<String, V>().apply { map.forEach { (k, v) -> put(k.toString(), v) } }
}
