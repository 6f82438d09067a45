/*
 * Callback a card cell invokes when its card should be dismissed.
 */
package com.instacart.shopper.dashboard.view;

public interface ISOnDismissListener {
   void onDismiss();
}
