/*
 * Holds the four resource-backed strings a confirmation sheet shows: its title, its description
 * and its two action labels.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ConfirmationSheetData(
    val title: ResourceText,
    val description: ResourceText,
    val secondaryAction: ResourceText,
    val primaryAction: ResourceText
)
