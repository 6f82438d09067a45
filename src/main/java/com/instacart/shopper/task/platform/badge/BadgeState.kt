/*
 * Holds badge view state: a loading flag, badge and identity fields and an optional error,
 * defaulting to loading with no data.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.task.platform.impl.R

data class BadgeState(
    val isLoading: Boolean = true,
    val badgeDisplayName: TextSpec = ResourceText(R.string.badge_display_name),
    val identityName: String? = null,
    val identityWorkTitle: String? = null,
    val identityAvatarURL: String? = null,
    val badgeText: String? = null,
    val companyLogoURL: String? = null,
    val throwable: Throwable? = null
)
