/*
 * Lets a parent component expose the generated factory for the shopping-list component.
 */
package com.instacart.shopper.shopping.list

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ShoppingListComponent {

  interface Parent {
    fun shoppingListComponent(): DaggerISAppComponent.ShoppingListComponentFactory
  }
}
