package com.instacart.shopper.voip

import com.twilio.voice.VoiceException

// Error codes from 31400 up to, but not including, 31600 count as I/O errors.
internal fun VoiceException.isIOError(): Boolean {
    // The range excludes its upper bound: 31599 matches, 31600 does not.
    return errorCode in 31400 until 31600
}
