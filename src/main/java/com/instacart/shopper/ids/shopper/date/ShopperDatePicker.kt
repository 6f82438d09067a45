/*
 * Shows an Android DatePicker inside Compose: the factory inflates it from a layout once, and each
 * update call resets it to the date in spec.currentDate, sets its maximum and minimum dates, and
 * installs a change listener. The listener builds a Date from the picked year, month and day and
 * passes it to selectedDateUpdate.
 */
package com.instacart.shopper.ids.shopper.date

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.shopper.ids.shopper.R
import java.util.Calendar
import java.util.Date

@SuppressLint("InflateParams")
@Composable
fun ShopperDatePicker(
    spec: DatePickerSpec,
    modifier: Modifier = Modifier,
    selectedDateUpdate: (date: Date) -> Unit
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.shopper_date_picker, null) as DatePicker
        },
        update = { view ->
            view.apply {
                // Each argument reads a fresh Calendar set to spec.currentDate; MONTH is
                // zero-based, which is what DatePicker.init expects.
                init(
                    Calendar.getInstance().apply {
                        time = spec.currentDate
                    }.get(Calendar.YEAR),
                    Calendar.getInstance().apply {
                        time = spec.currentDate
                    }.get(Calendar.MONTH),
                    Calendar.getInstance().apply {
                        time = spec.currentDate
                    }.get(Calendar.DAY_OF_MONTH)
                ) { _, year, monthOfYear, dayOfMonth ->

                    val newDate = Calendar.getInstance()

                    // The Calendar starts at the current moment, so the reported Date keeps the
                    // current time of day and only the date fields come from the picker.
                    newDate.set(Calendar.YEAR, year)
                    newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    newDate.set(Calendar.MONTH, monthOfYear)

                    selectedDateUpdate(newDate.time)
                }

                // Both bounds are given as epoch milliseconds taken from the spec's dates.
                maxDate = spec.maxDate.time
                minDate = spec.minDate.time
            }
        }
    )
}
