/*
 * Extension helpers for views: fades that switch visibility around an alpha animation, finding the
 * hosting Activity by unwrapping ContextWrapper chains, tinted drawable loading, margin updates
 * that keep the sides not passed, string lookups, and wiring a top navigation bar's back button.
 * Each function uses only the receiver's own context, resources or layout params and keeps no
 * state between calls.
 */
package com.telvaren.coreui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.core.utils.android.ext.setTintCompat

public fun View.fadeIn(animTime: Long) {
    // Alpha is reset to 0 so the fade always starts fully transparent; the view turns VISIBLE only
    // when the animation starts.
    this.alpha = 0f
    this.animate().setDuration(animTime).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            this@fadeIn.visibility = View.VISIBLE
        }
    })
        .alpha(1f)
}

public fun View.fadeOut(animTime: Long) {
    // The view stays visible while fading and becomes GONE only when the animation ends.
    this.alpha = 1f
    this.animate().setDuration(animTime).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@fadeOut.visibility = View.GONE
        }
    })
        .alpha(0f)
}

public val View.activity: Activity?
    get() {
        // Walks down baseContext until an Activity is found; the loop stops at the first context
        // that is not a ContextWrapper.
        var realContext: Context = context
        while (realContext is ContextWrapper) {
            if (realContext is Activity) {
                return realContext
            }
            realContext = realContext.baseContext
        }
        // The failure is logged with an exception attached for a stack trace, not thrown, so
        // callers get null.
        Log.e("ISViewExt", "Couldn't find activity.", IllegalStateException("Couldn't find activity for view $this"))
        return null
    }

/**
 * tint is a color resource id resolved to a color int first; a null tint returns the drawable
 * untinted, and a drawable that fails to load gives null.
 */
public fun View.getDrawableWithTint(@DrawableRes resId: Int, @ColorRes tint: Int?): Drawable? {
    val resolvedTint: Int? = tint?.let { ContextCompat.getColor(context, it) }
    return AppCompatResources.getDrawable(context, resId)?.also { drawable ->
        resolvedTint?.let {
            drawable.setTintCompat(it)
        }
    }
}

/**
 * With null icons only the title is set. Otherwise the click listener runs onBackPressed before
 * the dispatcher handles the back event.
 */
public fun TopNavigationLayout.setup(
    title: String,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    icons: Icons? = Icons.ArrowLeft,
    onBackPressed: () -> Unit = {}
) {
    setTitle(title)
    icons?.let { ic ->
        setNavigationIcon(ic)
        setNavigationOnClickListener {
            onBackPressed.invoke()
            onBackPressedDispatcher.onBackPressed()
        }
    }
}

/**
 * @param top top margin in pixels, the current one by default
 * @param right right margin in pixels, the current one by default
 * @param bottom bottom margin in pixels, the current one by default
 */
public fun View.updateMargins(
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // Left is not a parameter, so its current value is written back unchanged; the other defaults
    // do the same, e.g. updateMargins(top = 8) changes only the top margin.
    val left = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftMargin = left
        topMargin = top
        rightMargin = right
        bottomMargin = bottom

        // Reassigning layoutParams makes the view lay out again with the new margins.
        this@updateMargins.layoutParams = this
    }
}

public fun View.getString(@StringRes resId: Int): String {
    return resources.getString(resId)
}

public fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String {
    return resources.getString(resId, *formatArgs)
}

/**
 * The activity this view's context belongs to, unwrapping context wrappers; null when there is none.
 */
@JvmName("findActivity")
public fun View.getActivity(): Activity? {
    // Same unwrapping as the activity property, but it starts from a nullable context and returns
    // null without logging.
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
