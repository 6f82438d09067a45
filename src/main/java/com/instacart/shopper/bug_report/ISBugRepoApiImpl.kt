/*
 * Holds the bug report endpoint as a public property, nothing more.
 */
package com.instacart.shopper.bug_report

class ISBugRepoApiImpl(
    val bugEndpoint: ISBugEndpoint,
) {
}
