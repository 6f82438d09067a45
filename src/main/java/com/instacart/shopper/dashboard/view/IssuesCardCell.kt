/*
 * Builds the issues card on the dashboard: a title row with a count badge, one row per open issue
 * showing its start time (or a single placeholder row when there are none), and a "view all" row.
 * The view binding is created in onFinishInflate, and setCard relies on it, so the cell must be
 * inflated before it is bound. Each setCard call removes the previous issue rows, so the same cell
 * can be bound again to another card. Tapping anywhere on the card passes the card to the
 * presenter's handleUrl.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.CellIssuesCardBinding
import com.instacart.shopper.data.Badge
import com.instacart.shopper.ext.asServerFormattedDate
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.localization.getTimeHoursMinutesFormat
import com.instacart.shopper.picking.utils.BadgeShape
import com.instacart.shopper.picking.utils.getPixels
import java.util.Locale
import java.util.TimeZone
import com.instacart.design.R as DESIGN_R
import com.instacart.telvaren.inbox.R as INBOX_R

class IssuesCardCell(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {
    /**
     * Assigned in onFinishInflate. Calling setCard before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CellIssuesCardBinding
    /**
     * The card from the latest setCard call. Only this class can write it, and only setCard does.
     */
    var card: ISDashboardCard? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellIssuesCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter?) {
        this.card = card
        val builder = RowBuilder(
            DESIGN_R.style.ds_body_large_1,
            DESIGN_R.style.ds_body_large_2
        )
        // A card without a title or data throws NullPointerException here, before anything is
        // drawn.
        val title = card.title!!
        val data = card.data!!

        // Count badge, highlighted when there are open issues
        val badge = Badge.TextBadge(
            data.count.toString(),
            if (data.count == 0) DESIGN_R.color.ds_system_grayscale_30 else DESIGN_R.color.ds_system_detrimental_regular
        )
        // The badge's label and resolved colour go into a ShapeDrawable so the count can be passed
        // to the title row as its leading icon.
        val drawable = ShapeDrawable(
            BadgeShape(
                badge.label,
                ContextCompat.getColor(context, badge.color),
                getPixels(11f, 2).toFloat(),
                -1
            )
        )
        // Sets an explicit intrinsic size so the shape has dimensions the row can lay out.
        drawable.intrinsicHeight = getPixels(18f, 1)
        drawable.intrinsicWidth = getPixels(18f, 1)
        builder.leading(
            title,
            Row.LeadingOption.Icon(
                icon = IconDrawableImpl(drawable)
            )
        )
        val rowConf = builder.build("")
        binding.title.setConfiguration(rowConf)

        // Clears rows from any earlier binding so that rebinding does not append duplicates.
        binding.issues.removeAllViews()

        val rowBuilder = RowBuilder(
            DESIGN_R.style.ds_body_medium_2,
            DESIGN_R.style.ds_body_small_2_secondary
        )
        // An empty issue list shows one row with the "no current alerts" text and no trailing
        // time.
        if (data.issues.isEmpty()) {

            val rowView = RowView(context)
            rowBuilder.leading(rowView.resources.getString(R.string.no_current_alerts))

            rowView.setConfiguration(rowBuilder.build(""))
            binding.issues.addView(rowView)
        } else data.issues.forEach {

            val rowView = RowView(context)
            rowBuilder.leading(it.title)

            val timeFormat = getTimeHoursMinutesFormat(rowView.context)
            // The startedAt string is parsed from the server format, and a failed parse throws at
            // the non-null assertion. The time is shown in the device's default time zone and
            // locale, then lowercased, so a formatted "3:05 PM" appears as "3:05 pm".
            val startDateTime = it.startedAt.asServerFormattedDate()!!.toStringFormat(
                format = timeFormat,
                timeZone = TimeZone.getDefault(),
                locale = Locale.getDefault()
            ).lowercase()

            rowBuilder.trailing(startDateTime)

            rowView.setConfiguration(rowBuilder.build(""))
            binding.issues.addView(rowView)
        }

        val viewAllRowBuilder = RowBuilder(
            DESIGN_R.style.ds_body_medium_1,
            DESIGN_R.style.ds_body_medium_2
        )
        viewAllRowBuilder.leading(
            resources.getString(INBOX_R.string.view_all)
        )
        viewAllRowBuilder.trailing(
            option = Row.TrailingOption.Icon(
                icon = Icons.ChevronRight
            )
        )
        binding.viewAll.setConfiguration(viewAllRowBuilder.build(""))
        // The whole card is the click target. With a null presenter the tap does nothing.
        binding.rootView.setOnClickListener { presenter?.handleUrl(card) }
    }

}
