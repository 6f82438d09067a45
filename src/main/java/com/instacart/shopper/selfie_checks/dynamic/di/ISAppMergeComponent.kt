package com.instacart.shopper.selfie_checks.dynamic.di

import kotlin.reflect.KClass

/**
 * Marks a component that is merged into the app component, with the modules it installs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ISAppMergeComponent(
    val modules: Array<KClass<*>> = []
)
