/*
 * Lets a parent component hand out the generated cards page component factory.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CardsPageComponent {

   interface Parent {
      fun cardsPageComponent(): DaggerISAppComponent.CardsPageComponent_9d04c218Factory
   }
}
