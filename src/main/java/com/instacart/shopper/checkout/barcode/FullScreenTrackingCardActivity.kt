/*
 * Shows a tracking card full screen: it reads the card and a logo URL from the intent extras,
 * renders the barcode as a bitmap off the main thread, shows its display text and loads the logo
 * with Coil. Screen recording is blocked when the card asks for it. Window brightness is set to
 * maximum in onCreate and restored in onDestroy. The encoder field is lateinit, so inject must
 * assign it before the encode supplier runs. The encode subscription is added to a
 * CompositeDisposable that is tied to ON_DESTROY.
 */
package com.instacart.shopper.checkout.barcode

import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager.LayoutParams

import androidx.lifecycle.Lifecycle

import coil.Coil
import coil.request.ImageRequest

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.barcode.fullscreen.impl.databinding.ActivityFullscreenTrackingCardBinding
import com.instacart.shopper.core.utils.android.ext.blockScreenRecordings
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_barcode_fullscreenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.LazyThreadSafetyMode

class FullScreenTrackingCardActivity : BaseActivity<FullScreenTrackingCardComponent.Parent>() {
    /**
     * Inflated on first use; NONE skips locking, so binding is only touched on the main thread,
     * which is why the bitmap result is observed there.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFullscreenTrackingCardBinding.inflate(layoutInflater) }
    lateinit var barcodeImageEncoder: BarcodeImageEncoder
    private val disposable = CompositeDisposable()

    init {
        // Registered during construction so the composite is tied to ON_DESTROY before any
        // lifecycle callback runs.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    override fun inject(savedInstanceState: Bundle?, component: FullScreenTrackingCardComponent.Parent) {
        barcodeImageEncoder = component.fullScreenTrackingCardComponent()
            .iSAppComponentImpl.barcodeImageEncoderWrapperProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        val logoUrl = intent.getStringExtra("logo_url_key")
        val trackingCard = intent.extras?.run { getParcelableCompat("tracking_card_key", ISTrackingCard::class.java) }
        val trackingBarcode = trackingCard?.trackingBarcode
        val barcodeValue = trackingBarcode?.encodedValue
        // A missing card or flag counts as false, so recording is only blocked when the card
        // explicitly requires it.
        val trackingCardRequiresScreenShotProtection = trackingCard?.isBlockScreenshotRequired ?: false
        blockScreenRecordings(trackingCardRequiresScreenShotProtection)

        // full brightness while the card is shown
        window.attributes = window.attributes.apply {
            screenBrightness = 1f
        }

        // Encoding runs only when the card, its barcode and its encoding are all present;
        // otherwise the image stays blank while the text below is still set.
        trackingCard?.trackingBarcode?.barcodeEncoding?.let { barcodeEncoding ->
            Maybe.fromSupplier {
                // trackingBarcode is non-null here because the let chain reached barcodeEncoding
                // through it; the size is the full physical display from system metrics, not this
                // window.
                barcodeImageEncoder.encodeAsBitmap(barcode = barcodeValue,
                    encoding = barcodeEncoding,
                    hints = trackingBarcode!!.encodingHints,
                    width = Resources.getSystem().displayMetrics.widthPixels,
                    height = Resources.getSystem().displayMetrics.heightPixels)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = logger::e,
                    onComplete = { logger.w("creating barcode for fullscreen activity failed with null") },
                    onSuccess = { result -> binding.fullscreenBarcodeIv.setImageBitmap(result) }
                )
                .addTo(disposable)
        }

        // Falls back to an empty string so a card without a display value leaves the field blank.
        binding.fullscreenBarcodeValueTv.text = trackingCard?.trackingBarcode?.displayValue ?: ""

        // Only a missing extra is skipped; an empty string, which the route stores for a null URL,
        // still gets enqueued.
        if (logoUrl != null) {
            with(binding.fullscreenBarcodeWarehouseLogo) {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).apply {
                    data(logoUrl)
                    target(this@with)
                }.build()
                imageLoader.enqueue(request)
            }
        }
        binding.doneButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Restores the brightness that onCreate overrode, so it does not persist on this window after
     * the card closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // revert to default brightness behaviour
        window.attributes = window.attributes.apply {
            screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}

// Logger of the team owning this module, or the default logger when there is none
private val logger: Logger
    get() {
        // The getter runs on each access, so the team lookup is repeated every time a log is
        // written.
        val team: Team? = Codeowner_sharedshopper_checkout_barcode_fullscreenimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
