/*
 * Maps reward identifier strings to drawable resources for the achievement landing screen.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.landing.screen.impl.R

/**
 * Matching is exact and case-sensitive, and each reward has an active and an _inactive icon:
 * "oil_change_inactive" yields ic_oil_change_inactive, while any unlisted string, such as
 * "Oil_Change", falls back to ic_placeholder_reward, so a drawable id is always returned.
 */
fun String.toRewardDrawable() = when (this) {
        "early_batch_access" -> R.drawable.ic_early_batch_access
        "top_shopper_badge" -> R.drawable.ic_top_shopper_badge
        "oil_change" -> R.drawable.ic_oil_change
        "profile" -> R.drawable.ic_profile
        "backup_care" -> R.drawable.ic_backup_care
        "cash_back" -> R.drawable.ic_cash_back
        "partner_perks" -> R.drawable.ic_partner_perks
        "early_batch_access_inactive" -> R.drawable.ic_early_batch_access_inactive
        "top_shopper_badge_inactive" -> R.drawable.ic_top_shopper_badge_inactive
        "oil_change_inactive" -> R.drawable.ic_oil_change_inactive
        "profile_inactive" -> R.drawable.ic_profile_inactive
        "backup_care_inactive" -> R.drawable.ic_backup_care_inactive
        "cash_back_inactive" -> R.drawable.ic_cash_back_inactive
        "partner_perks_inactive" -> R.drawable.ic_partner_perks_inactive
        else -> R.drawable.ic_placeholder_reward
    }
