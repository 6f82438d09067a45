// Stand-in for the scanning SDK's view helper: runs a block on a view on the main thread, at once
// when called there, else posted to the view.
@file:JvmName("ViewExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

import android.os.Looper
import android.view.View

fun <T : View> T.runOnMainThread(block: T.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else post { block() }
}
