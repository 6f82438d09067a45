/*
 * Immutable model of a reimbursement form, with each screen section as a nested data class under
 * one response. Only the header section is nullable, and every other section is required.
 * ImagePreview alone is Parcelable, so it can travel through a Bundle or Intent while the rest of
 * the response cannot.
 */
package com.instacart.shopper.reimbursement.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ReimbursementFormResponse(
    val title: String,
    val headerInfoSection: HeaderInfoSection?,
    val orderSection: OrderSection,
    val amountSection: AmountSection,
    val photosSection: PhotosSection,
    val descriptionSection: DescriptionSection,
    val ctaText: String,
    val alert: ReimbursementAlert,
    val imagePreview: ImagePreview
) {
    data class DescriptionSection(
        val maxChars: Int,
        val title: String,
        val placeholderText: String,
        val description: String
    ) {
        // Hashing and text list the fields as title, placeholderText, maxChars, description.
        override fun hashCode(): Int {
            // Uses all four fields, which keeps it consistent with the generated equals. For
            // example, with maxChars 0 the result is ((h(title)*31 + h(placeholderText))*31)*31 +
            // h(description).
            var result = title.hashCode()
            result = result * 31 + placeholderText.hashCode()
            result = result * 31 + maxChars
            result = result * 31 + description.hashCode()
            return result
        }

        /**
         * This field order differs from the constructor, where maxChars comes first.
         */
        override fun toString(): String =
            "DescriptionSection(title=$title, placeholderText=$placeholderText, maxChars=$maxChars, description=$description)"
    }

    data class AmountSection(
        val title: String,
        val value: String,
        val trailingText: String,
        val editSection: ReimbursementEditSection?
    )

    @Parcelize
    data class ImagePreview(
        val secondaryButtonText: String,
        val detrimentalButtonText: String
    ) : Parcelable

    /**
     * photoUrls may be empty, and no size limit is enforced here.
     */
    data class PhotosSection(
        val title: String,
        val ctaText: String,
        val footer: String,
        val photoUrls: List<String>
    )

    data class OrderSection(
        val title: String,
        val order: ReimbursementOrderRow
    )

    data class HeaderInfoSection(
        val title: String,
        val subtitle: String,
        val state: ReimbursementRequestState
    )

    data class ReimbursementAlert(
        val title: String,
        val description: String,
        val ctaText: String
    )
}
