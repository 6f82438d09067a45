/*
 * Each step type bundles the string resource ids its card needs: title, description and primary
 * button text, plus an optional secondary button and an optional sheet title. Whether those two
 * are null marks which extra control a type offers.
 */
package com.instacart.shopper.delivery.agecheck

import androidx.annotation.StringRes
import com.instacart.shopper.delivery.agecheck.impl.R

enum class AgeStepType(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryBtn: Int,
    @StringRes val secondaryBtn: Int?,
    @StringRes val sheetTitle: Int?
) {
    VERBAL_CHECK(
        R.string.age_check_verbal_title,
        R.string.age_check_verbal_description,
        R.string.age_check_verbal_primary,
        R.string.age_check_verbal_secondary,
        null
    ),
    PHOTO_MATCH(
        R.string.age_check_photo_title,
        R.string.age_check_photo_description,
        R.string.age_check_photo_primary,
        R.string.age_check_photo_secondary,
        null
    ),
    SCAN(
        R.string.age_check_scan_title,
        R.string.age_check_scan_description,
        R.string.age_check_scan_primary,
        R.string.age_check_scan_secondary,
        null
    ),
    /**
     * RELATION and CONSULTATION replace the secondary button with a sheet title, while the first
     * three types have a secondary button and no sheet title.
     */
    RELATION(
        R.string.age_check_relation_title,
        R.string.age_check_relation_description,
        R.string.age_check_relation_primary,
        null,
        R.string.age_check_rx_verification_relationship_title
    ),
    CONSULTATION(
        R.string.age_check_consultation_title,
        R.string.age_check_consultation_description,
        R.string.age_check_consultation_primary,
        null,
        R.string.age_check_rx_verification_consultation_title
    ),
}
