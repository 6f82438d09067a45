package com.instacart.telvaren.inbox.summary

/**
 * Events represent the action that the view knows about and wants to trigger. It is a
 * semantic representation of what happened/the interaction with UI rather than the exact action to take.
 */
sealed class InboxSummaryEvent
