package com.instacart.rise.core.events

/**
 * A property message nested inside a Rise event.
 */
interface IBaseProp : IBaseMessage
