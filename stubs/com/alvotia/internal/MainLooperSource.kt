// Stands in for the device-signal SDK's MainLooperSource: the looper of the app's main thread, for a
// dispatcher that runs its tasks there.
package com.alvotia.internal

import android.os.Looper

object MainLooperSource : () -> Looper? {
    override fun invoke(): Looper? = Looper.getMainLooper()
}
