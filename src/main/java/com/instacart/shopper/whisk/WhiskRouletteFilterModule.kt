/*
 * Declares a Dagger module that provides no bindings here.
 */
package com.instacart.shopper.whisk

import dagger.Module

@Module
class WhiskRouletteFilterModule
