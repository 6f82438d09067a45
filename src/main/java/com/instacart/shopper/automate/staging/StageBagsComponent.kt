/*
 * Lets a parent component supply the bag-staging child component.
 */
package com.instacart.shopper.automate.staging

interface StageBagsComponent {
    interface Parent {
        fun stageBagsComponent(): StageBagsComponent
    }
}
