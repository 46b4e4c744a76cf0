package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int notification_bar_image = 2131297384;
        public static final int u_push_notification_banner_image = 2131298334;
        public static final int u_push_notification_content = 2131298335;
        public static final int u_push_notification_icon = 2131298336;
        public static final int u_push_notification_title = 2131298337;
        public static final int u_push_notification_top = 2131298338;
    }

    public static final class layout {
        private layout() {
        }

        public static final int upush_bar_image_notification = 2131493551;
        public static final int upush_notification_banner = 2131493553;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820959;
    }
}
