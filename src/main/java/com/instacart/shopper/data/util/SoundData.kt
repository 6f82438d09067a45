/*
 * Describes a sound to play: its raw resource, its duration in milliseconds and its volume level.
 */
package com.instacart.shopper.data.util

data class SoundData(
    val resource: Int, // Raw audio resource id
    val durationMilliseconds: Long,
    val soundLevel: VolumeLevel
) {
    enum class VolumeLevel {
        LOUD,
        NORMAL
    }
}
