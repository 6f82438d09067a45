/*
 * On each timer tick, stores the current time in a shared reference and shows it in the TextView.
 * The time is formatted as weekday, month, day and 12-hour time, using the device's default time
 * zone and locale.
 */
package com.instacart.shopper.checkout.barcode

import android.widget.TextView
import com.instacart.shopper.ext.DateExt
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

internal class AnimateTimerTimeStampUpdater(
    private val now: Ref.ObjectRef<Date>,
    private val timeStampTextView: TextView
) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        // Writing through the shared ObjectRef lets any holder of the same reference read the time
        // of the latest tick.
        now.element = Date()
        val timeStampText = DateExt.toStringFormat(
            date = now.element,
            format = "EEE, MMM d, h:mm a",
            timeZone = TimeZone.getDefault(),
            locale = Locale.getDefault(),
        )
        timeStampTextView.text = timeStampText
    }
}
