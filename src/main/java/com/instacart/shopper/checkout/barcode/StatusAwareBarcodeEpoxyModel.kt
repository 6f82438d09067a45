/*
 * Renders one tracking card's barcode into a card layout and keeps a live clock on it. bind fills
 * the header logo and zoom icon and the display text, hides the confirm button and bottom row,
 * encodes the barcode to a bitmap off the main thread, and starts a once-per-second clock in the
 * timestamp view. The encode and clock subscriptions are held in two fields: bind disposes any
 * earlier one before replacing it, and unbind disposes both. Zoom and confirm clicks reach the
 * consumer as BarcodeCardEvent values, and equals, hashCode and toString cover the constructor
 * values plus the compliance flag.
 */
package com.instacart.shopper.checkout.barcode

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.card.MaterialCardView
import com.instacart.design.organisms.FooterButton
import com.instacart.design.row.RowView
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.barcode.compliance.impl.R
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_barcode_complianceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Model tied to controller of class [BarcodeComplianceController].
 */
class StatusAwareBarcodeEpoxyModel(
    val logoUrl: String,
    val trackingCard: ISTrackingCard,
    val barcodeImageEncoder: BarcodeImageEncoder,
    val consumer: BarcodeComplianceConsumer,
    val barcodeTimerApi: BarcodeTimerApi,
    val trackingPayload: CheckoutAnalytics.BarcodeTrackingPayload,
    val analytics: CheckoutAnalytics
) : EpoxyViewModel<MaterialCardView>(R.layout.step_tax_suppression) {

    /**
     * 180dp converted to pixels with the system display metrics, so a density of 2.0 gives 360f;
     * used only for the Aztec and QR encodings.
     */
    private val barcodeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        180f,
        Resources.getSystem().displayMetrics
    )
    /**
     * Equal to the width, so the Aztec and QR bitmaps come out square.
     */
    private val barcodeHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        180f,
        Resources.getSystem().displayMetrics
    )

    /**
     * Holds the clock subscription, or an empty CompositeDisposable when no timestamp view was
     * found; bind replaces it each time.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Holds the barcode encode subscription; it stays null until a bind sees a usable encoding and
     * content.
     */
    private var barcodeDisposable: Disposable? = null

    /**
     * Always true, so bind always hides the confirm button; equals and hashCode still include it.
     */
    private val complianceViewMode = true

    /**
     * Disposing both subscriptions stops a pending bitmap or a clock tick from this model from
     * reaching a view that has been unbound.
     */
    override fun unbind() {
        timerDisposable?.dispose()
        barcodeDisposable?.dispose()
    }

    /**
     * This getter and the ones below look the view up again on every access and throw
     * NullPointerException if the id is missing, so they may only be read while a view is bound.
     */
    private val timeStampTextView: TextView get() = run {
        view.findViewById<TextView>(R.id.tracking_card_tax_timestamp)!!
    }

    private val displayTextView: TextView get() = run {
        view.findViewById<TextView>(R.id.tracking_card_tax_display_value)!!
    }

    private val logoImageView: ImageView get() = run {
        view.findViewById<ImageView>(R.id.tracking_card_tax_logo_imageView)!!
    }

    private val zoomImageView: ImageView get() = run {
        view.findViewById<ImageView>(R.id.tracking_card_tax_zoom_imageView)!!
    }

    private val barcodeImageView: ImageView get() = run {
        view.findViewById<ImageView>(R.id.tracking_card_tax_barcode_imageView)!!
    }

    private val bottomRow: RowView get() = run {
        view.findViewById<RowView>(R.id.tracking_card_tax_bottomRow)!!
    }

    private val bottomButton: FooterButton get() = run {
        view.findViewById<FooterButton>(R.id.tracking_card_tax_confirm_button)!!
    }

    override fun bind() {
        val trackingBarcode = trackingCard.trackingBarcode
        val barcodeEncoding = trackingBarcode.encoding
        val encodedBarcodeContent =
            trackingBarcode.encodedValue
        val encodingHints = trackingCard.trackingBarcode.encodingHints
        // True for Aztec and both QR encodings; those cards get no logo or zoom header, and the
        // same kinds are encoded as square bitmaps below.
        val isQr = trackingBarcode.barcodeEncoding == BarcodeEncoding.QR_CODE ||
            trackingBarcode.barcodeEncoding == BarcodeEncoding.GS1_QR_CODE ||
            trackingBarcode.barcodeEncoding == BarcodeEncoding.AZTEC

        // header section
        if (logoUrl.isNotEmpty() && !isQr) {
            // The logo shows only when a URL is given and the code is not Aztec or QR; coil loads
            // it into the image view.
            logoImageView.visibility = View.VISIBLE
            logoImageView.load(logoUrl)

            // We show zoom only when we are fullScreenSupported.
            zoomImageView.isVisible = trackingCard.isFullScreen == true
            // The listener is set even when isFullScreen hides the icon; null isFullScreen counts
            // as not full screen.
            zoomImageView.setOnClickListener {
                consumer.handleEvent(BarcodeCardEvent.CardZoomed(trackingCard))
            }
        } else {
            logoImageView.visibility = View.GONE
            zoomImageView.visibility = View.GONE
        }

        if (trackingBarcode.displayValue.isNotEmptyNorNull()) {
            displayTextView.visibility = View.VISIBLE
            displayTextView.text = trackingBarcode.displayValue
        } else {
            displayTextView.visibility = View.GONE
        }

        // The button is hidden because the flag is true, but its listener is still installed and
        // would send CardConfirmed with the card's position.
        bottomButton.isVisible = !complianceViewMode
        bottomButton.button.setOnClickListener {
            consumer.handleEvent(BarcodeCardEvent.CardConfirmed(trackingCard.position))
        }
        bottomRow.visibility = View.GONE

        // Encoding runs only for a known encoding with non-empty content; otherwise this bind
        // leaves the barcode image view as it is.
        if (barcodeEncoding != null &&
            barcodeEncoding != BarcodeEncoding.UNKNOWN &&
            encodedBarcodeContent.isNotEmptyNorNull()
        ) {
            // Cancels an encode started by an earlier bind so its bitmap cannot land after this
            // one.
            barcodeDisposable?.dispose()

            // The encode runs on the io scheduler and its result is delivered on the main thread;
            // a failure is logged through the team logger and reported as barcodeFailed, and a
            // success sets the bitmap and reports barcodeDisplayed.
            barcodeDisposable = Maybe.fromSupplier {
                when (barcodeEncoding) {
                    BarcodeEncoding.AZTEC,
                    BarcodeEncoding.QR_CODE,
                    BarcodeEncoding.GS1_QR_CODE -> {
                        barcodeImageEncoder.encodeAsBitmap(
                            barcode = encodedBarcodeContent,
                            encoding = barcodeEncoding,
                            hints = encodingHints,
                            width = barcodeWidth.toInt(),
                            height = barcodeHeight.toInt()
                        )
                    }
                    else -> {
                        // Linear formats span the full screen width at 70dp high, so a 1080px-wide
                        // screen at density 3.0 gets a 1080 by 210 bitmap.
                        barcodeImageEncoder.encodeAsBitmap(
                            barcode = encodedBarcodeContent,
                            encoding = barcodeEncoding,
                            hints = encodingHints,
                            width = Resources.getSystem().displayMetrics.widthPixels,
                            height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                70f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        )
                    }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        val team: Team? = Codeowner_sharedshopper_checkout_barcode_complianceimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w("failed to encode tax_suppression barcode with error [$error]")
                        analytics.barcodeFailed(trackingPayload)
                    },
                    onSuccess = { bitmap ->
                        barcodeImageView.setImageBitmap(bitmap)
                        analytics.barcodeDisplayed(trackingPayload)
                    }
                )
        }

        // Only one clock runs per model, because the previous one is disposed before a new one
        // starts.
        timerDisposable?.dispose()
        val timeStampReference = WeakReference(timeStampTextView)
        val timeStampView = timeStampReference.get()
        // Keeping a disposable here even without a view lets unbind and the next bind dispose it
        // without null handling; with a view, the first tick arrives after 1000 ms, so the text is
        // first set one second after bind.
        timerDisposable = if (timeStampView == null) {
            CompositeDisposable()
        } else {
            // The fade animation from R.anim.fade_in_and_out starts on the timestamp view before
            // any tick has arrived.
            timeStampView.startAnimation(
                AnimationUtils.loadAnimation(timeStampView.context, R.anim.fade_in_and_out)
            )
            var currentDate: Date? = null
            // ticks every second to refresh the time stamp
            Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { timeStampReference.clear() }
                .subscribeBy(
                    onError = {},
                    onNext = {
                        val date = Date()
                        currentDate = date
                        timeStampView.text = DateFormat.getTimeInstance().format(date)
                    }
                )
        }
    }

    /**
     * Two models count as equal when all constructor values and the flag are equal, each compared
     * through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusAwareBarcodeEpoxyModel) return false
        return logoUrl == other.logoUrl &&
            trackingCard == other.trackingCard &&
            barcodeImageEncoder == other.barcodeImageEncoder &&
            consumer == other.consumer &&
            complianceViewMode == other.complianceViewMode &&
            barcodeTimerApi == other.barcodeTimerApi &&
            trackingPayload == other.trackingPayload &&
            analytics == other.analytics
    }

    /**
     * Rolling 31-based hash over the same values in a fixed order, so equal models get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = logoUrl.hashCode()
        // The multiply on the next line adds nothing for its slot, which still shifts the value
        // before the encoder's hash is added.
        result = 31 * result + trackingCard.hashCode()
        // no bottom row config, which hashes to 0
        result = 31 * result
        result = 31 * result + barcodeImageEncoder.hashCode()
        result = 31 * result + consumer.hashCode()
        // A true flag hashes to 1231, so this step adds the same constant to every instance.
        result = 31 * result + complianceViewMode.hashCode()
        result = 31 * result + barcodeTimerApi.hashCode()
        result = 31 * result + trackingPayload.hashCode()
        result = 31 * result + analytics.hashCode()
        return result
    }

    /**
     * bottomRowConfig=null is fixed text, matching the zero slot in hashCode.
     */
    override fun toString(): String {
        return "StatusAwareBarcodeEpoxyModel(logoUrl=" + logoUrl + ", trackingCard=" + trackingCard +
            ", bottomRowConfig=null, barcodeImageEncoder=" + barcodeImageEncoder + ", consumer=" + consumer +
            ", complianceViewMode=" + complianceViewMode + ", barcodeTimerApi=" + barcodeTimerApi +
            ", trackingPayload=" + trackingPayload + ", analytics=" + analytics + ")"
    }
}
