/*
 * ViewModelProvider scoped to the activity's ViewModelStore. It creates the helper through
 * HelperViewModelFactory from the screen, batch id, config and helper factory.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState

class OmegaStateTransitionerViewModelProvider(
    val activity: ComponentActivity,
    screen: ISOptional<OmegaState.Screen>,
    id: BatchId,
    config: OmegaStateTransitionerConfig,
    factory: OmegaStateHelper.Factory
) : ViewModelProvider(
    activity.viewModelStore,
    HelperViewModelFactory(screen, id, config, factory),
    if (activity is HasDefaultViewModelProviderFactory) {
        /**
         * Activities that supply default creation extras pass them through. Otherwise the factory
         * receives CreationExtras.Empty.
         */
        activity.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
)
