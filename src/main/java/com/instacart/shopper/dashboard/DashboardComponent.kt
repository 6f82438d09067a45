/*
 * Lets a parent component expose the factory that builds the dashboard component.
 */
package com.instacart.shopper.dashboard

import com.instacart.telvaren.v2.DaggerISAppComponent.DashboardComponent_44d9e7a0Factory

interface DashboardComponent {

    interface Parent {
        fun dashboardComponent(): DashboardComponent_44d9e7a0Factory
    }
}
