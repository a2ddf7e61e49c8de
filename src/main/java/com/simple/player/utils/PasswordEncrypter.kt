/*
 * Turns a password into the string that the requests carry.
 */
package com.simple.player.utils

import com.blankj.utilcode.util.EncryptUtils

/** A password as it is sent: its MD5, lower-case hex, so the plain text never leaves the device. */
object PasswordEncrypter {
    /**
     * The lowercase() call makes the hex digits lower-case, whatever case the library returns.
     */
    fun encrypt(password: String): String = EncryptUtils.encryptMD5ToString(password).lowercase()
}
