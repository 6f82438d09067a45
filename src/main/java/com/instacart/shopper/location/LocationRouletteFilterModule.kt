/*
 * A Dagger module class with no body, so it declares no provider methods.
 */
package com.instacart.shopper.location

import dagger.Module

@Module
class LocationRouletteFilterModule
