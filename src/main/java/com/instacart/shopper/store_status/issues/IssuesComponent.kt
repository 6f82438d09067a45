/*
 * Dagger subcomponent for the issues screen. The parent builds it with a module that provides the
 * starting tab status as IssueStatus, and it then injects both the activity and the list fragment.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.store_status.IssueStatus
import dagger.Provides
import dagger.Subcomponent

@Subcomponent
interface IssuesComponent {

    @Subcomponent.Builder
    interface Builder {

        fun module(module: Module): Builder

        fun build(): IssuesComponent
    }

    @dagger.Module
    class Module(private val initialIssueTabStatus: IssueStatus) {

        @Provides
        fun initialIssueTabStatus(): IssueStatus {
            return initialIssueTabStatus
        }
    }

    interface Parent {

        fun issuesComponentBuilder(): IssuesComponent.Builder
    }

    fun inject(injectee: IssuesActivity)

    fun inject(injectee: IssuesListFragment)
}
