package com.instacart.shopper.partner.pick.breaks.impl;

/**
 * Each screen has its own topBar and recycler IDs, and only CurrentBreak adds button and slider
 * IDs.
 */
public final class R$id {
    public static int is_partnerPickBreaks_recycler = 2131363611;
    public static int is_partnerPickBreaks_topBar = 2131363612;
    public static int is_partnerPickCurrentBreak_button = 2131363613;
    public static int is_partnerPickCurrentBreak_recycler = 2131363614;
    public static int is_partnerPickCurrentBreak_slider = 2131363615;
    public static int is_partnerPickCurrentBreak_topBar = 2131363616;
    public static int is_partnerPickStartBreak_recycler = 2131363629;
    public static int is_partnerPickStartBreak_topBar = 2131363630;

    private R$id() {
    }
}
