/*
 * Pairs each stepper direction with the icon its button shows.
 */
package com.instacart.shopper.automate.stow.details.screen

import com.instacart.design.compose.atoms.icons.Icons

enum class StepperButton(val icon: Icons) {
    INCREMENT(Icons.Add), DECREMENT(Icons.Subtract)
}
