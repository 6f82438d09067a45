/*
 * Holds the optional image, title, subtitle and background color for a callout banner and gives it
 * value semantics by hand: two instances are equal when all four fields are equal, and the hash
 * and string forms are built from the same four fields.
 */
package com.instacart.shopper.compliance.common.ui.data

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

class CalloutBannerServiceModel(
    val image: IDSImage?,
    val title: IDSText?,
    val subtitle: IDSText?,
    val backgroundColor: IDSColor?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CalloutBannerServiceModel) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        return backgroundColor == other.backgroundColor
    }

    /**
     * Combines the field hashes with the factor 31, counting a null field as 0, so instances that
     * are equal under equals also hash the same.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CalloutBannerServiceModel(image=$image, title=$title, subtitle=$subtitle, backgroundColor=$backgroundColor)"
    }
}
