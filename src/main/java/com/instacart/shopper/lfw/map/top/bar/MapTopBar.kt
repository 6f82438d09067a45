/*
 * Plain data describing the map top bar: which buttons show, whether the bar is enabled, the
 * analytics base name, optional info, demand-filter and progress-tracker specs, and one nullable
 * click callback per button. Callers build a Configuration and hand it to the bar, which can swap
 * callbacks through the data-class copy.
 */
package com.instacart.shopper.lfw.map.top.bar

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec
import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

class MapTopBar {
    /**
     * Defaults hide decline and chat, show the safety toolkit, enable the bar and leave the
     * analytics base name empty; callbacks have no defaults, so each must be passed, even as null.
     */
    data class Configuration(
        val backVisible: Boolean,
        val declineVisible: Boolean = false,
        val locateCenterVisible: Boolean,
        val chatVisible: Boolean = false,
        val safetyToolkitVisible: Boolean = true,
        val helpVisible: Boolean,
        val mapFilterVisibleOnDemand: Boolean,
        val isEnabled: Boolean = true,
        val analyticsBaseName: String ="",
        val lfwHideLowDemandFilterSpec: LfwHideLowDemandFilterSpec?,
        val info: Info?,
        val onDeclineClick: (() -> Unit)?,
        val onLocateCenterClick: (() -> Unit)?,
        val onBackClick: (() -> Unit)?,
        val onChatClick: (() -> Unit)?,
        val onHelpClick: (() -> Unit)?,
        val onSafetyToolkitClick: (() -> Unit)?,
        val progressTrackerSpec: ProgressTrackerSpec? = null,
    ) {
        data class Info(
            val tooltipSpec: TooltipSpec?,
            val isVisible: Boolean,
            val onClick: (() -> Unit)?,
        ) {
            data class TooltipSpec(
                val text: TextSpec,
                val onDismiss: () -> Unit,
            )
        }
    }
}
