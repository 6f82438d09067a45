// Stands in for the device-signal SDK's feature states: created, initialized, started, stopped.
package com.alvotia.internal

sealed class FeatureState

object FeatureCreated : FeatureState()

object FeatureInitialized : FeatureState()

object FeatureStarted : FeatureState()

object FeatureStopped : FeatureState()
