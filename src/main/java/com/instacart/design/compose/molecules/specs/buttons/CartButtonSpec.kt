/*
 * Declares a sealed class whose only nested member is the singleton data object Loading.
 */
package com.instacart.design.compose.molecules.specs.buttons

sealed class CartButtonSpec {
    data object Loading
}
