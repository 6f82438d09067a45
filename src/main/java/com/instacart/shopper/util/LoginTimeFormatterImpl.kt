/*
 * Computes how many seconds remain before another login code may be sent and turns that count into
 * countdown text.
 */
package com.instacart.shopper.util

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.login.email.impl.R
import kotlin.math.max

class LoginTimeFormatterImpl(
    private val trueTime: ISTrueTimeImpl
) {

    fun getSecondsUntilNextCode(lastSentCodeSec: Long): Long {
        // Treats the argument as epoch seconds and subtracts the current time in seconds. A moment
        // already past clamps to 0.
        return max(lastSentCodeSec - trueTime.safeNow().time/1000, 0L)
    }

    fun formatResendCountdownText(secondsUntilNextCode: Long): TextSpec {
        // Zero or negative counts produce empty text instead of a countdown.
        if (secondsUntilNextCode <= 0) {
            return "".toTextSpec()
        }
        val minutes = secondsUntilNextCode / 60
        val seconds = secondsUntilNextCode % 60

        // 125 seconds gives 2 minutes 5 seconds (both parts), 120 gives the minutes-only string,
        // and 45 gives the seconds-only string.
        return if (minutes > 0 && seconds > 0) {
            ResourceTextWithFormatArgs(R.string.resend_code_minutes_seconds, listOf(minutes, seconds))
        } else if (minutes > 0) {
            ResourceTextWithFormatArgs(R.string.resend_code_minutes, listOf(minutes))
        } else {
            ResourceTextWithFormatArgs(R.string.resend_code_seconds, listOf(seconds))
        }
    }

}
