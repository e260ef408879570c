package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968739;
        public static int cardCornerRadius = 2130968740;
        public static int cardElevation = 2130968741;
        public static int cardMaxElevation = 2130968743;
        public static int cardPreventCornerOverlap = 2130968744;
        public static int cardUseCompatPadding = 2130968745;
        public static int cardViewStyle = 2130968746;
        public static int contentPadding = 2130968922;
        public static int contentPaddingBottom = 2130968923;
        public static int contentPaddingLeft = 2130968925;
        public static int contentPaddingRight = 2130968926;
        public static int contentPaddingTop = 2130968928;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099700;
        public static int cardview_light_background = 2131099701;
        public static int cardview_shadow_end_color = 2131099702;
        public static int cardview_shadow_start_color = 2131099703;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131166038;
        public static int cardview_default_elevation = 2131166039;
        public static int cardview_default_radius = 2131166040;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2132082706;
        public static int CardView = 2132082978;
        public static int CardView_Dark = 2132082979;
        public static int CardView_Light = 2132082980;

        private style() {
        }
    }

    public static final class styleable {
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
        public static int[] CardView = {16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968922, 2130968923, 2130968925, 2130968926, 2130968928};

        private styleable() {
        }
    }
}
