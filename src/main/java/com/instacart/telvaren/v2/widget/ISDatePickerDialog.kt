package com.instacart.telvaren.v2.widget

import android.app.DatePickerDialog
import android.content.Context

/**
 * A date picker dialog in the app's dialog theme, opened on the given day.
 */
class ISDatePickerDialog(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener?,
        year: Int,
        month: Int,
        dayOfMonth: Int
) : DatePickerDialog(context, themeResId, listener, year, month, dayOfMonth)
