@file:JvmName("StepTypeExt")

package com.instacart.shopper.data.delivery

/**
 * The scan step of a handoff: bags with their items, or packages.
 */
fun StepType.isBagOrPackageScan(): Boolean =
    this == StepType.SCAN_ITEMS_BAGS || this == StepType.SCAN_PACKAGES

/**
 * A step that the delivery scan screen handles.
 */
fun StepType.isDeliveryScan(): Boolean = isBagOrPackageScan()

fun StepType.isSignature(): Boolean = this == StepType.SIGNATURE

val StepType.isHandoffCode: Boolean
    get() = this == StepType.HANDOFF_CODE

/**
 * The handoff step: meeting the customer or leaving the order unattended, in either of their forms.
 */
fun StepType.instructionStep(): Boolean =
    this == StepType.MEET_CUSTOMER || this == StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT ||
        this == StepType.UNATTENDED || this == StepType.UNATTENDED_INSTRUCTION_VARIANT
