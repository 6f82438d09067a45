/*
 * Tracks the article "vote" analytics event each time it is called, reporting the screen, article
 * id, source, category slug and the vote the consumer was built with.
 */
package com.instacart.shopper.help_center.article

import com.instacart.shopper.help_center.ISHelpArticleVote
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import io.reactivex.rxjava3.functions.Consumer

class ChangeVoteAnalyticsConsumer(
    private val vm: ISHelpCenterArticleVM,
    private val vote: ISHelpArticleVote
) : Consumer<Any> {

    /**
     * The argument is ignored; the view model's fields are read when the event is sent, and a
     * blank category slug is reported as null.
     */
    override fun accept(lce: Any) {
        vm.analyticsApi.track(helpCenterEvent("article", "vote") {
            mapOf(
                Prop("screen") to vm.data.screenName,
                Prop("article_id") to vm.articleId,
                Prop("source") to vm.source,
                Prop("category_slug") to if (vm.categorySlug.isNullOrBlank()) null else vm.categorySlug,
                Prop("vote") to vote.value
            )
        })
    }
}
