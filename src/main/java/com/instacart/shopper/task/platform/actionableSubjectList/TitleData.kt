/*
 * Holds the singular and plural forms of a title; both are required.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable

@Immutable
data class TitleData(
    val singularText: String,
    val pluralText: String,
)
