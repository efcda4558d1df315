package gt0.ads;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int btn = 0x7f08059e;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_body = 0x7f0a004f;
        public static final int ad_call_to_action = 0x7f0a0050;
        public static final int ad_headline = 0x7f0a0052;
        public static final int ad_icon = 0x7f0a0053;
        public static final int ad_media = 0x7f0a0057;
        public static final int nativeAdHolder = 0x7f0a0227;
        public static final int textView = 0x7f0a02fa;
        public static final int unifiedNativeAdView = 0x7f0a032d;

        private id() {
        }
    }

    public static final class layout {
        public static final int ad_holder = 0x7f0d002a;
        public static final int ad_layoujt = 0x7f0d002b;
        public static final int ad_layout_small = 0x7f0d002c;

        private layout() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 0x7f150000;

        private style() {
        }
    }
}
