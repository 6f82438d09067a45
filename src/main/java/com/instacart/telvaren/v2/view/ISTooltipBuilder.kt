/*
 * Holds one shared Tooltip.Builder preset with a text layout, default style and a 200 dp width,
 * plus a list of the identifiers of tooltips currently on screen. make points that builder at a
 * view, text, gravity and width, attaches a close callback, and creates a tooltip view from it.
 * Because the same builder is mutated on each call, and ISTooltipBuilderShowMaybeAction also
 * reuses it, settings from one use carry into the next unless they are overwritten. The injected
 * fields are filled from the application component at the start of construction, before the
 * builder is set up.
 */
package com.instacart.telvaren.v2.view

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.tooltip.R as TooltipR
import com.instacart.tooltip.Tooltip
import com.telvaren.coreui.R
import javax.inject.Inject
import kotlin.math.roundToInt

class ISTooltipBuilder(
  val context: Context
) {
  val builder: Tooltip.Builder
  val tooltipIdsShow: ArrayList<OrientationIdentifier> = ArrayList()

  @Inject lateinit var analyticsApi: ISAnalyticsApi
  @Inject lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

  init {
    ComponentHolder.requireComponent(ApplicationParent::class.java)
        .inject(this)
    val density: Float = context.resources.displayMetrics.density
    val builder = Tooltip.Builder()
    builder.textResId = TooltipR.layout.tooltip_textview
    // Only a placeholder: it is overwritten by the density-based width at the end of init.
    builder.maxWidth = -1
    builder.closePolicy = 10
    builder.defStyleAttr = 0
    builder.defStyleRes = R.style.ISToolTipLayoutDefaultStyle
    builder.hideArrow = false
    builder.overlay = false
    builder.floatingAnimation = Tooltip.AnimationBuilder.DEFAULT
    // 200 dp converted to pixels; for example, a density of 2.75 gives 550.
    builder.maxWidth = (200 * density).roundToInt()
    this.builder = builder
  }

  /**
   * A tooltip over [view] showing [textResId], at most [maxWidth] pixels wide. Its identifier is
   * on screen until it closes; a close by the user marks the orientation completed and runs
   * [onClose].
   */
  fun make(
    view: View,
    gravity: Tooltip.Gravity,
    @StringRes textResId: Int,
    maxWidth: Int,
    identifier: OrientationIdentifier,
    onClose: Runnable
  ): Tooltip.TooltipViewImpl {
    builder.view = view
    builder.gravity = gravity
    builder.text = context.getString(textResId)
    builder.maxWidth = maxWidth
    builder.closeCallback = ISTooltipBuilderMakeCallback(this, identifier, onClose)
    // The identifier is added before the tooltip is shown, and ISTooltipBuilderMakeCallback
    // removes it only when the user closes the tooltip.
    tooltipIdsShow.add(identifier)
    return Tooltip.TooltipViewImpl(context, builder)
  }
}
