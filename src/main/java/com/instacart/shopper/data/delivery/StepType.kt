package com.instacart.shopper.data.delivery

// Steps of handing a delivery over to the customer
enum class StepType {
    GATHER_ITEMS,
    MOVE_ITEMS,
    SCAN_ITEMS_BAGS,
    SCAN_PACKAGES,
    VERIFY_AGE_CHECK,
    ID_ALREADY_VERIFIED,
    CERTIFIED,
    CERTIFIED_ALCOHOL,
    MEET_CUSTOMER,
    MEET_CUSTOMER_INSTRUCTION_VARIANT,
    UNATTENDED,
    UNATTENDED_INSTRUCTION_VARIANT,
    HANDOFF_CODE,
    SIGNATURE,
    ATTESTATION,
    RETURNS,
}
