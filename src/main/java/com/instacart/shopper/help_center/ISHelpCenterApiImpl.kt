package com.instacart.shopper.help_center

import com.instacart.shopper.batch_nudge.BatchNudgeRepoImpl
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ISHelpCenterApiImpl(
        @JvmField val helpCenterEndpoint: Any) : Function<Any, Any> {

    /**
     * Both casts throw ClassCastException unless value is an ISOrderItem and helpCenterEndpoint is
     * a BatchNudgeRepoImpl.
     */
    override fun apply(value: Any): Any {
        val item = value as ISOrderItem
        return (helpCenterEndpoint as BatchNudgeRepoImpl).orderItemsRepo
                .orderItemWithReplacementMaybe(item.id)
    }

    /**
     * The help center calls below need helpCenterEndpoint to be the ISHelpCenterEndpoint; each
     * unwraps the response's data.
     */
    private val endpoint: ISHelpCenterEndpoint
        get() = helpCenterEndpoint as ISHelpCenterEndpoint

    fun getHelpCenterContent(screen: String): Single<ISHelpCenterScreen> =
            endpoint.getHelpCenterContent(screen).map(HelpCenterContentMapper)

    fun getHelpCenterCategory(category: String, screen: String): Single<HelpCenterCategoryResponse> =
            endpoint.getHelpCenterCategory(category, screen).map(HelpCenterCategoryMapper)

    fun getHelpCenterArticle(articleId: Long, screen: String): Single<ISHelpCenterArticle> =
            endpoint.getHelpCenterArticle(articleId, screen).map(HelpCenterArticleMapper)

    fun voteHelpCenterArticle(articleId: Long, vote: ISHelpArticleVote): Single<ISHelpCenterArticle> =
            endpoint.patchHelpCenterArticleVote(articleId, ISHelpCenterArticleUpdate(vote)).map(HelpArticleVoteMapper)
}
