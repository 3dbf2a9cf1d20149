package net.polyv.android.player.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int none = 2131297506;
        public static final int surfaceView = 2131298233;
        public static final int textureView = 2131298296;
    }

    public static final class styleable {

        public static final int[] PLVVideoView =new int[] {
                R.attr.plv_video_view_render_type
        };

        public static final int PLVVideoView_plv_video_view_render_type = 0;

        private styleable() {
        }
    }

    public static final class attr{

        public static final int plv_video_view_render_type=0x7F040542;

        private attr() {
        }
    }
}
