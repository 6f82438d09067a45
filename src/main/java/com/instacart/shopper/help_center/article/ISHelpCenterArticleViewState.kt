/*
 * Holds an immutable snapshot of what the article screen shows: the loading and error flags, the
 * rendered sections, the current vote, the support icon and a nullable support entry.
 */
package com.instacart.shopper.help_center.article

import com.instacart.shopper.help_center.HelpCenterSupport
import com.instacart.shopper.help_center.ISHelpArticleVote
import com.instacart.shopper.help_center.ISHelpSupportIcon

data class ISHelpCenterArticleViewState(
    val supportDap: String,
    val isLoading: Boolean,
    val hasError: Boolean,
    val sections: List<ISHelpArticleSection>,
    val currentVote: ISHelpArticleVote,
    val supportIcon: ISHelpSupportIcon,
    val support: HelpCenterSupport?
)
