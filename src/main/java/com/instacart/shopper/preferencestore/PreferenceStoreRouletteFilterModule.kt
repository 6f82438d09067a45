/*
 * Declares an empty Dagger module with no bindings or includes.
 */
package com.instacart.shopper.preferencestore

import dagger.Module

@Module
class PreferenceStoreRouletteFilterModule
