/*
 * Root of the sealed summary result hierarchy, with no members.
 */
package com.instacart.telvaren.inbox.summary

sealed class InboxSummaryResult
