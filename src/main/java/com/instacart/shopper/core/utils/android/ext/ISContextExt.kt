/*
 * Context helpers for finding the hosting Activity, picking a cache directory, loading dimensions,
 * tinted drawables and font attributes, and checking NFC support and permissions. The trailing
 * property and receiver-form functions delegate to the functions above with the same arguments.
 */
package com.instacart.shopper.core.utils.android.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.nfc.NfcManager
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import java.io.File

public tailrec fun Context?.findActivity(): Activity? {
  if (this is Activity) {
    return this
  }

  // Unwraps ContextWrapper layers one baseContext at a time. A null or non-wrapper context that is
  // not an Activity yields null.
  return (this as? ContextWrapper)?.baseContext?.findActivity()
}

public fun Context.getCacheDirSafely(): File {
  var dir: File? = null
  try {
    dir = externalCacheDir
  } catch (e: NullPointerException) {
    // Fall back to the internal cache dir below
  }
  // externalCacheDir can be null when shared storage is unavailable, and the internal cacheDir is
  // used in that case.
  return dir ?: cacheDir
}

public fun getDimensionPixelSize(resourceId: Int, context: Context): Int? {
  return context.resources.getDimensionPixelSize(resourceId)
}

public fun Context.getDrawableMutated(
    id: Int,
    tint: Int? = null,
    colorFilter: ColorFilter? = null
): Drawable? {
  // tint is a color resource id. When it is given it takes precedence over colorFilter, and
  // passing neither clears any filter.
  val color = tint?.let { ContextCompat.getColor(this, it) }
  // mutate() keeps the filter from changing other drawables that share this resource's state.
  val mutatedDrawable = AppCompatResources.getDrawable(this, id)?.mutate() ?: return null
  mutatedDrawable.colorFilter = if (color != null) {
    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
  } else {
    colorFilter
  }
  return mutatedDrawable
}

public fun getFontFromAttribute(typefaceRes: Int, context: Context): Int {
  val value = TypedValue()
  context.theme?.resolveAttribute(typefaceRes, value, true)
  // Stays 0 when the attribute does not resolve or the theme is null.
  return value.resourceId
}

@SuppressLint("WrongConstant")
public fun Context.hasNfc(): Boolean {
  val manager = getSystemService(Context.NFC_SERVICE)
  val adapter = if (manager is NfcManager) manager.defaultAdapter else null
  // Uses a non-short-circuit or, so the result is true when an adapter is present or when the
  // package manager reports the NFC feature.
  return (adapter != null) or packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
}

public fun ContextThemeWrapper.isPermissionGranted(permission: String): Boolean {
  return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/** Property form of [getCacheDirSafely]. */
public val Context.cacheDirSafely: File
  @JvmName("cacheDirSafelyValue") get() = getCacheDirSafely()

/** Receiver form of [getDimensionPixelSize], as most callers write it. */
@JvmName("getDimensionPixelSizeOf")
public fun Int.getDimensionPixelSize(context: Context): Int? = getDimensionPixelSize(this, context)

/** Receiver form of [getFontFromAttribute]. */
public fun Context.getFontFromAttribute(typefaceRes: Int): Int = getFontFromAttribute(typefaceRes, this)
