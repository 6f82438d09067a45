/*
 * Enumerates the inputs the earnings landing screen sends into its MVI flow. Some are user taps on
 * rows, banners, links, tooltips and buttons. Others report internal results, such as the
 * pagination loading state and appended prior weeks.
 */
package com.instacart.shopper.earnings.landing

import android.net.Uri
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.mvi.MviEvent
import java.util.Date

sealed class EarningsEvent : MviEvent() {
    object LoadData : EarningsEvent()

    class EarningsRowItemClicked(
        val weeklyEarning: ISWeeklyEarning,
        val currentWeek: Boolean
    ) : EarningsEvent()

    object TransactionHistoryViewAllClicked : EarningsEvent()
    object EarningsReferrerBound : EarningsEvent()
    object EarningsReferrerViewed : EarningsEvent()
    object EarningsReferrerClicked : EarningsEvent()
    object EarningsPromotionsClicked : EarningsEvent()
    object PeakPayClicked : EarningsEvent()

    /**
     * The enabled flag and the nullable error message travel with the click itself, so a handler
     * reads them from the event and not from state.
     */
    class InstantCashoutClicked(
        val isEnabled: Boolean,
        val errorMessage: String?
    ) : EarningsEvent()

    /**
     * Unlike the effect of the same name, this event also carries priorWeeklyEarningsSize
     * alongside the start date.
     */
    class PageNextEarnings(
        val pageStartDate: Date,
        val priorWeeklyEarningsSize: Int
    ) : EarningsEvent()

    data class LandingEarningsDeepLinkClicked(val url: String) : EarningsEvent()
    data class BannerDeeplinkClicked(val deepLinkUrl: String) : EarningsEvent()
    data class WarningBannerClicked(val deepLinkUrl: String) : EarningsEvent()
    data class TrackLandingTooltipClick(val title: String) : EarningsEvent()

    data class SetPaginationLoading(val isLoading: Boolean): EarningsEvent()
    /**
     * hasMore arrives with each appended batch, so whether more pages exist is set by the latest
     * result.
     */
    data class AddPriorWeeklyEarnings(val priorWeeklyEarnings: List<ISWeeklyEarning>, val hasMore:Boolean): EarningsEvent()
    object AddPeakPayCoachmark : EarningsEvent()
    object CompletePeakPayCoachmark : EarningsEvent()
    object StartShoppingClicked : EarningsEvent()

    /**
     * Receipt saving is split into two events. OnClick carries the requested filename, and OnSave
     * carries the resulting Uri, which is nullable, so handlers must cover a missing location.
     */
    sealed class SaveReceipt : EarningsEvent() {
        data class OnClick(val filename: String) : SaveReceipt()
        data class OnSave(val uri: Uri?) : SaveReceipt()
    }
}
