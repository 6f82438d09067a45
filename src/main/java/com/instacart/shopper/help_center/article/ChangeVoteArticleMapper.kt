/*
 * Wraps an article in a content ScreenLoadResult, the same result that loading the article
 * produces.
 */
package com.instacart.shopper.help_center.article

import com.instacart.shopper.help_center.ISHelpCenterArticle
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ChangeVoteArticleMapper : Function<ISHelpCenterArticle, ISLce<Result>> {
    override fun apply(article: ISHelpCenterArticle): ISLce<Result> {
        return ISLce.Content(Result.ScreenLoadResult(article))
    }
}
