package com.instacart.shopper.settings.impl

import com.instacart.shopper.data.driver.ISDriver

// Decides whether a settings section is shown for the given driver.
internal class SectionFilter(
    private val driver: ISDriver,
    private val impl: SettingsSectionCalculatorImpl
) : (SettingsSection) -> Boolean {
    /**
     * Admin depends only on the driver's role, even with no rows. Debug tools are always hidden.
     * Every other section shows only when it has at least one row.
     */
    override fun invoke(section: SettingsSection): Boolean {
        return when (section) {
            is SettingsSection.Admin -> driver.hasAdminRole()
            // Debug tools are never shown.
            is SettingsSection.DebugTools -> false
            else -> section.rows.isNotEmpty()
        }
    }
}
