/*
 * Binds a dashboard card that describes a batch. It shows the warehouse name and address with a
 * map button, one inflated row per delivery with the customer, due text and badge, a primary
 * footer button, an optional secondary button, a title and an icon. onFinishInflate fills the view
 * fields and must run before setCard. setCard stores the card and listener, which onClick and the
 * primary-button lambda read later. Each click is forwarded to the listener and logged as an
 * analytics action tagged with the card.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.molecules.Button
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.ids.compose.text.ResourceTextProvider
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.BadgeUtilsImpl
import com.instacart.shopper.picking.utils.MARCH_1ST_2020
import com.instacart.shopper.picking.view.ISBadgeTextView
import com.instacart.shopper.picking.view.legacy.ISCircularImageView
import com.instacart.shopper.scopes.ComponentHolder
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import com.instacart.design.R as DesignR
import com.instacart.shopper.picking.utils.R as PickingUtilsR

/**
 * The view fields are lateinit and only set in onFinishInflate. mCard and mListener are only set
 * in setCard, so setCard must run before any click handler reads them.
 */
class ISBatchCardCell(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ISCardCellIFace<ISBatchCardCell.Listener>, View.OnClickListener {
    lateinit var mAddressTextView: TextView
    lateinit var mBatchButton: Button
    lateinit var mCard: ISDashboardCard
    /**
     * Resolved once, at construction, and shared by every click handler for the card's analytics.
     */
    val dashboardCardAnalyticsTracker: DashboardCardAnalyticsTracker
    lateinit var mDeclineBatch: Button
    lateinit var mDeliveryLayout: ViewGroup
    lateinit var mLayout: View
    lateinit var mListener: Listener
    /**
     * One instance serves every delivery row when its badge drawable is chosen.
     */
    val badgeUtils = BadgeUtilsImpl()
    lateinit var mMapButton: android.widget.Button
    lateinit var mTitleTextView: TextView
    lateinit var mWarehouseImageView: ISCircularImageView
    lateinit var mWarehouseLayout: View
    lateinit var mWarehouseTextView: TextView

    /**
     * onMapClick may receive null, because it gets the same fallback location that setCard
     * computes.
     */
    interface Listener : ISDashboardCardListener {
        fun onBatchClick(batch: ISBatch)

        fun onMapClick(location: ISWarehouseLocation?)
    }

    init {
        // Construction needs DashboardComponent.Parent to be available from ComponentHolder,
        // because the tracker is pulled from that component graph here.
        dashboardCardAnalyticsTracker = (ComponentHolder.requireComponent(DashboardComponent.Parent::class.java) as DashboardComponent.Parent).dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get()
        // Stacks the card's children vertically.
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Returns the card stored by the latest setCard and throws if none has been bound yet.
     */
    fun getCard(): ISDashboardCard {
        return mCard
    }

    /**
     * Acts for the map button and the optional footer button ids. Does nothing when the latest
     * setCard stored null data, since the listener may remain from an earlier bind.
     */
    override fun onClick(view: View) {
        val batch = mCard.data?.batch ?: return
        if (view.id == R.id.cell_batch_card_map_button) {
            mListener.onMapClick(batch.warehouseLocation ?: batch.suggestedWarehouseLocation)
            // The cast holds because this branch only runs for the map button's id. The button's
            // visible label becomes the analytics label.
            dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.DETAILS, (view as android.widget.Button).text.toString(), mCard)
        } else if (view.id == R.id.cell_batch_card_footer_text) {
            // The optional button runs the card's endpoint when it has one, else opens its url.
            if (mCard.endpoint != null) mListener.onEndpointClick(mCard, null) else mListener.handleUrl(mCard)
            // The secondary action is tagged with the optional button's name.
            dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.SECONDARY, mCard.optional, mCard)
        }
    }

    /**
     * Looks up every child view by id once inflation completes, so setCard can later write into
     * them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mLayout = findViewById(R.id.cell_batch_card_layout)
        mTitleTextView = findViewById(R.id.cell_batch_card_title_textview)
        mWarehouseTextView = findViewById(R.id.cell_batch_card_warehouse_textview)
        mAddressTextView = findViewById(R.id.cell_batch_card_address_textview)
        mMapButton = findViewById(R.id.cell_batch_card_map_button)
        mWarehouseLayout = findViewById(R.id.cell_batch_card_warehouse_layout)
        mWarehouseImageView = findViewById(R.id.cell_batch_card_warehouse_imageview)
        mDeliveryLayout = findViewById(R.id.cell_batch_card_delivery_layout)
        mBatchButton = findViewById(R.id.cell_batch_card_footer_button)
        mDeclineBatch = findViewById(R.id.cell_batch_card_footer_text)
    }

    /**
     * When card.data is null, only mCard, mListener and the z-order change, and the views keep
     * whatever an earlier bind put in them. The presenter is stored as the Listener field, so it
     * must satisfy that interface.
     */
    override fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter) {
        var batchWarehouseLocation: ISWarehouseLocation?
        this.mCard = card
        this.mListener = listener
        mLayout.bringToFront()
        if (card.data != null) {
            // A non-null data with a null batch throws here.
            val batch = card.data!!.batch!!
            // The batch's own warehouse location is preferred and the suggested one is used only
            // when it is null. With both null, the warehouse section is hidden.
            batchWarehouseLocation = if (batch.warehouseLocation == null) {
                batch.suggestedWarehouseLocation
            } else {
                batch.warehouseLocation
            }
            val optionalButtonName = card.optional

            // When no location exists, the map button gets no listener in this bind.
            mWarehouseLayout.isVisible = batchWarehouseLocation != null

            if (batchWarehouseLocation != null) {

                mMapButton.setOnClickListener(this)
                mWarehouseTextView.text = batchWarehouseLocation.warehouse?.name
                val stringBuilder = StringBuilder()
                val addressTextView = mAddressTextView
                Locale.getDefault()
                // The address is shown as the street and the city on two lines.
                addressTextView.text = stringBuilder.append(batchWarehouseLocation.street).append("\n").append(batchWarehouseLocation.city).toString()
            }

            // Rows from a previous bind are removed first, so rebinding the same cell does not
            // stack duplicate rows.
            mDeliveryLayout.removeAllViews()
            for (delivery in batch.orderDeliveries) {
                val deliveryLayout = mDeliveryLayout
                val rowBadgeUtils = badgeUtils
                // Inflated without a parent and added to the delivery layout at the end of the
                // loop body.
                val inflate = View.inflate(getContext(), R.layout.cell_batch_card_customerrow, null)
                val titleTextView = inflate.findViewById<TextView>(R.id.cell_batch_card_customerrow_delivery_label)
                val customerNameTextView = inflate.findViewById<TextView>(R.id.cell_batch_card_customerrow_customername_textview)
                customerNameTextView.text = delivery.customerName
                val dueAtTextView = inflate.findViewById<TextView>(R.id.cell_batch_card_customerrow_delivery_textview)
                titleTextView.isVisible = true
                // The label depends on the whole batch, so every row of a pickup batch says
                // pickup.
                if (batch.isPickup()) {
                    titleTextView.setText(R.string.text_pickup)
                } else {
                    titleTextView.setText(R.string.text_due)
                }
                if (delivery.isCompleted) {
                    // INVISIBLE keeps the label's space, so completed rows stay aligned with the
                    // others.
                    titleTextView.visibility = View.INVISIBLE
                    dueAtTextView.setText(R.string.text_batchstate_completed)
                } else {
                    val date = MARCH_1ST_2020
                    val locale = Locale.getDefault()
                    val provider = ResourceTextProvider(resources)
                    val timeInstance = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                    // Overdue deliveries and deliveries without a due time are shown as ASAP
                    val dueText = if (delivery.ultimatelyDueAt?.let { Date().after(it) } ?: false) {
                        provider.fromResource(PickingUtilsR.string.format_due, listOf(provider.fromResource(PickingUtilsR.string.text_asap, emptyList())))
                    } else {
                        val ultimatelyDueAt = delivery.ultimatelyDueAt
                        // A missing due time is logged with the delivery id and also shows ASAP.
                        if (ultimatelyDueAt == null) {
                            val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
                            val logger: Logger = if (team != null) {
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger.Companion
                            }
                            logger.a("ISOrderDeliveryPresenter.getDeliveryDueString, delivery id=${delivery.id} -> getDueAt() is NULL")
                            provider.fromResource(PickingUtilsR.string.format_due, listOf(provider.fromResource(PickingUtilsR.string.text_asap, emptyList())))
                        } else {
                            // The due time is formatted as a short time in the default locale,
                            // wrapped in the at-or-before text and then in the due format.
                            provider.fromResource(PickingUtilsR.string.format_due, listOf(provider.fromResource(PickingUtilsR.string.format_at_or_before, listOf(timeInstance.format(ultimatelyDueAt)))))
                        }
                    }
                    dueAtTextView.text = dueText as CharSequence
                }
                val badgeTextView = inflate.findViewById<ISBadgeTextView>(R.id.cell_batch_card_customerrow_badge_textview)
                // The badge is chosen per delivery at the badge view's text size. A null drawable
                // hides the badge with GONE, so it takes no space.
                val badgeDrawable = rowBadgeUtils.getBadgeDrawable(badgeTextView.context, batch, delivery, badgeTextView.getTextSize())
                badgeTextView.background = badgeDrawable
                badgeTextView.visibility = if (badgeDrawable != null) View.VISIBLE else View.GONE
                deliveryLayout.addView(inflate)
            }

            mBatchButton.setButtonText(card.buttonText)
            // The lambda captures this bind's batch but reads mCard when it fires. Rebinding
            // replaces the lambda, so both come from the same bind.
            mBatchButton.setOnClickListener {
                mListener.onBatchClick(batch)
                dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.PRIMARY, card.buttonText, mCard)
            }

            // The secondary button is shown only when the card has an optional name, and its
            // clicks go to onClick.
            if (optionalButtonName != null) {
                mDeclineBatch.setButtonText(optionalButtonName)
                mDeclineBatch.isVisible = true
                mDeclineBatch.setOnClickListener(this)
            } else {
                mDeclineBatch.visibility = View.GONE
            }

            mTitleTextView.text = card.title
            // Coil loads the icon asynchronously into the image view and shows a grayscale
            // placeholder until the image arrives.
            val loader = Coil.imageLoader(mWarehouseImageView.context)
            val request = ImageRequest.Builder(mWarehouseImageView.context)
                .data(card.iconUrl)
                .placeholder(DesignR.color.ds_system_grayscale_00)
                .target(mWarehouseImageView)
                .build()
            loader.enqueue(request)
        }
    }
}
