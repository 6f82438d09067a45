/*
 * Declares a Dagger module class with no bindings of its own.
 */
package com.instacart.shopper.cable_car

import dagger.Module

@Module

class CableCarModule {
}
