/*
 * Starts playback of a described sound, and stops the sound that is playing.
 */
package com.instacart.shopper.data.util

interface MediaPlayerApi {
    fun playSound(soundData: SoundData)
    fun stopPlaying()
}
