/*
 * Hosts the images screen: inject reads the batch id and support type from the launching intent,
 * then builds a view-model factory and a toolbar view-model factory and wraps them in an
 * ImagesLifecycleObserver, which lifecycleObserver() returns.
 */
package com.instacart.shopper.images

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.internaltools.proxyresponses.DefaultProxyStore
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class ImagesActivity : BaseActivity<ImagesComponent.Parent>() {
    /**
     * Assigned only in inject, so lifecycleObserver() must run after inject; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imagesLifecycleObserver : ImagesLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ImagesComponent.Parent) {
        val proxyResponseComponent: DefaultProxyStore = parent.receiptsComponent()
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
        // A missing extra, or a name that matches no constant, falls back to UNKNOWN.
        val supportType = intent?.extras?.getString("batch_support_type")?.let { name ->
            BatchSupportType.values().firstOrNull { it.name == name }
        } ?: BatchSupportType.UNKNOWN
        val viewModelFactory = ISViewModelFactory(DaggerISAppComponent.ImagesComponentImpl.SwitchingProvider<ImagesVM>())
        // The toolbar factory is fetched through the parent's proxy store, whose response holder
        // is cast to the app component implementation.
        val toolbarFactory = (proxyResponseComponent.allResponses as DaggerISAppComponent.ISAppComponentImpl)
            .factoryImplProvider4.get() as TopNavComposeVM.Factory

        imagesLifecycleObserver = ImagesLifecycleObserver(this, viewModelFactory, toolbarFactory)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return imagesLifecycleObserver
    }
}
