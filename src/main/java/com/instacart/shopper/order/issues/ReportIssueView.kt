/*
 * Renders the report form for one issue and streams its state as ReportData. Setting data fills
 * the item list, collapsed to three items behind an expanding footer, and subscribes to the
 * description field. Text edits, a photo set through setImagePreview and a photo removal each push
 * a fresh ReportData into reportDataRelay, and enableSendEvents derives whether sending is allowed
 * from it. The description text and currentImageUri are read by both the subscription and
 * emitReportData. Nothing is emitted before data is set, and detaching ends the subscription until
 * data is set again.
 */
package com.instacart.shopper.order.issues

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.instacart.design.R.style
import com.instacart.design.atoms.TextColor
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.log.Codeowner_sharedshopper_order_issuesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.order.issues.impl.R
import com.instacart.shopper.order.issues.impl.databinding.ReportCustomerViewBinding
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISDynamicRecyclerAdapter
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ReportIssueView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Backs issueItemsRv; its list is replaced by the data setter and by the footer's expand
     * callback.
     */
    private val adapter = ISDynamicRecyclerAdapter()
    /**
     * Holds the description subscription; the data setter clears it before adding a new one.
     */
    private val disposables = CompositeDisposable()

    internal val binding: ReportCustomerViewBinding

    /**
     * Receives a ReportData on every description emission, photo set and photo removal;
     * enableSendEvents maps it.
     */
    val reportDataRelay: PublishRelay<ReportData> = PublishRelay.create()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.report_customer_view, this)

        binding = ReportCustomerViewBinding.bind(this)

        binding.issueItemsRv.adapter = this.adapter

        // The three photo rows get fixed labels once; togglePhotoPreviewVisibility then decides
        // which of them show.
        binding.addPhoto.setConfiguration(
            RowBuilder(style.ds_body_large_1, style.ds_body_large_2)
                .apply {
                    leading(
                        label(
                            text = context.resources.getString(R.string.add_photo),
                            textColor = TextColor.ACTION
                        )
                    )
                }
                .build(id = ""))
        binding.changePhoto.setConfiguration(
            RowBuilder(style.ds_body_large_1, style.ds_body_large_2)
                .apply {
                    leading(
                        label(
                            text = context.resources.getString(R.string.change_photo),
                            textColor = TextColor.ACTION
                        )
                    )
                }
                .build(id = ""))

        binding.removePhoto.setConfiguration(
            RowBuilder(style.ds_body_large_1, style.ds_body_large_2)
                .apply {
                    leading(
                        label(
                            text = context.resources.getString(R.string.remove_photo),
                            textColor = TextColor.ACTION
                        )
                    )
                }
                .build(id = ""))
        // Hiding the preview clears currentImageUri first, so the emitted ReportData carries
        // imageUri null.
        binding.removePhoto.setOnClickListener {
            togglePhotoPreviewVisibility(isVisible = false)
            emitReportData()
        }
    }

    var data: ReportViewIssue? = null
        set(value) {
            // A null value is ignored, so the earlier issue, list and subscription stay in place.
            if (value == null) return

            // Each new issue starts collapsed.
            this.adapter.replace(createHolderModels(value, true))
            binding.reportPrompt.setConfiguration(
                RowBuilder(style.ds_body_large_1, style.ds_body_large_2)
                    .apply { leading(label(value.reportPrompt)) }
                    .build(id = "")
            )
            // A non-null CODEOWNER must have an entry in teamTimberLoggers, since !! throws
            // otherwise; a null one falls back to TimberLogger.
            val logger: Logger = Codeowner_sharedshopper_order_issuesimpl.CODEOWNER?.let {
                teamTimberLoggers[it]!!
            } ?: TimberLogger
            // startWithItem emits the current text at once, so a ReportData is sent as soon as
            // data is set. Each set replaces the earlier subscription.
            disposables.clear()
            InputTextChangesObservable(binding.descriptionInput)
                .startWithItem(binding.descriptionInput.text.toString())
                .subscribe(
                    {
                        // currentImageUri is read when the text emits; a photo picked later is
                        // sent by setImagePreview.
                        reportDataRelay.accept(
                            ReportData(orderDeliveryID = value.orderId,
                                categorySlug = value.headerId,
                                description = it.toString(),
                                imageUri = currentImageUri)
                        )
                    },
                    {
                        // An error ends the text subscription after it is logged, so later edits
                        // emit nothing until data is set again.
                        logger.w(it)
                    }
                )
                .addTo(disposables)
            // The lambda captures value rather than reading data, so the first emission does not
            // depend on the field being set yet.
            field = value
        }
    /**
     * Set by setImagePreview and cleared whenever the preview is hidden; setting new data leaves
     * it unchanged.
     */
    private var currentImageUri: Uri? = null

    // While collapsed, only the first three items are shown and a footer expands the rest.
    private fun createHolderModels(data: ReportViewIssue, isCollapsed: Boolean): ArrayList<ISBaseHolderModel> {
        // With 5 items and isCollapsed true, the list shows 3 items and a footer; with 3 items no
        // footer is added and all 3 show.
        val showReportButton = isCollapsed && data.items.size > 3
        val itemCount = if (showReportButton) 3 else data.items.size
        // The header count comes from data.count, not from items.size.
        val headerModels = listOf<ISBaseHolderModel>(
            IssueHeaderHM(
                id = data.headerId,
                title = data.headerTitle,
                dateLabel = data.headerDescription,
                itemsCount = data.count
            )
        )
        // Ids are positions within the shown items, 0 to 2 while collapsed.
        val issueModels = data.items.take(itemCount).mapIndexed { index, item ->
            IssueHM(
                id = index,
                name = item.name,
                description = item.description,
                itemImageURL = item.imageUrl
            )
        }
        val footerModels = if (showReportButton) {
            // The footer gets the full item count and a callback that rebuilds from the same data
            // uncollapsed; the rebuilt list has every item and no footer.
            listOf<ISBaseHolderModel>(IssueFooterHM(data.items.size) {
                adapter.replace(createHolderModels(data, false))
            })
        } else {
            emptyList()
        }

        // Rows are ordered header, then issues, then the optional footer.
        return ArrayList(headerModels + issueModels + footerModels)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching ends the description subscription; only setting data starts a new one.
        disposables.clear()
    }

    /**
     * For each form state, whether it can be sent: only once a description is written.
     */
    fun enableSendEvents(): Observable<Boolean> = reportDataRelay.map { it.description.isNotBlank() }

    internal fun setImagePreview(imageUri: Uri?) {
        // Showing the preview does not touch currentImageUri, so the new value set next is kept.
        togglePhotoPreviewVisibility(isVisible = true)
        this.currentImageUri = imageUri
        // The URI is stored before emitting, so the emitted ReportData already carries the new
        // photo; without data nothing is sent.
        emitReportData()
        // Coil loads with the memory cache off and scales to fill. The corner radius is 12 times
        // the screen density, so a density of 3 gives 36 px.
        binding.photoPreview.load(imageUri) {
            memoryCachePolicy(coil.request.CachePolicy.DISABLED)
            scale(Scale.FILL)
            transformations(RoundedCornersTransformation(context.resources.displayMetrics.density * 12f))
        }
    }

    // Sends the form state at once, so a photo added or removed reaches the relay without a
    // description change.
    private fun emitReportData() {
        // Without data nothing is sent, since the order id and slug come from it.
        data?.let {
            reportDataRelay.accept(
                ReportData(orderDeliveryID = it.orderId,
                    categorySlug = it.headerId,
                    description = binding.descriptionInput.text.toString(),
                    imageUri = currentImageUri)
            )
        }
    }

    fun togglePhotoPreviewVisibility(isVisible: Boolean) {
        listOf(binding.photoPreview, binding.changePhoto, binding.removePhoto)
            .forEach {
                it.isVisible = isVisible
            }
        // Add photo shows exactly when the preview and its change and remove rows are hidden.
        binding.addPhoto.isVisible = !isVisible
        // A hidden preview means no photo is attached, also when the form is reset for a new issue.
        if (!isVisible) currentImageUri = null
    }
}
