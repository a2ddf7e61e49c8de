/*
 * Checks that `ApiResponse.structure` turns string fields that hold JSON objects or arrays into
 * nested JSON, while plain strings keep their escapes.
 */
package com.simple.player.http

import org.junit.Assert.assertEquals
import org.junit.Test

class ApiResponseTest {
    @Test
    fun nestedJsonStringsAreUnwrappedAndOtherStringsKeepTheirEscapes() {
        val sent = """{"ext":"{\"b\":\"say \\\"hi\\\"\"}","list":"[{\"n\":1}]","text":"line \"one\"\nline two"}"""
        assertEquals("""{"ext":{"b":"say \"hi\""},"list":[{"n":1}],"text":"line \"one\"\nline two"}""", ApiResponse.structure(sent))
    }
}
