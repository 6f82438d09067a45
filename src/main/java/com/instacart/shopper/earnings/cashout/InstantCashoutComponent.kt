/*
 * Lets a parent expose a factory, nested in DaggerISAppComponent, for the instant cashout
 * component.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.telvaren.v2.DaggerISAppComponent

interface InstantCashoutComponent {

	interface Parent {
		fun instantCashoutComponent(): DaggerISAppComponent.InstantCashoutComponent_8ced3fe1Factory
	}
}
