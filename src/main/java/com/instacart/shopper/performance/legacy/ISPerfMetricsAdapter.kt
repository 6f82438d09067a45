/*
 * Shows a list of performance-metric cards in a RecyclerView, one card per entry in the public
 * cards list. getItemViewType turns each card's type into a view-type number. onCreateViewHolder
 * inflates a matching layout and holder for that number. onBindViewHolder fills the holder from
 * the card at the same position. Holders are recycled, so each bind branch clears rows it added
 * earlier before adding new ones. Button taps and reliability-card taps go to the shared
 * eventReceiver, which is passed in at construction.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.picking.utils.ISEventReceiver
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.core.utils.android.ext.roundCorners
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.log.Codeowner_sharedshopper_performanceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.performance.impl.R
import com.instacart.shopper.performance.reliability.view.model.ISReliabilityViewHolder
import com.instacart.shopper.performance.reliability.view.ui.ISReliabilityCardViewNoHeader
import com.instacart.shopper.performance.view.ISOnPreDrawListenerWrapper
import java.util.TimeZone

/**
 * The eventReceiver is handed to the row-button, breakdown, order-issue and default holders, and
 * the reliability branch posts to it directly.
 */
class ISPerfMetricsAdapter(val eventReceiver: ISEventReceiver<ISPerfMetricsRoutingEvent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only read by position here, and nothing in this class calls notify methods. Code that
     * changes the list must tell the adapter itself, or positions and holders will go out of step.
     */
    val cards = arrayListOf<ISPerfMetricsCard>()

    override fun getItemCount() = cards.size

    /**
     * Card types without their own case, including any added later, fall back to
     * VIEW_TYPE_GENERAL. ASIDE keeps its own number only so onCreateViewHolder can tell it apart.
     * It is still bound by the general branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cards[position].cardType) {
            ISPerfMetricsCard.CardType.SEPARATOR -> VIEW_TYPE_SEPARATOR
            ISPerfMetricsCard.CardType.BREAKDOWN -> VIEW_TYPE_BREAKDOWN
            ISPerfMetricsCard.CardType.ACTION_ONLY -> VIEW_TYPE_ACTIONONLY
            ISPerfMetricsCard.CardType.LEADERBOARD -> VIEW_TYPE_LEADERBOARD
            ISPerfMetricsCard.CardType.ORDER_ISSUES -> VIEW_TYPE_ORDER_ISSUES
            ISPerfMetricsCard.CardType.STREAK -> VIEW_TYPE_STREAK
            ISPerfMetricsCard.CardType.ASIDE -> VIEW_TYPE_ASIDE
            ISPerfMetricsCard.CardType.RELIABILITY -> VIEW_TYPE_RELIABILITY
            else -> VIEW_TYPE_GENERAL
        }
    }

    /**
     * Each case must create the holder class that the same view type is cast to in
     * onBindViewHolder, or the cast there throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEPARATOR -> {
                // Inflating with the parent but attachToRoot false gives the view
                // RecyclerView.LayoutParams. That is what makes the cast two lines below succeed.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_rowdivider, parent, false)
                val viewHolder = ISPerfMetricsVHSeparator(view)
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // The dimension is in pixels as a float, and toInt truncates it. Only the top
                // margin is set, which spaces the divider from the card above.
                val marginInPx = view.resources.getDimension(com.instacart.design.R.dimen.ds_space_8pt).toInt()
                layoutParams.setMargins(0, marginInPx, 0, 0)
                view.layoutParams = layoutParams
                viewHolder
            }
            VIEW_TYPE_LEADERBOARD -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_perfmetrics_leaderboard, parent, false)
                ISPerfMetricsVHLeaderboard(view)
            }
            VIEW_TYPE_ACTIONONLY -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_rowbtn, parent, false)
                ISPerfMetricsVHRowBtn(view, eventReceiver)
            }
            VIEW_TYPE_BREAKDOWN -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_perfmetrics_breakdown, parent, false)
                ISPerfMetricsVHBreakdown(view, eventReceiver)
            }
            VIEW_TYPE_ORDER_ISSUES -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view: View = layoutInflater.inflate(R.layout.item_perfmetrics_default, parent, false)
                // Order-issue holders are wired up field by field here instead of in a
                // constructor. Every view field must be assigned before the first bind reads it.
                ISPerfMetricsVHOrderIssues(view).apply {
                    this.eventReceiver = this@ISPerfMetricsAdapter.eventReceiver
                    this.inflater = layoutInflater
                    this.titleView = view.findViewById(R.id.is_perfMetrics_title)
                    this.subTitleView = view.findViewById(R.id.is_perfMetrics_subTitle)
                    this.numericTitleView = view.findViewById(R.id.is_perfMetrics_number)
                    // This local iconView is the banner image, a different view from the holder's
                    // iconView field set just below. Both are hidden for this card type.
                    val iconView = view.findViewById<ImageView>(R.id.is_perfMetrics_imgBanner)
                    this.btnView = view.findViewById(R.id.is_perfMetrics_btn)
                    this.btnOffsetView = view.findViewById(R.id.is_perfMetrics_btnOffset)

                    this.iconView = view.findViewById(R.id.is_perfMetrics_icon)
                    this.orderIssuesView = view.findViewById(R.id.is_perfMetrics_contentHolder)

                    this.iconView.isVisible = false
                    iconView.isVisible = false
                    // The content holder receives one inflated row per order issue at bind time.
                    orderIssuesView.isVisible = true
                }
            }
            VIEW_TYPE_STREAK -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view: View = layoutInflater.inflate(R.layout.item_perfmetrics_default, parent, false)
                // Built from the same default layout as order issues. The streak card hides the
                // icon, the banner and the button, and only shows the content holder.
                ISPerfMetricsVHStreak(view).apply {
                    this.titleView = view.findViewById(R.id.is_perfMetrics_title)
                    this.subTitleView = view.findViewById(R.id.is_perfMetrics_subTitle)
                    this.numericTitleView = view.findViewById(R.id.is_perfMetrics_number)
                    val iconView = view.findViewById<ImageView>(R.id.is_perfMetrics_imgBanner)
                    val btnView = view.findViewById<Button>(R.id.is_perfMetrics_btn)
                    this.iconView = view.findViewById(R.id.is_perfMetrics_icon)
                    this.streakContentHolder = view.findViewById(R.id.is_perfMetrics_contentHolder)
                    this.inflater = layoutInflater

                    this.iconView.isVisible = false
                    iconView.isVisible = false
                    btnView.isVisible = false
                    streakContentHolder.isVisible = true
                }
            }
            VIEW_TYPE_RELIABILITY -> {
                // The cast needs the layout's root to be an ISReliabilityCardViewNoHeader. A
                // different root would throw while the holder is being created.
                val view =  LayoutInflater.from(parent.context).inflate(R.layout.is_reliability_card_view_no_header, parent, false)
                    as ISReliabilityCardViewNoHeader
                ISReliabilityViewHolder(view)
            }
            else -> ISPerfMetricsVHDefault.create(parent, eventReceiver, viewType != VIEW_TYPE_ASIDE)
        }

    }

    /**
     * The when keys on holder.itemViewType, not the card type. Several branches end with a bare
     * return, so any step added after those loops would be skipped for cards with no items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        when (holder.itemViewType) {
            VIEW_TYPE_SEPARATOR -> Unit
            VIEW_TYPE_LEADERBOARD -> {
                val leaderboardVH = holder as ISPerfMetricsVHLeaderboard
                // A leaderboard card must carry a non-null leaderboard, or the !! throws a
                // NullPointerException during bind.
                val leaderboard = card.leaderboard!!

                leaderboardVH.titleView.text = card.title
                // driversCount is used both to choose the plural form and as the number printed
                // into the text.
                leaderboardVH.descriptionView.text = leaderboardVH.descriptionView.resources.getQuantityString(
                        R.plurals.is_perfMetrics_speedDataLeaderboardCard_description,
                        leaderboard.driversCount,
                        leaderboard.driversCount)

                val tableView = leaderboardVH.containerTableView
                // Rows from an earlier bind of this recycled holder are found by their tag and
                // removed. Walking from the last child to the first keeps the indices of children
                // not yet visited valid while removing.
                for (i in tableView.childCount - 1 downTo 0) {
                    if (tableView.getChildAt(i).tag == LEADERBOARD_ROW_TAG) tableView.removeViewAt(i)
                }
                // Each entry adds exactly one child at index + 2, after the table's first two
                // children. Example: five drivers, truncateIndex 3, driverIndex 4. Entries 0 to 2
                // become standard rows at positions 2 to 4, entry 3 becomes a separator at 5, and
                // entry 4 becomes a "you" row at 6.
                leaderboard.drivers.onEachIndexed { index, leaderboardEntry ->
                    if (index == leaderboard.truncateIndex && leaderboard.truncateIndex > 0) {
                        // The truncated entry is shown as a separator row only.
                        val separatorRow = leaderboardVH.inflater.inflate(
                                R.layout.row_leaderboard_separator,
                                leaderboardVH.containerTableView,
                                false) as TableRow
                        // Tagging the separator lets the cleanup loop remove it on the next bind
                        // along with the driver rows.
                        separatorRow.tag = LEADERBOARD_ROW_TAG
                        leaderboardVH.containerTableView.addView(separatorRow, index + 2)
                        return@onEachIndexed
                    }
                    // Only the row whose index equals driverIndex gets the "you" layout. If
                    // driverIndex is the truncated index, the separator wins and no "you" row
                    // appears.
                    val row = when {
                        index == leaderboard.driverIndex -> {
                            leaderboardVH.inflater.inflate(
                                    R.layout.row_leaderboard_you,
                                    leaderboardVH.containerTableView,
                                    false) as TableRow
                        }
                        else -> {
                            leaderboardVH.inflater.inflate(
                                    R.layout.row_leaderboard_std,
                                    leaderboardVH.containerTableView,
                                    false) as TableRow
                        }
                    }
                    val col1: TextView = row.findViewById(R.id.is_leaderBoard_column1)
                    val col2: TextView = row.findViewById(R.id.is_leaderBoard_column2)
                    val col3: TextView = row.findViewById(R.id.is_leaderBoard_column3)
                    col1.text = leaderboardEntry.rank.toString()
                    col2.text = leaderboardEntry.shopperName
                    col3.text = leaderboardEntry.shopperSpeed
                    row.tag = LEADERBOARD_ROW_TAG
                    leaderboardVH.containerTableView.addView(row, index + 2)
                }
            }
            VIEW_TYPE_ACTIONONLY -> {
                val rbVH = holder as ISPerfMetricsVHRowBtn
                val actionName = card.actionName
                rbVH.rowBtn.text = actionName
                // The listener is replaced on every bind, so a recycled holder only reports the
                // card it currently shows.
                rbVH.rowBtn.setOnClickListener(ISPerfMetricsVHRowBtnClickListener(rbVH, card))
            }
            VIEW_TYPE_ORDER_ISSUES -> {
                val orderIssues = holder as ISPerfMetricsVHOrderIssues
                val defaultTitle = orderIssues.titleView.resources.getString(R.string.is_perfMetrics_orderIssueCard_title)
                // An empty or null card title falls back to the built-in order-issues title, so
                // the title row is only hidden if that string is empty too.
                val title = if (card.title.isNullOrEmpty()) defaultTitle else card.title
                ISPerfMetricsVHOrderIssues.showOrHideText(orderIssues.titleView, title)
                ISPerfMetricsVHOrderIssues.showOrHideText(orderIssues.subTitleView, card.subtitle)
                ISPerfMetricsVHOrderIssues.showOrHideText(orderIssues.numericTitleView, card.detailText)

                // showOrHideText reports whether it showed the view. The offset view appears
                // exactly when the button is hidden, for example when actionName is null.
                holder.btnOffsetView.isVisible = !ISPerfMetricsVHOrderIssues.showOrHideText(orderIssues.btnView, card.actionName)

                orderIssues.btnView.setOnClickListener(ISPerfMetricsOrderIssuesClickListener(orderIssues, card))
                // Issue rows from a previous bind are cleared before anything is added. An empty
                // issue list therefore leaves the container empty instead of stale.
                orderIssues.orderIssuesView.removeAllViews()
                val orderIssueList = card.orderIssues
                if (orderIssueList.isNullOrEmpty()) {
                    return
                }
                for (i in 0 until orderIssueList.size) {
                    val itemView: View = orderIssues.inflater
                            .inflate(R.layout.item_perfmetrics_orderissue, orderIssues.orderIssuesView, false)
                    orderIssueList[i].apply issue@{
                        itemView.findViewById<TextView>(R.id.is_perfMetrics_orderIssues_itemName).text = this.itemName
                        // hexColor is given without the leading #. A value that Color.parseColor
                        // cannot read makes it throw IllegalArgumentException.
                        val color: Int = Color.parseColor("#${this.hexColor}")
                        itemView.findViewById<TextView>(R.id.is_perfMetrics_orderIssues_category).apply {
                            setTextColor(color)
                            text = this@issue.category
                            this.roundCorners(null, color, 3, R.dimen.pager_indicator_dots_horizontal_margin)
                        }

                        val imgView: ImageView = itemView.findViewById(R.id.is_perfMetrics_orderIssues_itemImage)
                        // The request is enqueued and loads in the background into imgView. The
                        // gray placeholder is shown until the image arrives.
                        val imageLoader = Coil.imageLoader(imgView.context)
                        val request = ImageRequest.Builder(imgView.context)
                            .data(this.itemImageUrl)
                            .placeholder(com.instacart.design.R.color.ds_system_grayscale_00)
                            .target(imgView)
                            .build()
                        imageLoader.enqueue(request)
                        orderIssues.orderIssuesView.addView(itemView)
                        // Each issue must have a non-null date. The weekday is worked out in UTC,
                        // not in the device's time zone.
                        val dateText: String = getShortDayOfTheWeekString(this.date!!, TimeZone.getTimeZone("UTC"))
                        itemView.findViewById<TextView>(R.id.is_perfMetrics_orderIssues_date).text = dateText

                    }
                }
            }
            VIEW_TYPE_STREAK -> {
                val streakHolder = holder as ISPerfMetricsVHStreak
                val title = card.title
                val subtitle = card.subtitle
                val detailText = card.detailText

                // isNotEmptyNorNull decides visibility, and also only writes the text when the
                // view will show. A hidden view keeps whatever text it last had.
                streakHolder.titleView.isVisible = StringExt.isNotEmptyNorNull(title).also {
                    if (it)  {
                        streakHolder.titleView.text = title
                    }
                }
                streakHolder.subTitleView.isVisible = StringExt.isNotEmptyNorNull(subtitle).also {
                    if (it) {
                        streakHolder.subTitleView.text = subtitle
                    }
                }
                streakHolder.numericTitleView.isVisible = StringExt.isNotEmptyNorNull(detailText).also {
                    if (it) {
                        streakHolder.numericTitleView.text = detailText
                    }
                }

                // Clearing first means a recycled streak holder never shows line items from
                // another card.
                streakHolder.streakContentHolder.removeAllViews()
                val lineItemList = card.lineItems
                if (lineItemList.isNullOrEmpty()) {
                    return
                }
                for (i in 0 until lineItemList.size) {
                    val itemView: View = streakHolder.inflater
                            .inflate(R.layout.item_perfmetrics_streak, streakHolder.streakContentHolder, false)
                    lineItemList[i].apply lineItem@{
                        itemView.findViewById<TextView>(R.id.is_lineItem_key).apply {
                            // Here the color goes to the key label's background through
                            // roundCorners, whereas the order-issue category uses it for both the
                            // text color and the border.
                            val color: Int = Color.parseColor("#${this@lineItem.hexColor}")
                            roundCorners(color, null, null, R.dimen.pager_indicator_dots_horizontal_margin)
                            text = this@lineItem.left
                        }
                        itemView.findViewById<TextView>(R.id.is_lineItem_description).text = this.right
                    }
                    streakHolder.streakContentHolder.addView(itemView)
                }
            }
            VIEW_TYPE_BREAKDOWN -> {
                val breakdownVH = holder as ISPerfMetricsVHBreakdown
                val subtitle = card.subtitle
                // A blank subtitle, such as only spaces, hides the view just like null.
                val isSubTitleVisible = !subtitle.isNullOrBlank()
                breakdownVH.subTitleView.isVisible = isSubTitleVisible
                if (isSubTitleVisible) {
                    breakdownVH.subTitleView.text = subtitle
                }
                val actionName = card.actionName
                with(actionName) {
                    val isBtnVisible = !this.isNullOrBlank()
                    breakdownVH.btnView.isVisible= isBtnVisible
                    if (isBtnVisible) {
                        breakdownVH.btnView.text = this
                    }
                    // A click listener is only attached when the button is visible. A hidden
                    // button can still have a listener from an earlier bind of this holder.
                    if (isBtnVisible) {
                        breakdownVH.btnView.setOnClickListener(ISPerfMetricsVHBreakdownClickListener(card, breakdownVH))
                    }
                }
                breakdownVH.lineItemsView.removeAllViews()
                // The first line item fills the card's headline title and number. Each later item
                // becomes a key-value row. A card with three items shows one headline and two
                // rows.
                with(card.lineItems) {
                    if (this.isNullOrEmpty()) {
                        // This return only leaves the with block, so the rest of the bind still
                        // runs; it does not leave the method.
                        return@with
                    }
                    this.first().apply {
                        breakdownVH.titleView.text = this.left
                        breakdownVH.numericTitleView.text = this.right
                    }
                    this.drop(1).forEach { lineItem ->
                        val itemView: View = LayoutInflater.from(breakdownVH.lineItemsView.context).inflate(R.layout.view_lineitem_breakdown, breakdownVH.lineItemsView, false)
                        itemView.findViewById<TextView>(R.id.is_lineItem_key).text = lineItem.left
                        itemView.findViewById<TextView>(R.id.is_lineItem_value).text = lineItem.right
                        breakdownVH.lineItemsView.addView(itemView)
                    }
                }
            }
            VIEW_TYPE_RELIABILITY -> {
                val team = Codeowner_sharedshopper_performanceimpl.CODEOWNER
                // When a code-owner team is set, it must have an entry in teamTimberLoggers, or
                // the !! throws. Without a team the shared TimberLogger is used.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("binding reliability card.")
                val reliabilityVh = holder as ISReliabilityViewHolder
                reliabilityVh.view.apply {
                    // A null title is shown as an empty string. The subtitle is passed on as it
                    // is.
                    setTitle(card.title ?: "")
                    setSubtitle(card.subtitle)
                    // Without reliabilityInfo, the incident limits and progress color are not set,
                    // so the card view keeps its current values for them.
                    card.reliabilityInfo?.let {
                        setMaxIncidents(it.numIncidentsAllowed)
                        setIncidentCount(it.incidentCount)
                        setProgressColor(it.color)
                    }
                    // Taps only post an event when the card has a routingUrl. Otherwise the tap
                    // does nothing.
                    setOnClickListener {
                        card.routingUrl?.let {
                            eventReceiver.postEvent(ISPerfMetricsRoutingEvent(it))
                        }
                    }
                }
            }
            else -> {
                // General and aside cards both land here, since each has an
                // ISPerfMetricsVHDefault.
                val vhDefault = holder as ISPerfMetricsVHDefault
                ISPerfMetricsVHDefault.showOrHideText(vhDefault.titleView, card.title)
                ISPerfMetricsVHDefault.showOrHideText(vhDefault.subTitleView, card.subtitle)
                ISPerfMetricsVHDefault.showOrHideText(vhDefault.numericTitleView, card.detailText)

                // Same button rule as order issues: the offset view stands in for the space when
                // the button is hidden.
                vhDefault.btnOffsetView.isVisible = !ISPerfMetricsVHDefault.showOrHideText(vhDefault.btnView, card.actionName)
                vhDefault.btnView.setOnClickListener(ISPerfMetricsVHDefaultClickListener(card, vhDefault))

                val bannerUrl = card.imageUrl
                // With no banner URL, both the icon and the banner are hidden. The method then
                // returns before any pre-draw listener is registered.
                if (bannerUrl.isNullOrBlank()) {
                    vhDefault.iconView.isVisible = false
                    vhDefault.bannerView.isVisible = false
                    return
                }
                val bannerView = vhDefault.bannerView
                // The image loads once before draw, after bannerView has been laid out, because
                // the request needs its width.
                val predrawListener = ISOnPreDrawListenerWrapper(bannerView, ISPerfMetricsVHDefaultImagePreDrawListener(card, vhDefault))
                vhDefault.bannerView.viewTreeObserver
                        .addOnPreDrawListener(predrawListener)
            }
        }
    }

    /**
     * The view-type numbers only need to be distinct from each other. The row tag must differ from
     * any tag the leaderboard layout gives its fixed children, so cleanup removes only the added
     * rows.
     */
    companion object {
        private const val VIEW_TYPE_GENERAL: Int = 1
        private const val VIEW_TYPE_SEPARATOR: Int = 2
        private const val VIEW_TYPE_ACTIONONLY: Int = 3
        private const val VIEW_TYPE_BREAKDOWN: Int = 4
        private const val VIEW_TYPE_LEADERBOARD: Int = 5
        private const val VIEW_TYPE_ORDER_ISSUES: Int = 6
        private const val VIEW_TYPE_STREAK: Int = 7
        private const val VIEW_TYPE_ASIDE: Int = 8
        private const val VIEW_TYPE_RELIABILITY: Int = 9
        private const val LEADERBOARD_ROW_TAG: String = "leaderboardRow"
    }
}
