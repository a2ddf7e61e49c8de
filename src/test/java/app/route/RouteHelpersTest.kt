/*
 * Checks two small helpers. UseCaseCollector.appendUseCase adds the given item to the collection
 * and returns a new SurfaceConfig built from the type and size passed in. TextJoiner.concatParts
 * joins mixed values into one piece of text.
 */
package app.route

import androidx.camera.core.impl.SurfaceConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteHelpersTest {
    @Test
    fun useCaseCollectorAddsTheItemAndReturnsANewConfig() {
        val item = SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.PREVIEW)
        val collection = mutableListOf<Any>()
        val created = UseCaseCollector.appendUseCase(collection, item, SurfaceConfig.ConfigType.JPEG,
                SurfaceConfig.ConfigSize.MAXIMUM)
        assertEquals(listOf(item), collection)
        assertEquals(SurfaceConfig.ConfigType.JPEG, created.configType)
        assertEquals(SurfaceConfig.ConfigSize.MAXIMUM, created.configSize)
    }

    @Test
    fun textJoinerConcatenatesTheParts() {
        // The Int 42 becomes its decimal text between "a" and "b".
        assertEquals("a42b", TextJoiner.concatParts("a", 42, "b").toString())
    }
}
