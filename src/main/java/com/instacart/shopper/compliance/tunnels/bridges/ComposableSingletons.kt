/*
 * Renders ComplianceTunnelsAndBridgesScaffold with fixed content and a default TopNavViewState.
 * The content is a title, a description row, a callout banner, two route preference switch rows
 * and a "Learn more" action row. None of it reads outside state, and every callback is an empty
 * lambda, so the output never changes.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Holds one composable lambda in a field, created once with the object, so every use shares that
 * same instance.
 */
object `ComposableSingletons$ComplianceTunnelsAndBridgesScaffoldKt` {
  // Scaffold filled with fixed sample content.
  @JvmField
  val `lambda$971567460`: @Composable () -> Unit = {
    ComplianceTunnelsAndBridgesScaffold(
        UiState(
            content = UiState.Content(
                title = "Tunnels and Bridges".toTextSpec(),
                ContentRowSpec {
                  // This ContentRowSpec is passed by position as the second argument of
                  // UiState.Content, after the named title, so reordering that constructor's
                  // parameters would move it to another slot.
                  leading {
                    label = richLabel {
                      text = "Set your preferences for tunnels and bridges in NYC.".toTextSpec()
                    }
                  }
                },
                banner = CalloutBannerSpec(
                    title = "NYC Compliance Required".toTextSpec(),
                    subtitle = "Update your route preferences.".toTextSpec(),
                ),
                routePreferenceSwitchers = listOf<UiState.RoutePreferenceSwitcherRow>(
                    UiState.RoutePreferenceSwitcherRow(
                        id = "1",
                        switchSpec = SelectionRowSpec.Switch {
                          // The label goes in the leading slot and the switch goes in the trailing
                          // slot.
                          leading {
                            label = richLabel { text = "Tunnel A".toTextSpec() }
                          }
                          trailing {
                            switch = switch {
                              // The first row starts on and the second starts off, so both switch
                              // states appear on screen.
                              checked = true
                              // The handler is empty, so tapping the switch never updates anything
                              // and it stays checked.
                              onChecked = { }
                            }
                          }
                        },
                    ),
                    UiState.RoutePreferenceSwitcherRow(
                        id = "2",
                        switchSpec = SelectionRowSpec.Switch {
                          leading {
                            label = richLabel { text = "Avoid Bridges".toTextSpec() }
                          }
                          trailing {
                            switch = switch {
                              // This row stays off because its onChecked handler is empty.
                              checked = false
                              onChecked = { }
                            }
                          }
                        },
                    ),
                ),
                action = UiState.CustomActionRowSpec(
                    text = AttributedTextSpec(
                        AttributedText(
                            text = "Learn more".toTextSpec(),
                            color = ColorSpec.BrandPrimaryRegular,
                            style = TextStyleSpec.BodyEmphasized,
                        ),
                    ),
                    onClick = { },
                ),
            ),
        ),
        TopNavViewState(),
    )
  }
}
