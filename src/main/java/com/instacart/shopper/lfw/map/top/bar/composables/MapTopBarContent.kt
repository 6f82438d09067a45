/*
 * Turns one MapTopBar.Configuration into Compose UI in a fixed vertical order: an action row, then
 * an optional tooltip, the progress tracker and the low-demand filter button, each 8 dp below the
 * one above. The system back handler sits outside the Column and is registered only while the back
 * button is both shown and enabled. Round buttons share MapTopBarIconButton, which ties elevation,
 * tint and clickability to one isEnabled flag. Nothing is remembered here: every value is read
 * from the configuration again on each recomposition.
 */
package com.instacart.shopper.lfw.map.top.bar.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Surface
import com.instacart.shopper.lfw.map.top.bar.MapTopBar
import com.instacart.shopper.lfw.map.top.bar.impl.R
import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterButton
import com.instacart.shopper.progress.tracker.composables.ProgressTracker

/**
 * The bar drawn over the map: back or decline on the left, the visible round actions (locate,
 * chat, safety toolkit, help, info) on the right, the progress tracker and the low-demand filter
 * below. A button shows only when its flag is set and its callback is not null; a disabled bar
 * ([MapTopBar.Configuration.isEnabled] false) shows its buttons but takes no clicks.
 */
@Composable
fun MapTopBarContent(
    configuration: MapTopBar.Configuration,
    modifier: Modifier = Modifier,
) {
    // Copying the callback into a local val lets the null check below smart-cast it to a non-null
    // lambda.
    val onBackClick = configuration.onBackClick
    // Unlike the drawn arrow, the back handler also needs isEnabled, so on a disabled bar system
    // back is not routed to onBackClick from here.
    if (configuration.backVisible && onBackClick != null && configuration.isEnabled) {
        MapTopBarBackHandler(onBack = onBackClick)
    }

    // Resolved out here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val infoDescription = stringResource(R.string.lfw_map_top_bar_info_content_description)
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No isEnabled check here: on a disabled bar the arrow is still drawn, just disabled.
            if (configuration.backVisible && onBackClick != null) {
                MapTopBarIconButton(Icons.ArrowLeft, configuration.isEnabled, onBackClick)
            }
            val onDeclineClick = configuration.onDeclineClick
            if (configuration.declineVisible && onDeclineClick != null) {
                MapTopBarTextButton(
                    spec = MapTopBarTextButtonSpec(
                        icon = Icons.Close,
                        text = ResourceText(R.string.bbn_decline),
                        foregroundColor = ColorSpec.SystemDetrimentalRegular,
                        isEnabled = configuration.isEnabled,
                        onClick = onDeclineClick,
                    )
                )
            }
            // The weighted spacer takes all leftover width in the row, which pushes every button
            // after it to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            val onLocateCenterClick = configuration.onLocateCenterClick
            if (configuration.locateCenterVisible && onLocateCenterClick != null) {
                MapTopBarIconButton(Icons.Location, configuration.isEnabled, onLocateCenterClick)
            }
            val onChatClick = configuration.onChatClick
            if (configuration.chatVisible && onChatClick != null) {
                MapTopBarIconButton(Icons.Chat, configuration.isEnabled, onChatClick)
            }
            val onSafetyToolkitClick = configuration.onSafetyToolkitClick
            if (configuration.safetyToolkitVisible && onSafetyToolkitClick != null) {
                MapTopBarIconButton(Icons.Safety, configuration.isEnabled, onSafetyToolkitClick)
            }
            val onHelpClick = configuration.onHelpClick
            if (configuration.helpVisible && onHelpClick != null) {
                MapTopBarIconButton(Icons.Help, configuration.isEnabled, onHelpClick)
            }
            // info is nullable as a whole, so its onClick is read with a safe call, and the button
            // needs info present, visible and clickable.
            val info = configuration.info
            val onInfoClick = info?.onClick
            if (info != null && info.isVisible && onInfoClick != null) {
                MapTopBarIconButton(
                    icon = Icons.Information,
                    isEnabled = configuration.isEnabled,
                    onClick = onInfoClick,
                    modifier = Modifier.semantics { contentDescription = infoDescription },
                )
            }
        }
        // The tooltip checks only that info is present and visible and has a tooltipSpec, not
        // onClick, so it can show while the info button is hidden. A tap anywhere on it calls
        // onDismiss, and enabled = true keeps that working on a disabled bar.
        configuration.info?.tooltipSpec?.takeIf { configuration.info.isVisible }?.let { tooltip ->
            Surface(
                onClick = tooltip.onDismiss,
                modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                shape = RoundedCornerShape(8.dp),
                color = ColorSpec.SystemGrayscale80.value(),
                elevation = ElevationLow,
                enabled = true,
            ) {
                Text(
                    text = tooltip.text,
                    modifier = Modifier.padding(12.dp),
                    style = TextStyleSpec.BodyRegular,
                    color = ColorSpec.SystemGrayscale00.value(),
                )
            }
        }
        // Shown whenever a spec is given, whatever isEnabled says.
        configuration.progressTrackerSpec?.let { spec ->
            ProgressTracker(spec = spec, modifier = Modifier.padding(top = 8.dp))
        }
        // Needs both a filter spec and mapFilterVisibleOnDemand; either one missing hides the
        // button.
        configuration.lfwHideLowDemandFilterSpec?.takeIf { configuration.mapFilterVisibleOnDemand }?.let { spec ->
            LfwHideLowDemandFilterButton(spec = spec, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

@Composable
private fun MapTopBarIconButton(
    icon: IconSlot,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Size works out as 8 dp padding + 24 dp icon + 8 dp padding = 40 dp. When disabled, the
    // button drops its elevation to 0, ignores clicks and tints the icon SystemGrayscale60.
    Surface(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        elevation = if (isEnabled) ElevationLow else 0.dp,
        enabled = isEnabled,
    ) {
        IconBox(
            icon = icon,
            color = if (isEnabled) ColorSpec.SystemGrayscale80 else ColorSpec.SystemGrayscale60,
            modifier = Modifier.padding(8.dp).size(24.dp),
        )
    }
}
