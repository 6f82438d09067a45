/*
 * Lists the internal tools sections, each pairing a stable string id with the string resource
 * shown as its title.
 */
package com.instacart.shopper.internaltools

import androidx.annotation.StringRes
import com.instacart.shopper.internaltools.impl.R

enum class SectionRow(
        val id: String,
        @StringRes
        val titleResId: Int
) {
    ADMIN_SECTION("admin_section", R.string.admin_section_title),
    TESTER_SECTION("tester_section", R.string.tester_section_title),
    DEVELOPER_SECTION("developer_section", R.string.developer_section_title)
}
