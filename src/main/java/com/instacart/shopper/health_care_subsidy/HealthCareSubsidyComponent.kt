/*
 * Declares what the healthcare subsidy component needs from its parent: the RouletteApi, the
 * subsidy repository, an intent provider, a dialog manager lifecycle factory, analytics and a
 * camera API factory, each obtained through an accessor the parent must implement.
 */
package com.instacart.shopper.health_care_subsidy

import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.camera.legacy.CameraApiFactoryImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.roulette.RouletteApi

interface HealthCareSubsidyComponent {

  interface Parent {
    fun rouletteApi(): RouletteApi
    fun healthCareSubsidyRepoApi(): HealthCareSubsidyRepoApiImpl
    fun intentProvider(): DefaultIntentProvider
    fun dialogManagerLifecycleFactory(): ISDialogManagerLifecycleFactory
    fun analyticsApi(): AnalyticsApi
    fun cameraApiFactory(): CameraApiFactoryImpl
  }
}
