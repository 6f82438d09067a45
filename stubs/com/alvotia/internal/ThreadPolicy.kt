// Stands in for the device-signal SDK's ThreadPolicy: the looper an error reporter's listener reset
// runs on, the app's main one.
package com.alvotia.internal

import android.os.Looper

object ThreadPolicy : () -> Looper? {
    override fun invoke(): Looper? = Looper.getMainLooper()
}
