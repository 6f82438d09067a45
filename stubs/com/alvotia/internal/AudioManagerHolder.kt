// Stands in for the device-signal SDK's AudioManagerHolder: holds the audio manager a collector reads
// from.
package com.alvotia.internal

import android.media.AudioManager

class AudioManagerHolder(@JvmField val audioManager: AudioManager)
