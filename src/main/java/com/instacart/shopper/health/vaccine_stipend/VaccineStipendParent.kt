/*
 * Contract for a host that supplies the vaccine stipend component factory.
 */
package com.instacart.shopper.health.vaccine_stipend

import com.instacart.telvaren.v2.DaggerISAppComponent

interface VaccineStipendParent {
    fun vaccineStipendComponent(): DaggerISAppComponent.VaccineStipendComponentFactory
}
