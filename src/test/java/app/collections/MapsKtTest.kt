/*
 * Checks the package's map helpers. A duplicate key keeps its first place but takes the last
 * value, toMapTo writes into the given map and returns it, and copyMap picks its result by the
 * source's size.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class MapsKtTest {
    @Test
    fun mapOfAndToMapToKeepFirstPositionAndLastValue() {
        val map = mapOf("a" to 1, "b" to 2, "a" to 3)
        assertEquals(listOf("a" to 3, "b" to 2), map.toList())
        val target = linkedMapOf("z" to 0)
        // The same target object comes back, with z overwritten to 2 and y added.
        assertSame(target, toMapTo(listOf("y" to 1, "z" to 2), target))
        assertEquals(mapOf("z" to 2, "y" to 1), target)
    }

    @Test
    fun copyMapCopiesBySize() {
        assertSame(emptyMap<String, Int>(), copyMap(HashMap<String, Int>()))
        val single = copyMap(hashMapOf("a" to 1))
        assertEquals(kotlin.collections.mapOf("a" to 1), single)
        // A one-entry copy rejects writes.
        assertThrows(UnsupportedOperationException::class.java) { (single as MutableMap<String, Int>)["b"] = 2 }
        val source = hashMapOf("a" to 1, "b" to 2)
        val copy = copyMap(source)
        // Changed after copying, so the two-entry copy must not show c.
        source["c"] = 3
        assertEquals(kotlin.collections.mapOf("a" to 1, "b" to 2), copy)
        assertEquals(LinkedHashMap::class.java, copy.javaClass)
    }
}
