/*
 * Checks that FileDecoder accepts a File and wraps that same File object in a FileResource that
 * reports class File and size 1.
 */
package app.glide.file

import com.bumptech.glide.load.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class FileDecoderTest {
    @Test
    fun decodesAFileIntoAFileResource() {
        val file = File("clip.mp4")
        val decoder = FileDecoder()
        assertTrue(decoder.handles(file, Options()))
        val resource = decoder.decode(file, 10, 10, Options())!!
        assertSame(file, resource.get())
        assertEquals(File::class.java, resource.resourceClass)
        assertEquals(1, resource.size)
        // A String source fails with ClassCastException, and a FileResource of null fails with
        // NullPointerException.
        assertThrows(ClassCastException::class.java) { decoder.decode("clip.mp4", 10, 10, Options()) }
        assertThrows(NullPointerException::class.java) { FileResource(null) }
    }
}
