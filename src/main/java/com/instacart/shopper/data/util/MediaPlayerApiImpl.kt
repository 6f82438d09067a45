package com.instacart.shopper.data.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one clip at a time: a new clip stops the one playing. The clip loops until its duration
 * has passed; a loud clip plays on the alarm stream, a normal one on the notification stream.
 */
class MediaPlayerApiImpl(private val context: Context) : MediaPlayerApi {

    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null

    override fun playSound(soundData: SoundData) {
        stopPlaying()
        val usage = when (soundData.soundLevel) {
            SoundData.VolumeLevel.LOUD -> AudioAttributes.USAGE_ALARM
            SoundData.VolumeLevel.NORMAL -> AudioAttributes.USAGE_NOTIFICATION
        }
        val attributes = AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val player = MediaPlayer.create(context, soundData.resource, attributes, AudioManager.AUDIO_SESSION_ID_GENERATE)
            ?: return
        player.isLooping = true
        player.start()
        mediaPlayer = player
        handler.postDelayed({ stopPlaying() }, soundData.durationMilliseconds)
    }

    override fun stopPlaying() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.stop()
            player.release()
        }
        mediaPlayer = null
    }
}
