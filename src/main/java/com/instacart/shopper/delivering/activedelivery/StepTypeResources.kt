package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.R
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.unattended.impl.R as UnattendedR

/**
 * The client's own texts for a step, used when the server sends no step of that type.
 */
internal val StepType.titleResId: Int
    get() = when (this) {
        StepType.GATHER_ITEMS -> R.string.gather_items_title
        StepType.MOVE_ITEMS -> R.string.move_items_title
        StepType.SCAN_ITEMS_BAGS, StepType.SCAN_PACKAGES -> R.string.scan_items_title
        StepType.VERIFY_AGE_CHECK -> R.string.ad_age_check_title
        StepType.ID_ALREADY_VERIFIED -> R.string.id_already_verified_title
        StepType.CERTIFIED, StepType.CERTIFIED_ALCOHOL -> R.string.ad_certified_title
        StepType.MEET_CUSTOMER -> R.string.ad_meet_customer
        StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT -> R.string.ad_meet_customer_instruction_variant
        StepType.UNATTENDED -> UnattendedR.string.unattended_title
        StepType.UNATTENDED_INSTRUCTION_VARIANT -> R.string.ad_unattended_instruction_variant
        StepType.HANDOFF_CODE -> R.string.ad_handoff_code_title
        StepType.SIGNATURE -> R.string.ad_signature_title
        StepType.ATTESTATION -> R.string.delivery_attestation_title
        StepType.RETURNS -> R.string.ad_steps_returns_title
    }

internal val StepType.primaryResId: Int?
    get() = when (this) {
        StepType.MOVE_ITEMS -> R.string.move_items_primary_btn
        StepType.SCAN_ITEMS_BAGS, StepType.SCAN_PACKAGES -> R.string.scan_items_primary_btn
        StepType.VERIFY_AGE_CHECK -> R.string.ad_age_check_primary_btn
        StepType.CERTIFIED_ALCOHOL -> R.string.ad_certified_alcohol_primary_btn
        StepType.MEET_CUSTOMER -> R.string.ad_meet_customer_primary_btn
        StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT -> R.string.ad_meet_customer_instruction_variant_primary_btn
        StepType.UNATTENDED -> UnattendedR.string.unattended_take_photo
        StepType.UNATTENDED_INSTRUCTION_VARIANT -> R.string.ad_unattended_instruction_variant_primary_btn
        StepType.HANDOFF_CODE -> R.string.ad_handoff_code_primary_btn
        StepType.SIGNATURE -> R.string.ad_signature_primary_btn
        StepType.ATTESTATION -> R.string.delivery_attestation_confirm
        StepType.RETURNS -> R.string.ad_steps_returns_primary_btn
        else -> null
    }

internal val StepType.secondaryResId: Int?
    get() = when (this) {
        StepType.MEET_CUSTOMER -> R.string.ad_meet_customer_secondary_btn
        StepType.UNATTENDED, StepType.UNATTENDED_INSTRUCTION_VARIANT -> R.string.ad_unattended_secondary_btn
        StepType.SIGNATURE -> R.string.ad_ask_for_signature_secondary_btn
        else -> null
    }

/**
 * The type the server sends for a step: the client's variants of a step come as their base step.
 */
internal fun StepType.baseServerType(): StepType = when (this) {
    StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT -> StepType.MEET_CUSTOMER
    StepType.UNATTENDED_INSTRUCTION_VARIANT -> StepType.UNATTENDED
    StepType.CERTIFIED_ALCOHOL -> StepType.CERTIFIED
    else -> this
}
