/*
 * Backs the dashboard RecyclerView. refreshItems turns a server presentation into one flat card
 * list, and the RecyclerView callbacks map each card's type to a view type, a layout and a bound
 * cell. The list is rebuilt by dropping dismissed, unknown and initial-state batch cards, adding
 * section headers and lifting app update cards to the top. CardViewHolder binds each cell, styles
 * runs of button cards and wires dismissal, which edits the shared list and stores the dismissed
 * id in the configuration. It also records impressions in the tracker, whose sets refreshItems
 * resets.
 */
package com.instacart.shopper.dashboard

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R.dimen
import com.instacart.telvaren.v2.model.dashboard.CardType
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.common.WritableShopperConfigs
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.view.ISButtonCardCell
import com.instacart.shopper.dashboard.view.ISCardCellIFace
import com.instacart.shopper.dashboard.view.ISDashboardCardListener
import com.instacart.shopper.dashboard.view.ISDismissable
import com.instacart.shopper.data.isInitialState
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class ISDashboardCardAdapter(
    private val listener: ISDashboardFragmentPresenter,
    val configuration: WritableShopperConfigs,
    private val dashboardCardAnalytics: DashboardCardAnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions come from this list only. refreshItems replaces its contents and dismissal removes
     * from it, and each of them notifies the adapter afterwards.
     */
    private val dashboardCards = mutableListOf<ISDashboardCard>()

    override fun getItemViewType(position: Int): Int {
        // A position outside the list throws instead of yielding a view type.
        val card = dashboardCards.getOrNull(position)
            ?: throw IndexOutOfBoundsException("Could not get card at index: $position")
        val cardType = card.type!!
        // The view type is the card type's index in CardType.values(), and onCreateViewHolder maps
        // it back the same way. Cards with a null type are dropped in refreshItems.
        return CardType.values().indexOf(cardType)
    }

    override fun getItemCount(): Int {
        return dashboardCards.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems(presentation: ISDashboardPresentation) {
        // Fresh sets on every refresh, so each card shown after a refresh logs its impression once
        // more, and trackedActions starts empty again.
        dashboardCardAnalytics.trackedImpressions = LinkedHashSet()
        dashboardCardAnalytics.trackedActions = mutableSetOf()

        dashboardCards.clear()

        // Ids stored by earlier dismissals; a null setting counts as no dismissals.
        val dismissedCards = configuration.dismissedDashboardCards.orEmpty()

        // Remove dashboard cards that have already been dismissed
        // and batches in an initial state.
        val cardsToShow = presentation.sections
            .map { section ->
                section.copy(cards = section.cards
                    .filter {
                        // Unknown and untyped cards are always dropped, so onCreateViewHolder never
                        // gets that type. Non-dismissable cards stay even if their id was dismissed.
                        it.type != null && it.type != CardType.unknown &&
                        (it.type?.dismissable != true || !dismissedCards.contains(it.dismissableId))
                    }
                    .filter {
                        // A batch card is dropped only when its batch reports an initial state; a
                        // card with no data or no batch stays.
                        it.type != CardType.batch || it.data?.batch?.isInitialState() != true
                    }
                )
            }.filter {
                // Do not add empty sections
                it.cards.isNotEmpty()
            }.map { section ->
                // If the section has a title, add a section header
                val cards = section.cards.toMutableList()
                // Headers are added after empty sections are removed, so a titled section whose
                // cards were all filtered gets no header. Example: a titled section with cards [A
                // (dismissed), B] becomes [header, B].
                if (section.title.isNullOrBlank().not()) {
                    val sectionHeader = ISDashboardCard(title = section.title)
                        .apply { type = CardType.section_header }
                    cards.add(0, sectionHeader)
                }

                section.copy(cards = cards)
            }.map {
                it.cards
            }.flatten().sortedBy { dashboardCard ->
                // Put an app update card at the top
                val url = dashboardCard.url
                // An app update card is a status card whose url host is "app_update". The sort
                // is stable, so other cards keep their order.
                if (dashboardCard.type == CardType.status
                    && url != null
                    && "app_update" == Uri.parse(url)?.host
                ) {
                    -1
                } else 1
            }

        dashboardCards += cardsToShow

        // The whole list is redrawn because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inverse of getItemViewType. Several card types share one layout: stow, audit and locate
        // all use the inventory cell, and four message-like types use the message cell.
        val cardType = CardType.values()[viewType]

        val layout = when (cardType) {
            CardType.empty_state -> R.layout.cell_empty_state_card
            CardType.banner -> R.layout.cell_banner_card
            CardType.associate_store_status -> R.layout.cell_order_status_card
            CardType.reliability_incidents,
            CardType.order_issues,
            CardType.zone_message,
            CardType.message -> R.layout.cell_message_card
            CardType.issues -> R.layout.cell_issues_card
            CardType.row -> R.layout.cell_row_card
            CardType.section_header -> R.layout.cell_sectionheader_card
            CardType.shift -> R.layout.cell_shift_card
            CardType.batch -> R.layout.cell_batch_card
            CardType.active_batch -> R.layout.cell_active_batch_card
            CardType.stow, CardType.audit, CardType.locate -> R.layout.cell_inventory_card
            CardType.shift_lead -> R.layout.cell_shiftlead_card
            CardType.store_manager_charts -> R.layout.cell_store_manager_charts_card
            CardType.shift_break -> R.layout.cell_shift_break_card
            CardType.button -> R.layout.cell_button_card
            CardType.confirmable -> R.layout.cell_confirmable_card
            CardType.notification -> R.layout.cell_notification_card
            CardType.status -> R.layout.cell_status_card
            CardType.callout -> R.layout.cell_referral_card
            CardType.textwithbutton -> R.layout.cell_textwithbutton_card
            CardType.active_orders -> R.layout.cell_active_orders_card
            CardType.store_status -> R.layout.cell_store_status_card
            CardType.scan_and_pay_config,
            CardType.audit_entry,
            CardType.button_with_browser_card -> R.layout.cell_button_with_browser_card
            CardType.information -> R.layout.cell_information_card
            CardType.unknown -> 0 // cannot reach at here.
        }

        // attachToRoot is false so that RecyclerView adds the view itself.
        return CardViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardViewHolder = holder as CardViewHolder
        // A position no longer in the list binds nothing.
        val card = dashboardCards.getOrNull(position) ?: return
        // Errors from a cell's setCard are logged, not rethrown, so one malformed card leaves its
        // cell unfilled while the rest of the list still shows.
        try {
            cardViewHolder.setCard(card, listener)
        } catch (e: Throwable) {
            val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
            // Logs go to the owning team's logger when a code owner is set, otherwise to the
            // shared TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.a(e, "onBindViewHolder exc on card type ${card.type}")
        }
    }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every inflated layout root must implement ISCardCellIFace, or this cast fails when the
         * holder is created.
         */
        private val cardCellIFace = view as ISCardCellIFace<ISDashboardCardListener>

        fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter) {
            cardCellIFace.setCard(card, listener)

            if (card.type == CardType.button) {
                // Button cards are drawn as a group: the first one after another card type
                // gets a top margin, the last card in the list gets a bottom margin.
                val previousType = dashboardCards.getOrNull(bindingAdapterPosition - 1)?.type
                // A button at position 0 has no previous type, so it counts as first.
                val isFirst = previousType != CardType.button
                val isLast = bindingAdapterPosition == dashboardCards.size - 1
                val buttonCell = cardCellIFace as? ISButtonCardCell
                if (buttonCell != null) {
                    val layoutParams = buttonCell.layoutParams as RecyclerView.LayoutParams
                    var topMargin = 0
                    val bottomMargin: Int
                    val background: Drawable?
                    if (isFirst) {
                        background = ContextCompat.getDrawable(buttonCell.context, R.drawable.border_card_button_first)
                        topMargin = buttonCell.context.resources.getDimensionPixelOffset(dimen.ds_space_16pt)
                        bottomMargin = 0
                    } else {
                        background = ContextCompat.getDrawable(buttonCell.context, R.drawable.border_card_button_other)
                        bottomMargin = if (isLast) {
                            buttonCell.context.resources.getDimensionPixelOffset(dimen.ds_space_16pt)
                        } else 0
                    }
                    // Background and both margins are set on every bind because cells are recycled
                    // and may still carry another card's styling.
                    buttonCell.background = background
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                }
            }

            (cardCellIFace as? ISDismissable)?.run {
                // Only dismissable card types that have an id get a listener, since that id is
                // what refreshItems later filters on.
                if (card.type?.dismissable == true && card.dismissableId != null) {
                    setOnDismissListener {
                        // The position is read when the dismissal happens and before removal, so
                        // notifyItemRemoved gets the index the card held.
                        val adapterPosition = bindingAdapterPosition
                        val it = dashboardCards.firstOrNull { it == card }
                        if (it != null) {
                            dashboardCards.remove(it)
                            // Adding the id to the stored set keeps this card out of every later
                            // refreshItems call.
                            val dismissedDashboardCards = configuration.dismissedDashboardCards.orEmpty() + setOfNotNull(card.dismissableId)
                            configuration.dismissedDashboardCards = dismissedDashboardCards

                            dashboardCardAnalytics.trackAction(
                                DashboardCardAnalyticsTracker.ActionType.DISMISS,
                                card.buttonText, card
                            )

                            notifyItemRemoved(adapterPosition)
                        }
                    }
                }
            }

            // Track each card's impression only once per refresh
            val cardName = card.cardName
            if (cardName != null && !dashboardCardAnalytics.trackedImpressions.contains(cardName)) {
                dashboardCardAnalytics.trackedImpressions.add(cardName)
                val properties = mapOf(
                    "card_name" to cardName,
                    "type" to (card.type?.name ?: "n/a"),
                    "card_title" to (card.title ?: "n/a"),
                    "is_dismissible" to card.isDismissable.toString()
                )
                // The impression event carries the card name, type, title and dismissable flag,
                // with "n/a" for a missing type or title.
                val builder = ISAnalyticsDataBuilder("dashboard.card.displayed")
                builder.with(properties)
                dashboardCardAnalytics.analyticsApi.track(builder)
            }
        }
    }
}
