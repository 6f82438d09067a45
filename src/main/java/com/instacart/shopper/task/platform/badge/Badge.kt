/*
 * Holds badge and identity details as nullable strings, so any field may be absent.
 */
package com.instacart.shopper.task.platform.badge

data class Badge(
    val badgeDisplayName: String?,
    val identityName: String?,
    val identityWorkTitle: String?,
    val identityAvatarURL: String?,
    val badgeText: String?,
    val companyLogoURL: String?,
)
