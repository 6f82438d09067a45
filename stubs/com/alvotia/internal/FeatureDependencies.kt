// Stands in for the device-signal SDK's FeatureDependencies, which an SDK feature is built with; the
// keystore feature takes nothing from it.
package com.alvotia.internal

class FeatureDependencies
