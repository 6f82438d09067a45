/*
 * Holds the texts for a confirmation sheet; its title and subtitle are optional.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class ConfirmationSheetData(
    val title: TitleData?,
    val subtitle: String?,
    val primaryActionTitle: String,
    val secondaryActionTitle: String,
)
