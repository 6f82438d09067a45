// Stands in for the device-signal SDK's WorkerLooperSource: asks for a dispatcher on a worker thread
// of its own (no looper of an existing thread).
package com.alvotia.internal

import android.os.Looper

object WorkerLooperSource : () -> Looper? {
    override fun invoke(): Looper? = null
}
