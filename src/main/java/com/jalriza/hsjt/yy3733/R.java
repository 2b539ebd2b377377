package com.jalriza.hsjt.yy3733;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int data_game_icon = 2130837505;
        public static final int icon = 2130837504;
        public static final int sfonlie_splash_image_0 = 2130837507;
        public static final int skip_btn = 2130837506;
    }

    public static final class id {
        public static final int activity_splash = 2131034112;
    }

    public static final class layout {
        public static final int activity_splash = 2130903040;
    }

    public static final class string {
        public static final int app_id = 2130968578;
        public static final int app_name = 2130968576;
        public static final int data_app_name = 2130968579;
        public static final int facebook_app_id = 2130968577;
    }
}
