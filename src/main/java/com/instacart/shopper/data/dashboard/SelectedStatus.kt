/*
 * Gives a model a readable and writable ChartStatus property.
 */
package com.instacart.shopper.data.dashboard

interface SelectedStatus {
    var selectedStatus: ChartStatus
}
