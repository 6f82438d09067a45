/*
 * Holds an InboxEndpoint, exposed as a public read-only property.
 */
package com.instacart.telvaren.inbox.service

class InboxRepoImpl(
    val endpoint: InboxEndpoint
)
