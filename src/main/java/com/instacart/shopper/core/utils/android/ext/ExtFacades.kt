/*
 * Static-call objects over Android extension functions: ISContextExt, ISActivityExt, ISBitmapExt
 * and ISFileExt hand each argument on to an extension or top-level function of this package, while
 * DateExt formats countdowns and picks weekday string resources. The objects hold no state, so
 * calls need no particular order. The weekday lookup reads the date through a Calendar in the
 * device's default time zone.
 */
package com.instacart.shopper.core.utils.android.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.instacart.shopper.core.utils.android.R
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Callers written against the static form of the extension files (ISContextExt.x(context, ...))
// reach the extensions through these objects; each member only forwards.

object ISContextExt {
  fun findActivity(context: Context?): Activity? = context.findActivity()

  fun getCacheDirSafely(context: Context): File = context.getCacheDirSafely()

  /**
   * The package-qualified name is needed here: an unqualified call with these arguments would pick
   * this member itself and recurse without end.
   */
  fun getDimensionPixelSize(resourceId: Int, context: Context): Int? =
      com.instacart.shopper.core.utils.android.ext.getDimensionPixelSize(resourceId, context)

  fun getDrawableMutated(context: Context, id: Int, tint: Int? = null, colorFilter: ColorFilter? = null): Drawable? =
      context.getDrawableMutated(id, tint, colorFilter)

  /**
   * Qualified for the same reason as getDimensionPixelSize, so the call reaches the top-level
   * function and not this member.
   */
  fun getFontFromAttribute(typefaceRes: Int, context: Context): Int =
      com.instacart.shopper.core.utils.android.ext.getFontFromAttribute(typefaceRes, context)

  fun hasNfc(context: Context): Boolean = context.hasNfc()

  /**
   * Unlike the other members, this one checks the permission directly: only PERMISSION_GRANTED
   * gives true, and PERMISSION_DENIED gives false.
   */
  fun isPermissionGranted(context: Context, permission: String): Boolean =
      ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

object ISActivityExt {
  fun getStringExtraOrFinish(activity: Activity, key: String): String = activity.getStringExtraOrFinish(key)

  fun setTransition(activity: Activity, direction: Direction) = activity.setTransition(direction)

  fun startActivity(activity: Activity, intent: Intent, direction: Direction = Direction.NONE) =
      activity.startActivity(intent, direction)

  fun startActivityForResult(activity: Activity, intent: Intent, code: Int, direction: Direction = Direction.NONE) =
      activity.startActivityForResult(intent, code, direction)

  fun toast(activity: ComponentActivity, text: String?, gravity: Int? = null) = activity.toast(text, gravity)

  fun toast(activity: ComponentActivity, text: Int, gravity: Int? = null) = activity.toast(text, gravity)
}

object ISBitmapExt {
  fun addShadow(bitmap: Bitmap, dx: Float, dy: Float, shadowSize: Int, shadowColor: Int): Bitmap =
      bitmap.addShadow(dx, dy, shadowSize, shadowColor)

  fun repeatingImage(context: Context, count: Int, drawableRes: Int, spacingRes: Int): Bitmap? =
      context.repeatingImage(count, drawableRes, spacingRes)

  fun toCircle(bitmap: Bitmap, circleColor: Int, padding: Int): Bitmap = bitmap.toCircle(circleColor, padding)

  fun writeBitmapToFile(bitmap: Bitmap, file: File, quality: Int) = bitmap.writeBitmapToFile(file, quality)
}

object ISFileExt {
  fun isValidFile(path: String?): Boolean = path.isValidFile()

  /**
   * Qualified so the top-level function runs, instead of this member calling itself.
   */
  fun getUniqueFileName(uploadDir: File, fileName: String): File =
      com.instacart.shopper.core.utils.android.ext.getUniqueFileName(uploadDir, fileName)
}

/**
 * Android-side date helpers: the string resource of a weekday and a seconds countdown text.
 */
object DateExt {

  /** The full weekday name resource of [date], e.g. R.string.monday. */
  @StringRes
  fun getDayOfWeekStringRes(date: Date): Int = date.getDayOfWeekStringRes()

  /**
   * [seconds] as minutes and seconds, e.g. 75 gives "1:15" and 3,725 gives "62:05"; negative
   * values count as 0.
   */
  fun formatRemainingTime(seconds: Long): String {
    // Clamping before the split matters: Kotlin's / and % truncate toward zero, so -75 would
    // otherwise give -1 and -15 and print "-1:-15".
    val total = seconds.coerceAtLeast(0L)
    // Locale.US keeps ASCII digits whatever the device locale is; minutes are not wrapped into
    // hours, so 3,600 seconds prints "60:00".
    return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
  }

  /**
   * Widened to Long so both overloads share one formatting path.
   */
  fun formatRemainingTime(seconds: Int): String = formatRemainingTime(seconds.toLong())
}

/** The full weekday name resource of this date, e.g. R.string.monday. */
@StringRes
fun Date.getDayOfWeekStringRes(): Int {
  // Calendar.getInstance uses the default time zone, so one Date can fall on different weekdays on
  // devices set to different zones.
  val calendar = Calendar.getInstance().apply { time = this@getDayOfWeekStringRes }
  // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); Sunday is left to the else branch.
  return when (calendar.get(Calendar.DAY_OF_WEEK)) {
    Calendar.MONDAY -> R.string.monday
    Calendar.TUESDAY -> R.string.tuesday
    Calendar.WEDNESDAY -> R.string.wednesday
    Calendar.THURSDAY -> R.string.thursday
    Calendar.FRIDAY -> R.string.friday
    Calendar.SATURDAY -> R.string.saturday
    else -> R.string.sunday
  }
}
