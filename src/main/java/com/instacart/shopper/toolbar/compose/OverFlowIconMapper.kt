/*
 * Chooses the overflow icon spec from a boolean value. True emits the given spec unchanged. False
 * emits a new spec that shows the Options icon with a coach mark below it. That spec keeps the
 * original onClick, so tapping still opens the menu. Dismissing the coach mark sends
 * DismissCoachMark with the orientation id, which leads to the step being marked completed.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.toolbar.compose.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class OverFlowIconMapper(
    private val overFlowIconSpec: ClickableIconSpec.Clickable,
    private val viewModel: TopNavComposeVMImpl,
    private val overFlowOrientationId: String
) : Function<Boolean, ObservableSource<out Any>> {
    override fun apply(t: Boolean): ObservableSource<out Any> {
        return if (t) {
            Observable.just(overFlowIconSpec)
        } else {
            // Only the icon content differs from the incoming spec: it becomes an Options icon
            // wrapped with a coach mark that shows a tap-to-view hint, while the click handler is
            // reused. The more-options text and two nulls are passed by position to the Clickable
            // constructor.
            Observable.just(
                ClickableIconSpec.Clickable(
                    OrientationClickableIconSpec (
                        Icons.Options,
                        CoachmarkSpec(
                            true,
                            ResourceText(R.string.picking_instructions_tap_to_view),
                            CoachmarkPosition.BelowAnchor,
                            OverFlowDismissAction(viewModel = viewModel, overFlowOrientationId = overFlowOrientationId),
                        ),
                    ),
                    overFlowIconSpec.onClick,
                    ResourceText(R.string.menu_more_options),
                    null,
                    null
                )
            )
        }
    }
}
