/*
 * Shows a dashboard card for one shift. The host inflates the layout, onFinishInflate looks up the
 * child views, and setCard binds a card's shift to them and keeps the card and listener. Clicks on
 * the map, edit-shift and footer buttons reach onClick, which records an analytics action with the
 * button's label and the stored card, then calls the matching Listener method. The analytics
 * tracker is fetched from the dependency graph once per cell, during construction. A card with
 * null data leaves the views as the previous bind left them.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.localization.getTimeString
import com.instacart.shopper.scopes.ComponentHolder
import java.util.TimeZone

class ISShiftCardCell : LinearLayout, ISCardCellIFace<ISShiftCardCell.Listener>, View.OnClickListener {

    /**
     * Set by setCard, and read by getCard and onClick, so a bind must happen before any click is
     * handled.
     */
    private lateinit var mCard: ISDashboardCard
    private lateinit var mListener: Listener
    private lateinit var mTitleTextView: TextView
    private lateinit var mWarehouseTextView: TextView
    private lateinit var mMapButton: Button
    private lateinit var mAddressTextView: TextView
    private lateinit var mShiftTextView: TextView
    private lateinit var mEditShiftButton: Button
    private lateinit var mWarehouseLayout: View
    private lateinit var mWarehouseImageView: ImageView
    private lateinit var mFooterButton: Button

    constructor(context: Context, set: AttributeSet) : super(context, set)

    /**
     * Returns null until setCard has run once, instead of throwing on the uninitialized lateinit
     * property.
     */
    fun getCard(): ISDashboardCard? {
        return if (::mCard.isInitialized) mCard else null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cell_shift_card_map_button -> {
                // A recycled cell keeps its listener after a bind with null data.
                val shift = mCard.data?.shift ?: return
                dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.DETAILS, (view as Button).text.toString(), mCard)
                mListener.onMapClick(shift.warehouseLocation)
            }

            R.id.cell_shift_card_shift_button -> {
                dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.OTHER, (view as Button).text.toString(), mCard)
                mListener.onEditShiftClick()
            }

            R.id.cell_shift_card_footer_button -> {
                val shift = mCard.data?.shift ?: return
                dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.OTHER, (view as Button).text.toString(), mCard)
                mListener.onResumeShift(shift)
            }
        }
    }

    /**
     * Runs once the XML children are inflated; setCard writes to these views, so it may only be
     * called after this.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        mTitleTextView = findViewById(R.id.cell_shift_card_title_textview)
        mWarehouseTextView = findViewById(R.id.cell_shift_card_warehouse_textview)
        mAddressTextView = findViewById(R.id.cell_shift_card_address_textview)
        mShiftTextView = findViewById(R.id.cell_shift_card_shift_textview)
        mMapButton = findViewById(R.id.cell_shift_card_map_button)
        mEditShiftButton = findViewById(R.id.cell_shift_card_shift_button)
        mWarehouseLayout = findViewById(R.id.cell_shift_card_warehouse_layout)
        mWarehouseImageView = findViewById(R.id.cell_shift_card_warehouse_imageview)
        mFooterButton = findViewById(R.id.cell_shift_card_footer_button)
    }

    override fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter) {
        mCard = card
        mListener = listener

        // When data is present, it must carry a shift with startsAt and endsAt, or the non-null
        // assertions below throw.
        if (card.data != null) {
            val shift = card.data!!.shift!!
            val mWarehouseLocation = shift.warehouseLocation
            // With no warehouse location the whole warehouse block is hidden, and its map, name,
            // address and icon are not updated.
            mWarehouseLayout.isVisible = mWarehouseLocation != null

            if (mWarehouseLocation != null) {
                // Falls back to street and city when no short address is provided
                val mShortAddress =
                    mWarehouseLocation.shortAddress?.ifEmpty { null } ?: "${mWarehouseLocation.street}\n${mWarehouseLocation.city}"
                mMapButton.run {
                    isVisible = mShortAddress.isNotEmptyNorNull()
                    setOnClickListener(this@ISShiftCardCell)
                }
                // Prefers the named warehouse; without one, it shows the shift's warehouses text
                // instead.
                mWarehouseTextView.text = if (mWarehouseLocation.warehouse == null) shift.warehouses else mWarehouseLocation.warehouse!!.name
                mAddressTextView.text = mShortAddress

                val mIconUrl = card.iconUrl
                // The icon view is shown only for a non-empty URL, and the image is loaded
                // asynchronously into it.
                mWarehouseImageView.isVisible = mIconUrl.isNotEmptyNorNull()
                mIconUrl?.let { mWarehouseImageView.load(it) }

            }

            // Two lines: the start date such as "March 4", then "start - end" times. The start
            // uses startsAtTimeZone and the end uses endsAtTimeZone, so each time is formatted in
            // its own zone.
            mShiftTextView.text = String.format(
                "%s\n%s - %s",
                shift.startsAt!!.toStringFormat("MMMM d", TimeZone.getTimeZone(shift.startsAtTimeZone)),
                getTimeString(shift.startsAt!!, context, TimeZone.getTimeZone(shift.startsAtTimeZone)),
                getTimeString(shift.endsAt!!, context, TimeZone.getTimeZone(shift.endsAtTimeZone))
            )

            mTitleTextView.text = card.title

            // The edit and footer buttons never show together: once autoBootedAt is set, only the
            // footer button appears, labelled with the card's buttonText, and its click resumes
            // the shift.
            mEditShiftButton.run {
                setOnClickListener(this@ISShiftCardCell)
                isVisible = shift.autoBootedAt == null
            }

            mFooterButton.run {
                setOnClickListener(this@ISShiftCardCell)
                isVisible = shift.autoBootedAt != null
                text =  card.buttonText
            }
        }
    }

    /**
     * Resolved when the property is initialized during construction, so the ComponentHolder must
     * already hold a DashboardComponent.Parent before any cell is inflated.
     */
    private val dashboardCardAnalyticsTracker: DashboardCardAnalyticsTracker =
        ComponentHolder.requireComponent(DashboardComponent.Parent::class.java).dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get()

    /**
     * One callback per button handled in onClick: edit shift, open the map for the warehouse
     * location, and resume the given shift.
     */
    interface Listener : ISDashboardCardListener {
        fun onEditShiftClick()

        fun onMapClick(warehouseLocation: ISWarehouseLocation?)

        fun onResumeShift(shift: ISShift)
    }
}
