/*
 * Formats schedule text. One method builds a location label meant for HTML rendering. The other
 * fills a day cell with a bold weekday and the day of the month, and colours it by whether it
 * falls on the current day.
 */
package com.instacart.telvaren.v2.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.instacart.shopper.data.batch.ISWarehouseLocation;
import com.instacart.shopper.ext.StringExt;
import com.instacart.trailmix.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ISScheduleUtil {

    /**
     * A non-empty warehouse name is used ahead of the location name, and the street is appended if
     * present, for example "Store &#8226; 1 Main St".
     */
    public static String getWarehouseLocationDisplayName(ISWarehouseLocation location) {
        final StringBuilder displayName = new StringBuilder();

        if (location.getWarehouse() != null && !TextUtils.isEmpty(location.getWarehouse().getName())) {
            displayName.append(location.getWarehouse().getName());
        } else {
            displayName.append(location.getName());
        }

        if (StringExt.isNotEmptyNorNull(location.getStreet())) {
            // The bullet is written as an HTML entity, so callers must render the result through
            // an HTML parser, as the spinner adapter does; shown as plain text, the entity stays
            // as written.
            displayName.append(" &#8226; ").append(location.getStreet());
        }

        return displayName.toString();
    }

    public static void setDateForCell(@NonNull Date date, TimeZone timeZone, TextView textView) {
        final Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        final Locale locale = textView.getResources().getConfiguration().locale;
        final Calendar today = Calendar.getInstance(TimeZone.getDefault());
        today.setTime(new Date());
        // The cell's date is read in the given time zone, while today uses the device's default
        // zone. Only the year and the day of the year are compared.
        final boolean isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        final String dayLabel = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale)
                + " " + calendar.get(Calendar.DATE);
        final SpannableString spannableDayLabel = new SpannableString(dayLabel);
        // Bolds only the weekday part: for "Mon 5" the span covers indices 0 up to 3, the position
        // of the first space.
        spannableDayLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, dayLabel.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableDayLabel);
        // Today's cell gets the mint colour; every other day gets the dark secondary brand colour.
        final int id = isToday ? R.color.mint_40 : com.instacart.design.R.color.ds_brand_secondary_dark;
        textView.setTextColor(textView.getResources().getColor(id));
    }
}
