package com.instacart.shopper.create.account;

public final class R {
    private R() {
    }

    /**
     * Same simple name as the impl R$string, so code that uses both must qualify one of them.
     */
    public static final class string {
        public static int is_landing_signup = 2131953645;

        private string() {
        }
    }
}
