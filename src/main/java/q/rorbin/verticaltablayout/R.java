package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886199;

        private string() {
        }
    }

    public static final class styleable {
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
        public static final int[] VerticalTabLayout = new int[]{2130969165, 2130969166, 2130969169, 2130969172, 2130969863, 2130969864, 2130969865};

        private styleable() {
        }
    }

    public static final class layout {
        public static final int item_qtabview = 2131494148;

        private layout() {
        }
    }

    public static final class id_2 {
        public static final int fill = 2131296994;
        public static final int fixed = 2131297002;
        public static final int left = 2131298254;
        public static final int right = 2131299222;
        public static final int scrollable = 2131300047;

        private id_2() {
        }
    }

    public static final class drawable {
        public static final int man_01_none = 2131232187;
        public static final int man_01_pressed = 2131232188;
        public static final int man_02_none = 2131232189;
        public static final int man_02_pressed = 2131232190;
        public static final int man_03_none = 2131232191;
        public static final int man_03_pressed = 2131232192;
        public static final int man_04_none = 2131232193;
        public static final int man_04_pressed = 2131232194;

        private drawable() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099762;
        public static final int colorPrimary = 2131099763;
        public static final int colorPrimaryDark = 2131099764;

        private color() {
        }
    }

    public static final class attr {
        public static final int indicator_color = 2130969165;
        public static final int indicator_corners = 2130969166;
        public static final int indicator_gravity = 2130969169;
        public static final int indicator_width = 2130969172;
        public static final int tab_height = 2130969863;
        public static final int tab_margin = 2130969864;
        public static final int tab_mode = 2130969865;

        private attr() {
        }
    }
}
