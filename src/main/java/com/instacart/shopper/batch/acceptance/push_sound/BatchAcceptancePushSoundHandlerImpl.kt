/*
 * Plays the batch acceptance alert for a push payload, lasting as long as the offer stays open.
 * The duration is the time left until expires_at, measured against trueTime's safe clock and
 * capped by seconds_to_accept. The sound comes from soundNameToRes by its alert_sound name.
 */
package com.instacart.shopper.batch.acceptance.push_sound

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.data.R
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.data.util.SoundData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BatchAcceptancePushSoundHandlerImpl(
    val mediaPlayerApi: MediaPlayerApi,
    val trueTime: ISTrueTimeImpl,
    val soundNameToRes: HashMap<String, Int>,
) {

    fun playSound(extras: LinkedHashMap<String, String>) {
        // Falls back to one minute when the payload is missing or malformed.
        val soundDuration = try {
            val responseExpiresAt = extras.getValue("expires_at")
            // The timestamp is UTC, as the literal 'Z' suffix says.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val batchExpiresAt = dateFormat.parse(responseExpiresAt)!!
            // Example: an expiry 30 s ahead with seconds_to_accept 45 gives 30000 ms. An expiry 90
            // s ahead gives 45000 ms, and a past expiry gives 0.
            val responseSecondsToAcceptBatch = extras.getValue("seconds_to_accept").toLong()
            (batchExpiresAt.time - trueTime.safeNow().time).coerceIn(0, responseSecondsToAcceptBatch * 1000)
        } catch (e: Exception) {
            60_000L
        }

        val alertSound = extras["alert_sound"] ?: ""
        // An unknown or absent alert_sound name falls back to the default notification sound.
        val soundResId = soundNameToRes[alertSound] ?: R.raw.sfx_add_on_notification_shopper_friendly
        val data = SoundData(soundResId, soundDuration, SoundData.VolumeLevel.NORMAL)
        mediaPlayerApi.playSound(data)
    }
}
