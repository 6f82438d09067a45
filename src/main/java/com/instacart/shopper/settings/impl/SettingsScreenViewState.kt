/*
 * Holds the settings screen state: a debug-actions flag and the sections to render.
 */
package com.instacart.shopper.settings.impl

data class SettingsScreenViewState(
  val showDebugActions: Boolean = false,
  val sections: List<SettingsSection> = emptyList()
)
