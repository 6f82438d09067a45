/*
 * Lets a view accept a listener to be told when it is dismissed.
 */
package com.instacart.shopper.dashboard.view;

public interface ISDismissable {

    void setOnDismissListener(ISOnDismissListener listener);
}
