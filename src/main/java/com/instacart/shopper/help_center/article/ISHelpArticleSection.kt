/*
 * Models the rows an article screen can show as one closed set: a header, titled sections that can
 * expand, a status message and a helpful/not-helpful vote row. Because the class is sealed, a when
 * over its subtypes can be exhaustive.
 */
package com.instacart.shopper.help_center.article

import androidx.annotation.ColorRes
import com.instacart.design.R
import com.instacart.shopper.help_center.HelpCenterMessage
import com.instacart.shopper.help_center.MessageStatus

sealed class ISHelpArticleSection {
    data class Header(
        val title: String,
        val body: String,
        val image: String?
    ) : ISHelpArticleSection()

    data class Section(
        val title: String,
        val body: String,
        val image: String? = null,
        val showDivider: Boolean = true,
        val isExpanded: Boolean = false
    ) : ISHelpArticleSection()

    data class Message(
        val title: String?,
        val content: String,
        val status: MessageStatus
    ) : ISHelpArticleSection() {
        /**
         * Builds a row straight from a HelpCenterMessage by copying its title, which may be null,
         * its content and its status.
         */
        constructor(message: HelpCenterMessage) : this(
            message.title,
            message.content,
            message.status
        )
    }

    data class Vote(
        val upVotes: State,
        val downVotes: State
    ) : ISHelpArticleSection() {

        /**
         * Describes one vote button. By default it is unselected with empty text, and color holds
         * a color resource id, not an ARGB value.
         */
        data class State(
            val isSelected: Boolean = false,
            @ColorRes val color: Int = R.color.ds_brand_secondary_dark,
            val text: String = ""
        )
    }
}
