/*
 * Hosts the info sheet screen. inject builds a component from the parent and the launch intent,
 * then wraps the component's view model provider in a factory. It gives that factory to a new
 * lifecycle observer. lifecycleObserver throws if it is called before inject sets the lateinit
 * observer.
 */
package com.instacart.shopper.lfw.info.sheet

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lfw.info.sheet.di.LfwInfoSheetComponent
import com.telvaren.mvi.ISViewModelFactory

class LfwInfoSheetActivity : BaseActivity<LfwInfoSheetComponent.Parent>() {

    lateinit var lfwInfoSheetLifecycleObserver: LfwInfoSheetLifecycleObserver

    override fun inject(bundle: Bundle?, parent: LfwInfoSheetComponent.Parent) {
        val lfwIntent = intent
        val component = parent.lfwInfoSheetComponent().create(this, lfwIntent)
        val factory = ISViewModelFactory(component.lfwInfoSheetVMProvider)
        lfwInfoSheetLifecycleObserver = LfwInfoSheetLifecycleObserver(this, lfwIntent, factory)
    }

    override fun lifecycleObserver(): LifecycleObserver = lfwInfoSheetLifecycleObserver
}
