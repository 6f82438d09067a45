/*
 * Holds five display values that default to empty strings and false. equals, hashCode and toString
 * each cover all five fields, so any new field must be added to all three to keep equal objects
 * hashing alike.
 */
package com.instacart.shopper.referrals

class ReferralVS(
    val title: String = "",
    val details: String = "",
    val showHelpCenterArticle: Boolean = false,
    val hasReferrals: Boolean = false,
    val referralCode: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralVS) return false
        if (title != other.title) return false
        if (details != other.details) return false
        if (showHelpCenterArticle != other.showHelpCenterArticle) return false
        if (referralCode != other.referralCode) return false
        return hasReferrals == other.hasReferrals
    }

    /**
     * Folds each field in with a multiplier of 31. The order differs from the constructor's and
     * only has to cover the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + details.hashCode()
        result = result * 31 + showHelpCenterArticle.hashCode()
        result = result * 31 + referralCode.hashCode()
        return result * 31 + hasReferrals.hashCode()
    }

    override fun toString(): String =
        "ReferralVS(title=$title, details=$details, showHelpCenterArticle=$showHelpCenterArticle, " +
            "referralCode=$referralCode, hasReferrals=$hasReferrals)"
}
