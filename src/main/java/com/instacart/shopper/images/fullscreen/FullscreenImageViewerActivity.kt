/*
 * Hosts a full-screen image viewer. Injection builds the view model factory and screen component,
 * and the create observer then wires everything. Compose content renders the view model's state,
 * Finish effects close the activity, and a ScreenLoad event is sent from the launch intent's
 * extras. A missing or blank "image_url" is logged and closes the activity at once. The title
 * falls back to an empty string, and the report parcel may be null.
 */
package com.instacart.shopper.images.fullscreen

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.images.FullscreenImageViewerRoute
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_imagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class FullscreenImageViewerActivity : BaseActivity<FullscreenImageViewerComponent.Parent>() {
    @Inject
    lateinit var fullscreenImageViewerVMFactory: ISViewModelFactory<FullscreenImageViewerVM>

    @Inject
    internal lateinit var screen: ScreenComponent

    override fun inject(savedInstanceState: Bundle?, parent: FullscreenImageViewerComponent.Parent) {
        parent.fullscreenImageViewerComponentFactory()
            .create()
            .inject(activity = this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent(tag = "fullscreenImageViewer") {
            // The default state is shown until the view model emits its first state.
            val state by vm.viewState.subscribeAsState(FullscreenImageViewerState())
            FullscreenImageViewerScaffold(state.uiState)
        }

        val team = Codeowner_sharedshopper_imagesimpl.CODEOWNER
        // Uses the logger registered for the codeowner team when one is set, otherwise the shared
        // TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are moved onto the main thread before finish() runs, and stream errors are only
        // logged.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    FullscreenImageViewerEffect.Finish -> finish()
                }
            }, { error -> logger.e(error) })

        val imageUrl = intent.getStringExtra("image_url")
        val receiptsTitle = intent.getStringExtra("receipts_title")
            ?: ""

        val reportImage = intent
            .extras
            ?.getParcelableCompat(
                "report_param",
                FullscreenImageViewerRoute.ReportImage::class.java
            )

        // Both null and blank URLs take the else branch.
        if (imageUrl.isNotBlankNorNull()) {
            vm.processInput(
                FullscreenImageViewerEvent.ScreenLoad(
                    imageUrl = imageUrl,
                    title = receiptsTitle,
                    reportImage = reportImage
                )
            )
        } else {
            logger.tag("FullScreenImageViewerActivity").e("No image url provided")
            finish()
        }
    }, null)

    /**
     * The factory is passed as a lambda so the lateinit property is read only when vm is first
     * used, which happens in the create observer after inject has run.
     */
    val vm by ViewModelDelegate(FullscreenImageViewerVM::class.java, { fullscreenImageViewerVMFactory }, false)

    /**
     * Every subscription added here is disposed when the activity reaches ON_DESTROY.
     */
    val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
}
