/*
 * Defines five kinds of settings section, each tying a fixed title string resource to its own row
 * list. Because the hierarchy is sealed, SectionFilter can pick visibility by section type in a
 * when.
 */
package com.instacart.shopper.settings.impl

import androidx.annotation.StringRes
import java.util.ArrayList

/*
* A titled group of rows shown on the settings screen.
* */
sealed class SettingsSection(
    @StringRes val labelResId: Int,
    val rows: ArrayList<SettingsRow>,
    ) {

    /**
     * Each subclass keeps its rows in _rows and passes that same list to the base rows property.
     */
    data class App(val _rows: ArrayList<SettingsRow>) : SettingsSection(
        R.string.title_app,
        _rows
    )

    data class Admin(val _rows: ArrayList<SettingsRow>) : SettingsSection(
        R.string.text_admin,
        _rows
    )

    data class DebugTools(val _rows: ArrayList<SettingsRow>) : SettingsSection(
        R.string.text_debug_tools,
        _rows
    )

    data class Legal(val _rows: ArrayList<SettingsRow>) : SettingsSection(
        R.string.text_legal,
        _rows
    )

    data class Defaults(val _rows: ArrayList<SettingsRow>) : SettingsSection(
        R.string.title_section_defaults,
        _rows
    )
}
