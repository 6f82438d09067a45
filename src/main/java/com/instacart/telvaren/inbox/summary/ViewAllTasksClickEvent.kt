/*
 * Singleton event with no data, so every reference is the same object.
 */
package com.instacart.telvaren.inbox.summary

internal object ViewAllTasksClickEvent : InboxSummaryEvent()
