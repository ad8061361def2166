package iplay.fingerprint.lock.scanner;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int dgreen=0x7f050002;
        public static final int green=0x7f050000;
        public static final int red=0x7f050001;
        public static final int violet=0x7f050003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int button_text_size=0x7f060004;
        public static final int margin_bottom=0x7f060003;
        public static final int margin_top=0x7f060002;
        public static final int text_size=0x7f060005;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int police=0x7f020002;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0007;
        public static final int addabout=0x7f0a0000;
        public static final int addgame=0x7f0a0006;
        public static final int framlay=0x7f0a0004;
        public static final int imageView1=0x7f0a0002;
        public static final int lno=0x7f0a0001;
        public static final int lsc=0x7f0a0003;
        public static final int vortexview=0x7f0a0005;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int aboutusrowlayout=0x7f030001;
        public static final int game=0x7f030002;
        public static final int game1=0x7f030003;
    }
    public static final class menu {
        public static final int start=0x7f090000;
    }
    public static final class raw {
        public static final int backsound=0x7f040000;
        public static final int frontsound=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
