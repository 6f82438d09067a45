/*
 * Shows IDS toast organisms either inside an existing view group or inside a FrameLayout hosted by
 * a platform Toast window, so the toast can stay up across screens. Every show path resolves an
 * optional icon and then calls showIDSToast. The object keeps one shared weak reference to the
 * latest platform toast: showAcrossScreens replaces it, and dismissing any IDS toast cancels and
 * clears it.
 */
package com.instacart.shopper.toast

import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.organisms.Toast as IDSToast
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated
import com.instacart.trailmix.util.SafeToastContext
import java.lang.ref.WeakReference

internal object ToastUtil {
  /**
   * Weak so this singleton does not keep the last platform toast alive. It is null when no
   * cross-screen toast is tracked.
   */
  var androidToastRef: WeakReference<Toast>? = null

  // Shows an IDS toast in the activity's content view; a tinted icon wins over the given drawable.
  fun show(activity: Activity, message: String?, @DrawableRes icon: Int? = null, iconDrawable: Drawable? = null, iconFilter: ColorFilter? = null) {
    val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    // If the tinted resource loads as null, the passed drawable is used instead. Without a filter
    // the drawable passes through unchanged, and showIDSToast can still load the resource id
    // untinted.
    val iconDrawable = if (icon != null && iconFilter != null) activity.getDrawableMutated(icon, colorFilter = iconFilter) ?: iconDrawable else iconDrawable
    showIDSToast(viewGroup, message, icon, iconDrawable)
  }

  // Hosts the IDS toast inside an Android Toast window so it can outlive the current screen.
  fun showAcrossScreens(context: Context, message: String?, @DrawableRes icon: Int? = null) {
    val view = FrameLayout(context)
    // The previous cross-screen toast is cancelled first, so only one hosting window is tracked at
    // a time.
    androidToastRef?.get()?.cancel()

    // Swap the view's context for a SafeToastContext via reflection; failures are ignored.
    val appContext = SafeToastContext(base = context)

    runCatching {
      val field = View::class.java.getDeclaredField("mContext")
      field.isAccessible = true
      field[view] = appContext
    }

    val toast = Toast(context)
    // Anchors the window to the bottom and stretches it across the full width, with no offset.
    toast.setGravity(Gravity.START or Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 0)
    toast.duration = Toast.LENGTH_LONG
    toast.view = view
    toast.show()
    androidToastRef = WeakReference(toast)

    // The IDS toast is attached to the FrameLayout that serves as the window's view, so it renders
    // inside the platform toast.
    showIDSToast(view, message, icon)
  }

  /**
   * Targets the given view group instead of the content view. Unless both icon and filter are set,
   * no drawable is passed, and showIDSToast loads the resource untinted.
   */
  fun show(activity: Activity, viewGroup: ViewGroup, message: String?, @DrawableRes icon: Int? = null, iconFilter: ColorFilter? = null) {
    var iconDrawable = if (iconFilter != null && icon != null) activity.getDrawableMutated(icon, colorFilter = iconFilter) else null
    showIDSToast(viewGroup, message, icon, iconDrawable)
  }

  fun showIDSToast(viewGroup: ViewGroup, message: String?, @DrawableRes icon: Int? = null, iconDrawable: Drawable? = null, @ColorRes iconColor: Int? = null) {
    val context = viewGroup.context
    // A supplied drawable wins. Otherwise the resource is loaded and mutated, so tinting it with
    // iconColor does not alter other users of that drawable. A resource that fails to load gives a
    // text-only toast.
    val drawable = iconDrawable
      ?: icon?.let {
        val drawable = AppCompatResources.getDrawable(context, icon)
        drawable?.mutate()?.let {
          iconColor?.let { iconColor ->
            it.setTint(ContextCompat.getColor(context, iconColor))
          }

          it
        }
      }

    // Every IDS toast gets this listener, including ones not hosted in a platform window, so
    // dismissing any of them cancels the tracked cross-screen toast.
    val dismissListener = {
      androidToastRef?.get()?.cancel()
      androidToastRef = null
    }

    val organism = if (drawable != null) {
      // A null message is shown as empty text.
      IDSToast(icon = IconDrawableImpl(drawable), text = message.orEmpty(), onDismissed = dismissListener)
    } else {
      IDSToast(text = message.orEmpty(), onDismissed = dismissListener)
    }

    organism.show(viewGroup)
  }
}
