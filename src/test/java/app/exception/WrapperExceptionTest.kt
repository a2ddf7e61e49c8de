/*
 * Checks that WrapperException can be used as a RuntimeException, keeps the given message and the
 * very same cause object, and that the no-argument form has no cause.
 */
package app.exception

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class WrapperExceptionTest {
    @Test
    fun carriesACheckedCauseUnchecked() {
        val cause = IOException("disk")
        val e: RuntimeException = WrapperException("read failed", cause)
        assertSame(cause, e.cause)
        assertEquals("read failed", e.message)
        assertNull(WrapperException().cause)
    }
}
