/*
 * Immutable snapshot of the fullscreen message screen: a loading flag, an error, text, an
 * illustration, two button labels with links, and a help article URL. Every field defaults to
 * false or null.
 */
package com.instacart.shopper.fullscreen_takeover

data class FullscreenInfoMessageState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val title: String? = null,
    val body: String? = null,
    val illustrationUrl: String? = null,
    val primaryButtonText: String? = null,
    val primaryButtonLink: String? = null,
    val secondaryButtonText: String? = null,
    val secondaryButtonLink: String? = null,
    val helpCenterArticleUrl: String? = null
)
