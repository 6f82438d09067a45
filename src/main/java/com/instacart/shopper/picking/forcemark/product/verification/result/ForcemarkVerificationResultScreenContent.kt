/*
 * Holds the optional texts and decision tags for the verification result screen. Every field
 * defaults to null, and @Parcelize makes it Parcelable so it can be passed in a Bundle.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForcemarkVerificationResultScreenContent(
    val title: String? = null,
    val description: String? = null,
    val subTitle: String? = null,
    val forceMarkCtaText: String? = null,
    val decisionTags: ArrayList<String>? = null,
    val scanDifferentItemButtonText: String? = null,
    val makeReplacementButtonText: String? = null,
) : Parcelable
