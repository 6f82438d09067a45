/*
 * Maps each handoff verification step to the Android string resource ids its screen shows: a
 * title, a description, a primary button label, and an optional secondary button label and sheet
 * title. The values are fixed per constant, so the step type alone decides which texts exist.
 */
package com.instacart.shopper.handoff.verification

import androidx.annotation.StringRes
import com.instacart.shopper.handoff.verification.impl.R

/**
 * secondaryBtn and sheetTitle are nullable: null means the step has no such text, and any reader
 * of these fields must handle that case.
 */
enum class HandoffVerificationStepType(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryBtn: Int,
    @StringRes val secondaryBtn: Int?,
    @StringRes val sheetTitle: Int?,
) {
    /**
     * VERBAL_CHECK, PHOTO_MATCH and SCAN each offer two buttons and no sheet title.
     */
    VERBAL_CHECK(
        title = R.string.handoff_verification_verbal_title,
        description = R.string.handoff_verification_verbal_description,
        primaryBtn = R.string.handoff_verification_verbal_primary,
        secondaryBtn = R.string.handoff_verification_verbal_secondary,
        sheetTitle = null
    ),
    PHOTO_MATCH(
        title = R.string.handoff_verification_photo_title,
        description = R.string.handoff_verification_photo_description,
        primaryBtn = R.string.handoff_verification_photo_primary,
        secondaryBtn = R.string.handoff_verification_photo_secondary,
        sheetTitle = null
    ),
    SCAN(
        title = R.string.handoff_verification_scan_title,
        description = R.string.handoff_verification_scan_description,
        primaryBtn = R.string.handoff_verification_scan_primary,
        secondaryBtn = R.string.handoff_verification_scan_secondary,
        sheetTitle = null
    ),
    /**
     * RELATION and CONSULTATION are the reverse: a single button, plus a sheet title.
     */
    RELATION(
        title = R.string.handoff_verification_relation_title,
        description = R.string.handoff_verification_relation_description,
        primaryBtn = R.string.handoff_verification_relation_primary,
        secondaryBtn = null,
        sheetTitle = R.string.handoff_verification_rx_verification_relationship_title
    ),
    CONSULTATION(
        title = R.string.handoff_verification_consultation_title,
        description = R.string.handoff_verification_consultation_description,
        primaryBtn = R.string.handoff_verification_consultation_primary,
        secondaryBtn = null,
        sheetTitle = R.string.handoff_verification_rx_verification_consultation_title
    )
}
