/*
 * Holds a source text, its optional translation and a hash key, and turns a string into a
 * lowercase SHA-256 hex digest for use as such a key. If hashing throws, the error is logged
 * through a team or default logger and the input text itself is returned.
 */
package com.instacart.shopper.data.translation

import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.security.MessageDigest

data class TranslationItem(
    val originalText: String,
    val translation: String?,
    val hash64: String
)

fun String.hashText(): String {
    return try {
        val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray())
        val result = StringBuilder()
        bytes.forEach {
            // Kotlin bytes are signed, so masking maps them to 0..255; byte -1 becomes 255 and
            // gives "ff".
            val value = it.toInt() and 0xFF
            // Pads single-digit values, so 10 gives "0a" and the digest is always 64 characters.
            if (value < 16) result.append("0")
            result.append(Integer.toHexString(value))
        }
        result.toString()
    } catch (e: Throwable) {
        val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "failed to hash text for translation")
        this
    }
}
