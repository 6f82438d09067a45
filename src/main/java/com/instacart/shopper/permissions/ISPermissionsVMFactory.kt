/*
 * Builds the permissions screen's view model from six values held by this factory. create returns
 * a new ISPermissionsVM each time, passing them in constructor order. The cast to T is unchecked,
 * so the factory should only be asked for ISPermissionsVM. isFromOnboarding is a plain flag fixed
 * when the factory is built, so every view model it creates gets the same value.
 */
package com.instacart.shopper.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationRouletteImpl
import com.instacart.shopper.notification.NotificationApiImpl

class ISPermissionsVMFactory(
    val locationDependencies: LocationDependencyManager,
    val isFromOnboarding: Boolean,
    val analytics: ISAnalyticsApi,
    val analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl,
    val notificationApi: NotificationApiImpl,
    val locationRoulette: LocationRouletteImpl,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ISPermissionsVM(
            locationDependencies,
            isFromOnboarding,
            analytics,
            analyticsDataBuilder,
            notificationApi,
            locationRoulette,
        ) as T
    }
}
