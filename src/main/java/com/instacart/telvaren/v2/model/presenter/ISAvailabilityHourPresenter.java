package com.instacart.telvaren.v2.model.presenter;

import android.content.Context;

import com.instacart.shopper.data.schedule.availability.ISAvailabilityHour;
import com.instacart.shopper.localization.LocaleExtKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ISAvailabilityHourPresenter {
  public ISAvailabilityHour mHour;

  public static Calendar sCalendar;
  public static SimpleDateFormat sHourFormat;
  public static SimpleDateFormat sHourMinuteFormat;

  /**
   * Returns null for a null date. Otherwise it uses the hour-only pattern when minutes are 0
   * (9:00) and hours with minutes otherwise (9:30).
   */
  public static String getDate(Context context, Date date,
      boolean enforceGmt) {
    if (date == null) {
      return null;
    }

    // The calendar and both formatters are created once and shared by every call. The context's
    // pattern takes effect only when each formatter is first built; enforceGmt applies on every call.
    if (sCalendar == null) {
      sCalendar = Calendar.getInstance();
    }
    // Minutes are read in the zone the time is printed in.
    sCalendar.setTimeZone(enforceGmt ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());
    sCalendar.setTime(date);

    if (sCalendar.get(Calendar.MINUTE) == 0) {
      // only hour, no minutes
      if (sHourFormat == null) {
        sHourFormat =
            new SimpleDateFormat(LocaleExtKt.getTimeHoursFormat(context, null), Locale.getDefault());
      }
      sHourFormat.setTimeZone(enforceGmt ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());
      return sHourFormat.format(date);

    } else {
      // hours and minutes
      if (sHourMinuteFormat == null) {
        sHourMinuteFormat = new SimpleDateFormat(LocaleExtKt.getTimeHoursMinutesFormat(context, null),
            Locale.getDefault());
      }
      sHourMinuteFormat.setTimeZone(enforceGmt ? TimeZone.getTimeZone("GMT") : TimeZone.getDefault());
      return sHourMinuteFormat.format(date);
    }
  }
}
