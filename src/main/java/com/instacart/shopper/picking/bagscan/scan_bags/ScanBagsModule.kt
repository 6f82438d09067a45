/*
 * Declares an empty Dagger module that contributes no bindings or providers.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import dagger.Module

@Module
class ScanBagsModule
