// Stand-in for the identity-verification SDK's TextFormatter: turns a configured text into a
// spannable; the texts are shown as they are.
package com.garsavex.sdk.internal

import android.text.SpannableString

object TextFormatter {
    fun toSpannable(text: CharSequence): SpannableString = SpannableString(text)
}
