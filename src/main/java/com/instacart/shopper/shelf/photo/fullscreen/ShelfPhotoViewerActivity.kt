/*
 * Hosts the full-screen shelf photo viewer. A parent Dagger component creates the subcomponent
 * that fills the screen and factory fields. When the activity is created, the observer sets
 * Compose content that renders the view model's state, then reads ShelfPhotoViewerData from the
 * intent extras under "shelf_photo_viewer_data" and sends it to the view model as ScreenLoad. If
 * the extras are missing or lack that entry, it logs an error and finishes instead of loading.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import android.os.Bundle

import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_shelf_photoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.shelf.photo.ShelfPhotoViewerData
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import javax.inject.Inject

class ShelfPhotoViewerActivity : BaseActivity<ShelfPhotoViewerComponent.Parent>() {

    @Inject
    internal lateinit var screen: ScreenComponent

    @Inject
    lateinit var shelfPhotoViewerVMFactory: ISViewModelFactory<ShelfPhotoViewerVM>

    val vm by ViewModelDelegate(ShelfPhotoViewerVM::class.java, { shelfPhotoViewerVMFactory }, false)

    override fun inject(savedInstanceState: Bundle?, parent: ShelfPhotoViewerComponent.Parent) {
        parent.shelfPhotoViewerComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("shelfPhotoViewer") {
            // Until the view model emits, the scaffold draws a default ShelfPhotoViewerState.
            val state by vm.viewState.subscribeAsState(initial = ShelfPhotoViewerState())
            ShelfPhotoViewerScaffold(state.uiState)
        }
        // The extras bundle can be null, and then the data is null and the error branch runs.
        val shelfPhotoViewerData = intent.extras?.let {
            BundleExt.getParcelableCompat(it, "shelf_photo_viewer_data", ShelfPhotoViewerData::class.java)
        }
        // Content is already set at this point, so on the error path the default state may be
        // composed briefly before finish closes the activity.
        if (shelfPhotoViewerData != null) {
            vm.processInput(ShelfPhotoViewerEvent.ScreenLoad(shelfPhotoViewerData))
        } else {
            // Fall back to the default logger when no team logger applies
            val team: Team? = Codeowner_sharedshopper_shelf_photoimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("ShelfPhotoViewerActivity").e("No shelf photo data provided")
            finish()
        }
    }
}
