package com.garsavex;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int vrff_ic_submission_not_ok = 0x7f0808f5;
        public static int vrff_ic_submission_ok = 0x7f0808f7;
        public static int vrff_ic_submission_tick = 0x7f0808f6;
        public static int vrff_ic_submission_x = 0x7f0808f4;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] vrffTextInput = { 0x1010153, 0x1010160, 0x1010220 };
        public static int vrffTextInput_android_inputType = 2;
        public static int vrffTextInput_android_maxLength = 1;
        public static int vrffTextInput_android_maxLines = 0;
    }
}
