// Stand-in for the scanning SDK's RelativeLayout.LayoutParams extension: clears every rule the params hold.
package com.belritra.datacapture.core.internal.sdk.extensions

import android.widget.RelativeLayout

fun RelativeLayout.LayoutParams.removeAllRules() {
    for (verb in rules.indices) {
        removeRule(verb)
    }
}
