package com.instacart.design;

public final class R$animator {
    /**
     * This is a resource ID, not an elevation value. Inflate it through AnimatorInflater.
     */
    public static int ds_appbar_elevation = 2130837507;

    private R$animator() {
    }
}
