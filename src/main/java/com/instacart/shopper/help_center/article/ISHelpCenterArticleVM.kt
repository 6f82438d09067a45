/*
 * Drives a help-center article screen as an MVI view model: user events become ISLce results, each
 * result is folded into the view state, and results carrying an EffectResult are also emitted as
 * one-shot effects. Loading and voting both call helpCenterApi and end in a ScreenLoadResult, from
 * which updateStateWithResult rebuilds the whole section list and both vote labels. Back, support
 * and section clicks turn into effects or small state edits, and several paths also send analytics
 * tagged with the screen, article id, source and category slug. Support and vote handling read the
 * latest view state through withLatestFrom, which drops events that arrive before viewState has
 * emitted.
 */
package com.instacart.shopper.help_center.article

import com.instacart.design.R
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help.center.impl.R as HelpCenterR
import com.instacart.shopper.help_center.ISHelpArticleVote
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.ISHelpSupportIcon
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * The initial state shows a spinner with no sections; supportDap starts as the category slug, or
 * data.grouping when the slug is null, and a loaded article may replace it.
 */
class ISHelpCenterArticleVM(
    val data: ISHelpCenterData,
    @Named("help_center.article.id")
    val articleId: Long,
    val source: ISHelpArticleSource,
    @Named("help_center.category.slug")
    val categorySlug: String?,
    val helpCenterApi: ISHelpCenterApiImpl,
    val analyticsApi: AnalyticsApi,
    val translator: ISHelpCenterArticleTranslator,
) : ISMviVM<ISHelpCenterArticleEvent, Result, ISHelpCenterArticleViewState, ISHelpCenterArticleEffect>(
    ISHelpCenterArticleViewState(
        supportDap = categorySlug ?: data.grouping,
        isLoading = true,
        hasError = false,
        sections = emptyList(),
        currentVote = ISHelpArticleVote.NONE,
        supportIcon = ISHelpSupportIcon.HIDE,
        support = null,
    )
) {

    /**
     * Loading and voting catch failures inside their switchMap, so a failed request becomes an
     * ISLce.Error result and later events of that type are still handled.
     */
    override fun eventToResults(events: Observable<ISHelpCenterArticleEvent>): Observable<ISLce<Result>> {
        return Observable.mergeArray(
            events.ofType(ISHelpCenterArticleEvent.LoadContent::class.java)
                .switchMap {
                    // switchMap drops a load still in flight when LoadContent arrives again;
                    // Loading comes first so the state can show the spinner, then the fetched
                    // article as Content.
                    Observable.concat(
                        Observable.just<ISLce<Result>>(ISLce.Loading()),
                        helpCenterApi.getHelpCenterArticle(articleId, data.screenName)
                            .map(Result::ScreenLoadResult)
                            .map<ISLce<Result>> { ISLce.Content(it) }
                            .toObservable()
                    ).onErrorReturn { ISLce.Error(throwable = it) }
                },
            events.ofType(ISHelpCenterArticleEvent.ClickBack::class.java)
                .map {
                    ISLce.Content(Result.EffectResult(ISHelpCenterArticleEffect.CloseScreen()))
                },
            events.ofType(ISHelpCenterArticleEvent.ClickSupport::class.java)
                .withLatestFrom(
                    viewState,
                    BiFunction<ISHelpCenterArticleEvent.ClickSupport, ISHelpCenterArticleViewState, ISHelpCenterArticleViewState> { _, state -> state }
                )
                .switchMap { state ->
                    analyticsApi.track(helpCenterEvent("article", "contact_support") {
                        mapOf(
                            Prop("screen") to data.screenName,
                            Prop("article_id") to articleId,
                            Prop("source") to source,
                            Prop("category_slug") to if (categorySlug.isNullOrBlank()) null else categorySlug,
                        )
                    })
                    // A support target from the last loaded article wins; without one, live agent
                    // chat opens with supportDap, which is the article's ujetDap when it had one,
                    // otherwise the category slug or data.grouping.
                    if (state.support != null) {
                        Observable.just(
                            ISLce.Content(
                                Result.EffectResult(
                                    ISHelpCenterArticleEffect.LaunchSupport(state.support)
                                )
                            )
                        )
                    } else {
                        Observable.just(
                            ISLce.Content(
                                Result.EffectResult(
                                    effect = ISHelpCenterArticleEffect.LaunchLiveAgentChat(
                                        supportDap = state.supportDap
                                    )
                                )
                            )
                        )
                    }
                },
            events.ofType(ISHelpCenterArticleEvent.ClickHelpful::class.java)
                .onChangeVote(ISHelpArticleVote.HELPFUL),
            events.ofType(ISHelpCenterArticleEvent.ClickNotHelpful::class.java)
                .onChangeVote(ISHelpArticleVote.NOT_HELPFUL),
            events.ofType(ISHelpCenterArticleEvent.ClickNoneVote::class.java)
                .onChangeVote(ISHelpArticleVote.NONE),
            events.ofType(ISHelpCenterArticleEvent.ExpandSection::class.java)
                .map {
                    val sectionName = it.sectionName

                    // Analytics is sent inside the map, before the toggle result is emitted.
                    analyticsApi.track(helpCenterEvent("article", "expand_section") {
                        mapOf(
                            Prop("screen") to data.screenName,
                            Prop("article_id") to articleId,
                            Prop("source") to source,
                            Prop("category_slug") to if (categorySlug.isNullOrBlank()) null else categorySlug,
                            Prop("section") to sectionName,
                        )
                    })
                    // adapterPosition indexes state.sections, which counts the optional message
                    // and the header before the article sections.
                    ISLce.Content(
                        Result.ExpandSectionResult(
                            adapterPosition = it.adapterPosition,
                            sectionName = it.sectionName,
                        )
                    )
                },
        )
    }

    /**
     * Shared by the three vote events: the new vote is derived from the vote in the latest view
     * state, sent to the server, and the returned article becomes a ScreenLoadResult, so labels
     * and counts are rebuilt. For example, with HELPFUL current, a HELPFUL click sends NONE and a
     * NOT_HELPFUL click sends NOT_HELPFUL. currentVote only changes once a response arrives, so
     * quick repeated clicks read the old vote. switchMap abandons a vote in flight only when
     * another event of the same type arrives; analytics fires only on success, with the vote that
     * was sent.
     */
    fun Observable<out ISHelpCenterArticleEvent>.onChangeVote(vote: ISHelpArticleVote): Observable<out ISLce<Result>> {
        return this.withLatestFrom(
            viewState,
            BiFunction<ISHelpCenterArticleEvent, ISHelpCenterArticleViewState, ISHelpArticleVote> { _, state ->
                // Voting again for the current vote clears it
                if (vote == state.currentVote) ISHelpArticleVote.NONE
                else vote
            }
        )
            .switchMap { newVote ->
                helpCenterApi.voteHelpCenterArticle(articleId, newVote)
                    .map(ChangeVoteArticleMapper)
                    .doOnSuccess(ChangeVoteAnalyticsConsumer(vm = this@ISHelpCenterArticleVM, vote = newVote))
                    .toObservable()
                    .map<ISLce<Result>> { it }
                    .onErrorReturn { ISLce.Error(throwable = it) }
            }
    }

    /**
     * Loading, error and other content results yield no effect, and concatMap keeps effects in the
     * order their results arrived.
     */
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<ISHelpCenterArticleEffect> {
        return results.ofType(ISLce.Content::class.java)
            .map { it.contentPacket as Result }
            .concatMap {
                when (it) {
                    is Result.EffectResult -> Observable.just(it.effect)
                    else -> Observable.empty<ISHelpCenterArticleEffect>()
                }
            }
    }

    override fun updateStateWithResult(
        state: ISHelpCenterArticleViewState,
        result: ISLce<Result>
    ): ISHelpCenterArticleViewState {
        // Loading and Error flag the whole screen only while no sections are shown, so a reload or
        // vote that is pending or fails keeps the current article visible; any error also switches
        // the support icon to AGENT.
        return when (result) {
            is ISLce.Loading -> state.copy(
                isLoading = state.sections.isEmpty(),
                hasError = false
            )
            is ISLce.Error -> {
                state.copy(
                    isLoading = false,
                    hasError = state.sections.isEmpty(),
                    supportIcon = ISHelpSupportIcon.AGENT
                )
            }
            is ISLce.Content -> {
                val content = result.contentPacket
                // EffectResult content leaves the state unchanged; its effect is emitted by
                // resultsToEffects.
                when (content) {
                    is Result.ScreenLoadResult -> {
                        val article = content.article
                        val res = translator.res
                        val currentVote = article.currentVote
                        val upVotes = article.upVotes
                        val downVotes = article.downVotes

                        // The helpful label depends on the user's own vote and the up-vote count:
                        // HELPFUL with 3 up votes uses is_you_and_others with 2, the others
                        // besides the user; HELPFUL with 1 uses is_helpful_vote; NOT_HELPFUL with
                        // 4 up votes uses is_others with 4; anything else, including HELPFUL with
                        // 0 up votes, uses is_helpful.
                        val isHelpful = currentVote == ISHelpArticleVote.HELPFUL
                        val helpfulText = if (isHelpful && upVotes > 1) {
                            res.getQuantityString(HelpCenterR.plurals.is_you_and_others, upVotes - 1, upVotes - 1)
                        } else if (isHelpful && upVotes == 1) {
                            res.getString(HelpCenterR.string.is_helpful_vote)
                        } else if (currentVote == ISHelpArticleVote.NOT_HELPFUL && upVotes > 0) {
                            res.getQuantityString(HelpCenterR.plurals.is_others, upVotes, upVotes)
                        } else {
                            res.getString(HelpCenterR.string.is_helpful)
                        }

                        // The not-helpful label mirrors the helpful one, with downVotes and the
                        // two votes swapped; NOT_HELPFUL with 2 down votes gives is_you_and_others
                        // with 1.
                        val isNotHelpful = currentVote == ISHelpArticleVote.NOT_HELPFUL
                        val notHelpfulText = if (isNotHelpful && downVotes > 1) {
                            res.getQuantityString(HelpCenterR.plurals.is_you_and_others, downVotes - 1, downVotes - 1)
                        } else if (isNotHelpful && downVotes == 1) {
                            res.getString(HelpCenterR.string.is_unhelpful_vote)
                        } else if (currentVote == ISHelpArticleVote.HELPFUL && downVotes > 0) {
                            res.getQuantityString(HelpCenterR.plurals.is_others, downVotes, downVotes)
                        } else {
                            res.getString(HelpCenterR.string.is_unhelpful)
                        }

                        // listOfNotNull drops the message entry when the article has none,
                        // shifting every later index by one: the header sits at 0 or 1, the
                        // article sections follow, and the vote row is last.
                        val sections = listOfNotNull<ISHelpArticleSection>(
                            article.message?.let { ISHelpArticleSection.Message(it) },
                            ISHelpArticleSection.Header(
                                article.title,
                                makeAppDeeplinksClickable(article.body),
                                article.imageUrl
                            ),
                            *article.sections.mapIndexed { index, section ->
                                ISHelpArticleSection.Section(
                                    section.title,
                                    makeAppDeeplinksClickable(section.body),
                                    section.imageUrl,
                                    // true for every section except the last one
                                    index + 1 < article.sections.size
                                )
                            }.toTypedArray(),
                            ISHelpArticleSection.Vote(
                                ISHelpArticleSection.Vote.State(isHelpful, R.color.ds_brand_primary_dark, helpfulText),
                                ISHelpArticleSection.Vote.State(
                                    isNotHelpful,
                                    R.color.ds_system_detrimental_regular,
                                    notHelpfulText
                                ),
                            ),
                        )

                        // Vote, support icon and support target are taken from the article each
                        // time, while supportDap keeps its previous value when ujetDap is null.
                        state.copy(
                            sections = sections,
                            supportDap = content.article.ujetDap ?: state.supportDap,
                            isLoading = false,
                            hasError = false,
                            currentVote = content.article.currentVote,
                            supportIcon = content.article.supportIcon,
                            support = content.article.support
                        )
                    }
                    is Result.ExpandSectionResult -> {
                        // Toggles only a Section at adapterPosition; if that index holds the
                        // message, header or vote row, or lies outside the list, every item is
                        // kept as it was.
                        val sections = state.sections.mapIndexed { i, item ->
                            if (item is ISHelpArticleSection.Section && content.adapterPosition == i ) {
                                item.copy(
                                    isExpanded = !item.isExpanded
                                )
                            } else {
                                item
                            }
                        }
                        state.copy(sections = sections)
                    }
                    else -> state
                }
            }
        }
    }
}

/** An app deep link standing bare in an article's HTML (not already inside a tag or an anchor). */
private val APP_DEEPLINK = Regex("""(?<!["'=>])telvaren://[^\s<>"']+""")

/** Wraps each bare app deep link of [html] in an anchor, so that the rendered body can open it. */
private fun makeAppDeeplinksClickable(html: String): String =
    APP_DEEPLINK.replace(html) { "<a href=\"${it.value}\">${it.value}</a>" }
