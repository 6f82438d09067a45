package com.instacart.shopper.achievement.api.data

/**
 * equals is still generated; hashCode uses the same three fields, so equal instances hash equally.
 */
data class UnlockedRewards(
    val header: String,
    val emptyRewardsStateText: String,
    val tierSections: ArrayList<TierSection>,
) {
    // Hash and string form take the sections before the empty-state text.
    override fun hashCode(): Int =
        (header.hashCode() * 31 + tierSections.hashCode()) * 31 + emptyRewardsStateText.hashCode()

    override fun toString(): String =
        "UnlockedRewards(header=$header, tierSections=$tierSections, emptyRewardsStateText=$emptyRewardsStateText)"
}
