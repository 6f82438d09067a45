/*
 * Side effects the help-center search flow can emit: show an error from a string resource, close
 * the screen, replace the term, or open an article.
 */
package com.instacart.shopper.help_center.search

import androidx.annotation.StringRes

sealed class ISHelpCenterSearchEffect {
    data class ShowErrorEffect(@StringRes val messageId: Int) : ISHelpCenterSearchEffect()
    object CloseScreenEffect : ISHelpCenterSearchEffect()
    data class UpdateTermEffect(val term: String) : ISHelpCenterSearchEffect()
    data class NavigateToArticleEffect(val articleId: Long) : ISHelpCenterSearchEffect()
}
