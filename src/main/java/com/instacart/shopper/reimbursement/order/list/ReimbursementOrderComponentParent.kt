/*
 * Lets a parent component hand out the factory that builds reimbursement order components.
 */
package com.instacart.shopper.reimbursement.order.list

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReimbursementOrderComponent {
  interface Parent {
    fun reimbursementOrderComponent(): DaggerISAppComponent.ReimbursementOrderComponentFactory
  }
}
