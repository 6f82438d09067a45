/*
 * Drives the account screen through the ISMviVM pipeline, from events to results to state and
 * navigation effects. eventToResults merges one stream per kind of event: loading links from the
 * repository, logging link and logout clicks, help clicks and alert dismissals.
 * updateStateWithResult folds each result into the AccountState rows, loading flag and errorSpec.
 * resultsToEffects turns help and link results into RouteEffect navigation. settingsRow is the
 * fallback row whenever no links are available.
 */
package com.instacart.shopper.account

import com.instacart.shopper.account.impl.R
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class AccountVM(
    val accountRepo: AccountRepoImpl,
    val analytics: AccountAnalyticsImpl,
    val logoutApi: LogoutApi
) : ISMviVM<AccountEvent, AccountResult, AccountState, AccountEffect>(AccountState()) {

    /**
     * This row is used when the loaded sections produce no rows, or when loading fails and there
     * are no earlier rows to keep.
     */
    val settingsRow = AccountItemRow(titleRes = R.string.settings, url = Route.App.Settings.routeUri)

    override fun eventToResults(events: Observable<AccountEvent>): Observable<ISLce<AccountResult>> {
        // mergeArray subscribes to every branch at once, so results from the branches interleave
        // in the order they arrive.
        return Observable.mergeArray(
            events.ofType(HelpClickEvent::class.java)
                .map { ISLce.Content<AccountResult>(HelpClickResult) },
            getLinks(events),
            linkClickLogging(events),
            logoutClickLogging(events),
            events.ofType(AccountEvent.RemoveAlert::class.java)
                .map { ISLce.Content<AccountResult>(AccountResult.RemoveAlert()) }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<AccountResult>>): Observable<AccountEffect> {
        // Only Content results can produce effects; Loading and Error are filtered out here, and
        // concatMap keeps effects in the same order as their results.
        return results
            .ofType(ISLce.Content::class.java)
            .concatMap<AccountEffect> { lce ->
                when (val packet = lce.contentPacket) {
                    is HelpClickResult -> Observable.just(RouteEffect(Route.HelpCenter.Screen("account", ISHelpCenterScreen.Account.grouping)))
                    is LinkClickResult -> {
                        // Relative links become in-app deep links
                        val url = packet.url.let {
                            if (!it.startsWith("http")) {
                                when {
                                    it.startsWith("#") -> it.replaceFirst("#", "telvaren://")
                                    !it.startsWith("telvaren://") -> "telvaren://".plus(it)
                                    else -> it
                                }
                            } else {
                                it
                            }
                        }
                        Observable.just(RouteEffect(Route.DeepLink(url)))
                    }
                    else -> Observable.empty<RouteEffect>()
                }
            }
    }

    /**
     * Loading clears the rows so the list shows only the loading state, while Error keeps any
     * earlier rows.
     */
    override fun updateStateWithResult(prevState: AccountState, result: ISLce<AccountResult>): AccountState = when (result) {
        is ISLce.Loading -> prevState.copy(
            rows = emptyList(),
            isLoading = true
        )
        is ISLce.Error -> {
            // The old error row is removed first so that repeated errors never stack. For example,
            // rows [Error, A] stay [Error, A] after a second error.
            val errorState = prevState.rows.minus(AccountErrorRow)
            // If no rows remain, the list falls back to settings and logout so the user can still
            // reach them.
            val links =
                listOf(AccountErrorRow).plus(errorState.ifEmpty { listOf(settingsRow, AccountLogoutRow) })

            // The error's dismiss callback feeds RemoveAlert back through processInput, and that
            // result clears errorSpec below.
            prevState.copy(
                rows = links,
                isLoading = false,
                errorSpec = result.throwable?.toErrorSpec { processInput(AccountEvent.RemoveAlert()) }
            )
        }
        is ISLce.Content -> {
            val packet = result.contentPacket

            if (packet is LoadLinksResult) {
                // Each section with items becomes an optional title row, its item rows and a
                // divider. The trailing divider is then dropped, and logout always ends the list.
                // For example, sections A:[x] and B:[] give [Section A, Item x, Logout].
                val links = packet.accountLinkWrapper.sections
                    .filter { it.sectionItems.isNotEmpty() }
                    .map { section ->
                        listOfNotNull(
                            section.sectionTitle?.let { AccountSectionRow(it) },
                            *section.sectionItems.map { listItem -> AccountItemRow(listItem.title, url = listItem.url) }.toTypedArray(),
                            AccountDividerRow
                        )
                    }
                    .flatten()
                    .dropLastWhile { it is AccountDividerRow }
                    .ifEmpty { listOf(settingsRow) }
                    .plus(AccountLogoutRow)

                prevState.copy(rows = links, isLoading = false)
            } else if (packet is AccountResult.RemoveAlert) {
                prevState.copy(errorSpec = null)
            } else {
                // Help and link click results leave the state as it is, because they only drive
                // effects.
                prevState
            }
        }
    }

    private fun getLinks(events: Observable<AccountEvent>): Observable<ISLce<AccountResult>> {
        // switchMap drops a request that is still in flight when a new LoadLinksEvent arrives.
        return events
            .ofType(LoadLinksEvent::class.java)
            .switchMap {
                // Loading is emitted before the request's result, and any error in the chain
                // becomes an Error result, so the merged stream is not terminated.
                accountRepo.accountEndpoint.getAccountLinks()
                    .map { dataOrError(it) }
                    .map { wrapper -> LoadLinksResult(wrapper) }
                    .map { packet -> ISLce.Content(packet) as ISLce<AccountResult> }
                    .toObservable()
                    .startWithItem(ISLce.Loading())
                    .onErrorReturn { ISLce.Error(throwable = it) }
            }
    }

    private fun linkClickLogging(events: Observable<AccountEvent>): Observable<ISLce<AccountResult>> {
        return events
            .ofType(LinkClickEvent::class.java)
            .map {
                // Tracking runs as a side effect inside map, once per click, before the
                // LinkClickResult is emitted for navigation.
                analytics.analyticsApi.track(
                    AnalyticsEvent("account_tab", "section_item.clicked", mapOf("title" to it.title, "url" to it.url))
                )
                ISLce.Content(LinkClickResult(it.url))
            }
    }

    private fun logoutClickLogging(events: Observable<AccountEvent>): Observable<ISLce<AccountResult>> {
        return events
            .ofType(LogoutClickEvent::class.java)
            .switchMap {
                // With switchMap, a new logout click replaces a logout call that is still pending.
                analytics.analyticsApi.track(
                    AnalyticsEvent("account_tab", "section_item.clicked", mapOf("title" to "Logout"))
                )
                // The logout Completable is followed by an empty Observable, so this branch never
                // emits a result; the map only fixes the type.
                logoutApi.logout(true, null)
                    .andThen(Observable.empty<AccountResult>())
                    .map { ISLce.Content(it) }
            }
    }
}
