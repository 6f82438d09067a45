/*
 * Lets a parent component supply the factory that builds the developer roulette component.
 */
package com.instacart.shopper.internaltools.developer.roulette.di

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DeveloperRouletteComponent {
  interface Parent {
    fun developerRouletteComponentFactory(): DaggerISAppComponent.DeveloperRouletteComponent_4a845419Factory
  }
}
