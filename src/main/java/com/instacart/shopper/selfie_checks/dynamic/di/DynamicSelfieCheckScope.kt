package com.instacart.shopper.selfie_checks.dynamic.di

import javax.inject.Scope

/**
 * One instance per dynamic selfie check screen, for bindings scoped to its component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DynamicSelfieCheckScope
