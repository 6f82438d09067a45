/*
 * Parcelable snapshot of receipt-check progress (photos, receipt id, bag count and current step),
 * with every field defaulting to empty or null.
 */
package com.instacart.shopper.receipt_check.delivery

import android.os.Parcelable

import com.instacart.shopper.receipt_check.ReceiptCheckStep
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ReceiptCheckRestoreData(
    val photos: List<ReceiptRecognizerScan> = emptyList(),
    val receiptId: String? = null,
    val bagCount: Int? = null,
    val currentStep: ReceiptCheckStep? = null
) : Parcelable
