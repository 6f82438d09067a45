/*
 * Abstract Dagger Factory type for CableCarClient, declaring no members itself.
 */
package com.instacart.shopper.cable_car

import com.instacart.cablecar.CableCarClient
import dagger.internal.Factory

abstract class CableCarModule_ProvideCableCarClientFactory : Factory<CableCarClient> {
}
