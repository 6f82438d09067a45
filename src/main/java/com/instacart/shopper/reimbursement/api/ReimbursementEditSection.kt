/*
 * Parcelable text bundle for an edit section: title, subtitle, placeholder and save-button label.
 */
package com.instacart.shopper.reimbursement.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReimbursementEditSection(
    val title: String,
    val subtitle: String,
    val placeholderText: String,
    val saveText: String
) : Parcelable
