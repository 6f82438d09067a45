/*
 * Builds the driver dashboard by fetching it from the endpoint, replacing its batch cards with the
 * locally fetched active batches, storing the result and wrapping it as an ISLce value. The public
 * method chains the companion's reusable Rx functions in a fixed order: filter and unwrap, strip
 * batch cards, zip in the active batches, save, then wrap. Any error reaching the end of the chain
 * becomes ISLce.Error instead of terminating the stream.
 */
package com.instacart.shopper.dashboard

import com.instacart.telvaren.v2.model.dashboard.CardType
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi
import com.instacart.shopper.dao.dashboard.DashboardDaoImpl
import com.instacart.shopper.data.dashboard.BatchCardViewData
import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.data.dashboard.ISDashboardCardData
import com.instacart.shopper.data.dashboard.ISDashboardSection
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

class ISDashboardRepoApiImpl(
        val dashboardEndpoint: ISDashboardEndpoint,
        val dashboardDao: DashboardDaoImpl,
        val dashboardCardRepository: DashboardCardRepository,
        val dashboardRoulette: DashboardRouletteImpl
) : ISDashboardRepoApi {

    /**
     * Passes the endpoint result through without changes.
     */
    override fun getDashboardMenuIcons(): Single<ISResultData<DashboardMessageIcons>> {
        return dashboardEndpoint.getDashboardMenuIcons()
    }

    /**
     * Fetches the driver's dashboard, puts the active batch cards in place of its batch cards,
     * stores it and emits it as content. A failed fetch is logged and emitted as an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDriverDashboardPresentationSavingLocally(): Observable<ISLce<ISDashboardPresentation>> {
        // A failed fetch yields an empty list, so the zip never fails from this side and the merge
        // then returns the dashboard unchanged.
        val activeBatchCards = dashboardCardRepository.fetchActiveBatchCards()
            .onErrorReturn { EmptyListOnError.apply(it) as List<BatchCardViewData> }
            .toObservable()
        // doOnError sits right after the fetch, so only endpoint failures are logged; later
        // failures such as the insert still become ErrorWrapFunction output. A result with null
        // data is dropped by the filter, so nothing reaches the zip and no content is emitted.
        return dashboardEndpoint.getDriverDashboard()
            .doOnError(LogFetchFailureConsumer)
            .filter(DriverDashboardDataPresentPredicate)
            .map { DriverDashboardDataUnwrapFunction.apply(it) as ISDashboardPresentation }
            .map(RemoveBatchCardsFunction)
            .zipWith(activeBatchCards, MergeBatchCardsFunction)
            .flatMap(SaveDashboardLocallyFunction(this))
            .map(ContentWrapFunction)
            .onErrorReturn(ErrorWrapFunction)
    }

    /**
     * Stateless functions stored as values, so every call of the chain reuses the same instances.
     */
    companion object {
        val LogFetchFailureConsumer = Consumer<Throwable> {
            // Use the code owner's team logger when one is registered, else the default logger
            val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
            // teamTimberLoggers is indexed with !!, so a team value is expected to have a
            // registered logger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("ISDashboardRepoApi").w(it, "/driver/dashboard failed")
        }

        // Prepends the active batches as their own section of active batch cards
        val MergeBatchCardsFunction = BiFunction<ISDashboardPresentation, List<BatchCardViewData>, ISDashboardPresentation> { dashboard, batchCardViewDataList ->
            val batchCards = batchCardViewDataList.map { batchCard ->
                ISDashboardCard(null, data = ISDashboardCardData(batchCardViewData = batchCard)).apply {
                    // The type is set after construction through apply, because the constructor
                    // call here passes only the data.
                    type = CardType.active_batch
                }
            }

            // Example: sections [A(batch, offer), B(batch)] with two active batches become
            // [active_cards(two active_batch), A(offer), B()].
            if (batchCards.isEmpty()) dashboard else {
                dashboard.copy(
                        sections = listOf(
                                ISDashboardSection("active_cards", cards = batchCards)
                        ) + dashboard.sections
                )
            }
        }

        val RemoveBatchCardsFunction = Function<ISDashboardPresentation, ISDashboardPresentation> { dashboard ->
            dashboard.copy(
                    sections = dashboard.sections
                            .map { section ->
                                section.copy(
                                        cards = section.cards.filterNot {
                                            // Only CardType.batch is removed. Sections left
                                            // without cards stay in the list.
                                            it.type == CardType.batch
                                        }
                                )
                            }
            )
        }

        val BatchCardDataPresentPredicate = Predicate<ISResultData<*>> {
            // Paired with BatchCardDataUnwrapFunction, whose !! relies on this check running
            // first.
            it.data != null
        }

        val BatchCardDataUnwrapFunction = Function<ISResultData<*>, Any> {
            it.data!!
        }

        val DriverDashboardDataPresentPredicate = Predicate<ISResultData<*>> {
            it.data != null
        }

        /**
         * Returns List<Any>, and the call site casts it to the batch card type. The cast holds
         * because the list is empty.
         */
        val EmptyListOnError = Function<Throwable, List<Any>> {
            emptyList()
        }

        val DriverDashboardDataUnwrapFunction = Function<ISResultData<*>, Any> {
            // Safe to unwrap with !! only because DriverDashboardDataPresentPredicate has already
            // passed this value.
            it.data!!
        }
    }

    object ContentWrapFunction : Function<ISDashboardPresentation, ISLce<ISDashboardPresentation>> {
        override fun apply(it: ISDashboardPresentation): ISLce<ISDashboardPresentation> {
            return ISLce.Content(it)
        }
    }

    object ErrorWrapFunction : Function<Throwable, ISLce<ISDashboardPresentation>> {
        override fun apply(t: Throwable): ISLce<ISDashboardPresentation> {
            // Keeps the stream alive by emitting the failure as a value rather than an error
            // signal.
            return ISLce.Error(
                    throwable = t
            )
        }

    }

    // Stores the presentation on the io scheduler, then emits it
    class SaveDashboardLocallyFunction(private val impl: ISDashboardRepoApiImpl) : Function<ISDashboardPresentation, ObservableSource<ISDashboardPresentation>> {
        override fun apply(presentation: ISDashboardPresentation): ObservableSource<ISDashboardPresentation> {
            // The presentation is emitted only after the insert completes. If the insert fails,
            // the error goes downstream instead.
            return impl.dashboardDao.insert(presentation)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(presentation))
        }
    }
}
