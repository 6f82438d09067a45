package com.instacart.shopper.picking.item.impl;

/**
 * Holds the ID of an integer resource, not the message length limit itself. Read the limit through
 * Resources.getInteger.
 */
public final class R$integer {
    public static int max_chat_message_length = 2131427387;

    private R$integer() {
    }
}
