/*
 * When invoked, it shows a tooltip from the builder's shared Tooltip.Builder with a close callback
 * bound to this identifier. It then tracks actionAppear as an analytics event if that value is not
 * null.
 */
package com.instacart.telvaren.v2.view

import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.tooltip.Tooltip

internal class ISTooltipBuilderShowMaybeAction(
    private val tooltipBuilder: ISTooltipBuilder,
    private val actionAppear: String?,
    private val identifier: OrientationIdentifier,
    private val actionDisappear: String?
) : () -> Unit {
  override fun invoke() {
    val builder = tooltipBuilder.builder
    // This replaces any callback that an earlier make left on the shared builder.
    builder.closeCallback = ISTooltipBuilderShowMaybeCloseCallback(tooltipBuilder, identifier, actionDisappear)
    Tooltip.TooltipViewImpl(
        tooltipBuilder.context,
        builder
    ).show()
    actionAppear?.let(tooltipBuilder.analyticsApi::track)
  }
}
