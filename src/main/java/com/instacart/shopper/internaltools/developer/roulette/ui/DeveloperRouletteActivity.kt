/*
 * Hosts the developer roulette screen. inject gets a view-model factory from the parent component,
 * and the view model is built through that factory. onCreate then draws the screen from the view
 * model's state stream, sends user events back, and asks for a load.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.internaltools.developer.roulette.di.DeveloperRouletteComponent
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteState
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class DeveloperRouletteActivity : BaseActivity<DeveloperRouletteComponent.Parent>() {

    val viewModel: DeveloperRouletteVM by ViewModelDelegate(DeveloperRouletteVM::class.java, { vmFactory }, false)

    /**
     * The view-model delegate reads this field through its factory lambda, so inject must set it
     * before viewModel is first used. Reading an unset lateinit field throws.
     */
    lateinit var vmFactory: ISViewModelFactory<DeveloperRouletteVM>

    override fun inject(
        savedInstanceState: Bundle?,
        component: DeveloperRouletteComponent.Parent
    ) {
        vmFactory = component.developerRouletteComponentFactory().create().viewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Shows a default DeveloperRouletteState until the view-model stream first emits.
            val viewState by viewModel.viewState.subscribeAsState(DeveloperRouletteState())
            DeveloperRouletteScreen(state = viewState, events = viewModel::processInput)
        }
        // Sent on every onCreate, including when the activity is recreated with saved state.
        viewModel.processInput(DeveloperRouletteEvent.LoadScreen)
    }
}
