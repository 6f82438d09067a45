package com.instacart.shopper.batch.acceptance.sheet.impl;

public final class R {
    private R() {
    }

    public static final class id {
        /**
         * R$layout also has a batch_acceptance_sheet, with a different value, so never interchange them.
         */
        public static int batch_acceptance_sheet=0x7f0a012b;

        public static int batch_acceptance_sheet_view=0x7f0a012c;

        public static int sheet_content=0x7f0a0b8d;

        private id() {
        }
    }

    public static final class layout {
        /**
         * These share names with view IDs in R$id but hold different values.
         */
        public static int batch_acceptance_sheet=0x7f0d00b7;

        public static int batch_acceptance_sheet_view=0x7f0d00b8;

        private layout() {
        }
    }
}
