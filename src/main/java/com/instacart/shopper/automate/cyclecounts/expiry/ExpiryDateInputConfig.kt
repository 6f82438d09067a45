/*
 * Checks a typed expiry date for a date input screen and carries that screen's texts across a
 * Parcel. validate accepts a date only when it parses, matches a strict MM/dd/yyyy pattern, and
 * falls after dateNow but no later than ten years after it. The write and read methods of the
 * Parcel move the same four fields in constructor order.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExpiryDateInputConfig(
    private val dateNow: Date,
    override val toolbarTitleRes: Int,
    override val inputHintRes: Int,
    override val ctaTitleRes: Int
) : DateInputConfig {

    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
    /**
     * Limits the month to 01–12 and the day to 01–31 with a four-digit year, and rejects text that
     * the parser alone would let through.
     */
    private val dateFormatRegex =
        "^(0[1-9]|1[0-2])/(1[0-9]|0[1-9]|3[0-1]|2[0-9])/[0-9]{4}$".toRegex()
    /**
     * This is computed once, when the object is built, and keeps dateNow's time of day.
     */
    private val maxDate = Calendar.getInstance().apply {
        time = dateNow
        add(Calendar.YEAR, 10)
    }.time

    override fun validate(input: String): DateInputConfig.Result {
        val date: Date? = try {
            dateFormat.parse(input)
        } catch (e: ParseException) {
            null
        }
        return when {
            // Empty input shows no error but is not valid.
            input.isEmpty() -> DateInputConfig.Result(null, false)
            date != null && input.matches(dateFormatRegex) && !date.after(maxDate) -> {
                // The parsed date is midnight, so today's date counts as past whenever dateNow is
                // later than midnight. For example, at 15:00, today's date gets the past error.
                if (!date.after(dateNow)) {
                    DateInputConfig.Result(R.string.expiry_date_error_past, false)
                } else {
                    DateInputConfig.Result(null, true)
                }
            }
            else -> DateInputConfig.Result(R.string.expiry_date_error_invalid, false)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel.
        dest.writeSerializable(dateNow)
        dest.writeInt(toolbarTitleRes)
        dest.writeInt(inputHintRes)
        dest.writeInt(ctaTitleRes)
    }

    companion object CREATOR : Parcelable.Creator<ExpiryDateInputConfig> {
        override fun createFromParcel(parcel: Parcel): ExpiryDateInputConfig {
            return ExpiryDateInputConfig(
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpiryDateInputConfig?> {
            return arrayOfNulls(size)
        }
    }
}
