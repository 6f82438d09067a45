package com.instacart.shopper.selfie_checks.dynamic.di

import dagger.Module

/**
 * Installed in DynamicSelfieCheckComponent; the screen's data and activity come in as bound
 * instances through its factory.
 */
@Module
class DynamicSelfieCheckIntentModule
