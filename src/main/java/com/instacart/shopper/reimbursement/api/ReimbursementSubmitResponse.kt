/*
 * Holds a submit response's three strings; @Parcelize lets it pass through Android Bundles.
 */
package com.instacart.shopper.reimbursement.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReimbursementSubmitResponse (
    val title: String,
    val description: String,
    val ctaText: String
) : Parcelable
