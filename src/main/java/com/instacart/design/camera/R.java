package com.instacart.design.camera;

public final class R {
    private R() {
    }

    /**
     * The fields are non-final ints, so they cannot serve as switch labels.
     */
    public static final class color {
        public static int ds_active_frame = 2131099821;

        public static int ds_default_frame = 2131099893;

        private color() {
        }
    }

    /**
     * Dimension resource IDs. The fields are not final, so they are not compile-time constants and
     * cannot label switch cases.
     */
    public static final class dimen {
        public static int ds_camera_thumb = 2131165418;

        public static int ds_frame_id_additional_vertical_padding = 2131165439;

        public static int ds_frame_oval_padding = 2131165440;

        public static int ds_frame_radius = 2131165441;

        public static int ds_frame_rectangle_padding = 2131165442;

        public static int ds_frame_selfie_additional_vertical_padding = 2131165443;

        public static int ds_frame_strip_offset = 2131165444;

        public static int ds_frame_stroke_width = 2131165445;

        /**
         * Private constructor prevents instantiation.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs. None are final, so an assignment elsewhere would change the value every
     * reader sees.
     */
    public static final class drawable {
        public static int ds_camera_image_thumb_placeholder = 2131231499;

        public static int ds_capture = 2131231501;

        public static int ds_capture_pressed = 2131231505;

        public static int ds_capture_selector = 2131231507;

        public static int ds_oval_frame_active = 2131231644;

        public static int ds_oval_frame_default = 2131231645;

        public static int ds_rectangle_frame_active = 2131231685;

        public static int ds_rectangle_frame_default = 2131231686;

        public static int ds_rectangle_frame_strip = 2131231687;

        public static int ds_rounded_background = 2131231688;

        /**
         * Private, so no other class can instantiate it.
         */
        private drawable() {
        }
    }

    /**
     * View IDs for the camera screens. The fields are static but not final, so javac does not inline
     * them and each read goes through the field.
     */
    public static final class id {
        public static int captureButton = 2131362258;

        public static int capture_caption = 2131362259;

        public static int capture_controls_barrier = 2131362260;

        public static int capture_instructions_row = 2131362261;

        public static int capture_multiphoto_carousel = 2131362262;

        public static int capture_multiphoto_divider = 2131362263;

        public static int capture_multiphoto_group = 2131362264;

        public static int flashButton = 2131362968;

        public static int frameView = 2131363023;

        public static int frozen_image_cropper_layout = 2131363036;

        public static int frozen_image_view = 2131363037;

        public static int ic_widget_interop = 2131363191;

        public static int image_review = 2131363224;

        public static int instructions_barrier = 2131363394;

        public static int previewView = 2131364373;

        public static int preview_container = 2131364374;

        public static int retake_button = 2131364505;

        public static int review_controls_container = 2131364510;

        public static int review_instructions_row = 2131364511;

        public static int submit_button = 2131364923;

        public static int switchCameraButton = 2131364938;

        public static int thumbnail = 2131365029;

        /**
         * The private constructor means no other class can create an instance; only the static fields
         * are used.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs; read them through these fields rather than copying the numbers.
     */
    public static final class layout {
        public static int ds_internal_camera = 2131558697;

        public static int ds_internal_camera_preview = 2131558698;

        public static int ds_internal_camera_thumb = 2131558699;

        public static int ds_internal_compose_interop = 2131558701;

        private layout() {
        }
    }

    /**
     * String resource IDs; the private constructor blocks instances from outside.
     */
    public static final class string {
        public static int ds_camera_capture_button = 2131952521;

        public static int ds_camera_no_sensors = 2131952522;

        private string() {
        }
    }
}
