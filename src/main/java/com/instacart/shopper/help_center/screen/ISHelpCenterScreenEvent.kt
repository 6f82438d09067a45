/*
 * Sealed set of user and lifecycle inputs the help center screen can receive.
 */
package com.instacart.shopper.help_center.screen

sealed class ISHelpCenterScreenEvent {
    object LoadContent : ISHelpCenterScreenEvent()
    object ClickSupport : ISHelpCenterScreenEvent()
    object ClickLogout : ISHelpCenterScreenEvent()
    object ClickSearch : ISHelpCenterScreenEvent()
    object ClickBack : ISHelpCenterScreenEvent()
    /**
     * Carries the clicked link's position along with its url, while NavigateToLink keeps only the
     * url.
     */
    data class ClickLink(val url: String, val position: Int) : ISHelpCenterScreenEvent()
    data class ClickCategory(val categorySlug: String, val categoryName: String) : ISHelpCenterScreenEvent()
}
