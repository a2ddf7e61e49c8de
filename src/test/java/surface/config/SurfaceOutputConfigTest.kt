/*
 * Checks the three surface output configs built on one Surface. SurfaceOutputConfig and
 * PhysicalSurfaceOutputConfig keep the physical camera id themselves and expose an
 * OutputConfiguration for the same surface. Their ConfigHolder counts the id in equality and hash.
 * FallbackSurfaceOutputConfig writes the id into its OutputConfiguration instead.
 */
package surface.config

import android.graphics.SurfaceTexture
import android.hardware.camera2.params.OutputConfiguration
import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurfaceOutputConfigTest {
    private val surface = Surface(SurfaceTexture(0))

    @Test
    fun holderConfigsKeepThePhysicalCameraId() {
        for (config in listOf(SurfaceOutputConfig(surface), PhysicalSurfaceOutputConfig(surface))) {
            assertSame(surface, config.surface)
            assertNull(config.physicalCameraId)
            config.setPhysicalCameraId("2")
            assertEquals("2", config.physicalCameraId)
            assertSame(surface, (config.outputConfiguration as OutputConfiguration).surface)
        }
        val configuration = OutputConfiguration(surface)
        val holder = SurfaceOutputConfig.ConfigHolder(configuration)
        // Both holders wrap the same OutputConfiguration, so they differ only in physicalCameraId
        // until the first is given the same id.
        val other = SurfaceOutputConfig.ConfigHolder(configuration).apply { physicalCameraId = "1" }
        assertNotEquals(holder, other)
        holder.physicalCameraId = "1"
        assertEquals(holder, other)
        assertEquals(holder.hashCode(), other.hashCode())
    }

    @Test
    fun fallbackConfigWritesTheIdIntoTheConfiguration() {
        val config = FallbackSurfaceOutputConfig(surface)
        config.setPhysicalCameraId("3")
        // The fallback keeps no id of its own, so physicalCameraId stays null; the id shows only
        // when comparing with an OutputConfiguration given the same id.
        assertNull(config.physicalCameraId)
        assertSame(surface, config.surface)
        assertEquals(OutputConfiguration(surface).apply { setPhysicalCameraId("3") }, config.outputConfiguration)
    }
}
