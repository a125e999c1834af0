package com.selsaza.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int lib_alpha_in = 0x7f050034;
        public static final int lib_alpha_out = 0x7f050035;
        public static final int lib_scale_center_in = 0x7f050036;
        public static final int lib_scale_center_out = 0x7f050037;
        public static final int lib_translate_bottom_in = 0x7f050038;
        public static final int lib_translate_bottom_out = 0x7f050039;
        public static final int lib_translate_top_in = 0x7f05003a;
        public static final int lib_translate_top_out = 0x7f05003b;

        private anim() {
        }
    }

    public static final class attr {
        public static final int lib_aspectRatio = 0x7f010066;
        public static final int lib_autoScroll = 0x7f010475;
        public static final int lib_background2 = 0x7f010067;
        public static final int lib_bottomLeftRadius = 0x7f010068;
        public static final int lib_bottomRightRadius = 0x7f010069;
        public static final int lib_center = 0x7f010465;
        public static final int lib_disableFitsSystemWindows = 0x7f01006a;
        public static final int lib_divider = 0x7f01006b;
        public static final int lib_dividerHeight = 0x7f01006c;
        public static final int lib_dragAutoKeepSide = 0x7f01046d;
        public static final int lib_dragViewId = 0x7f01046c;
        public static final int lib_drawableBottom = 0x7f01006d;
        public static final int lib_drawableLeft = 0x7f01006e;
        public static final int lib_drawableRight = 0x7f01006f;
        public static final int lib_drawableTop = 0x7f010070;
        public static final int lib_expDuration = 0x7f010469;
        public static final int lib_expExpandScrollTogether = 0x7f01046b;
        public static final int lib_expWithParentScroll = 0x7f01046a;
        public static final int lib_gradientCenterColor = 0x7f010071;
        public static final int lib_gradientCenterColor2 = 0x7f010072;
        public static final int lib_gradientEndColor = 0x7f010073;
        public static final int lib_gradientEndColor2 = 0x7f010074;
        public static final int lib_gradientStartColor = 0x7f010075;
        public static final int lib_gradientStartColor2 = 0x7f010076;
        public static final int lib_interval = 0x7f010476;
        public static final int lib_ios = 0x7f010471;
        public static final int lib_isAutoFontSize = 0x7f010473;
        public static final int lib_isExpand = 0x7f010077;
        public static final int lib_leftSwipe = 0x7f010472;
        public static final int lib_maxDecimalLength = 0x7f010468;
        public static final int lib_maxIntLength = 0x7f010467;
        public static final int lib_minVersion = 0x7f01046f;
        public static final int lib_orientation = 0x7f010078;
        public static final int lib_parentIsRefresh = 0x7f010477;
        public static final int lib_radius = 0x7f010079;
        public static final int lib_scrollable = 0x7f010474;
        public static final int lib_snap = 0x7f010466;
        public static final int lib_solidColor = 0x7f01007a;
        public static final int lib_solidColor2 = 0x7f01007b;
        public static final int lib_src2 = 0x7f01046e;
        public static final int lib_status = 0x7f01007c;
        public static final int lib_strokeColor = 0x7f01007d;
        public static final int lib_strokeColor2 = 0x7f01007e;
        public static final int lib_strokeDashGap = 0x7f01007f;
        public static final int lib_strokeDashWidth = 0x7f010080;
        public static final int lib_strokeWidth = 0x7f010081;
        public static final int lib_swipeEnable = 0x7f010470;
        public static final int lib_textColor2 = 0x7f010082;
        public static final int lib_topLeftRadius = 0x7f010083;
        public static final int lib_topRightRadius = 0x7f010084;

        private attr() {
        }
    }

    public static final class color {
        public static final int lib_bg_blue = 0x7f0f01d1;
        public static final int lib_bg_gray = 0x7f0f01d2;
        public static final int lib_bg_green = 0x7f0f01d3;
        public static final int lib_bg_red = 0x7f0f01d4;
        public static final int lib_black = 0x7f0f01d5;
        public static final int lib_blue = 0x7f0f01d6;
        public static final int lib_brown = 0x7f0f01d7;
        public static final int lib_btn_blue = 0x7f0f01d8;
        public static final int lib_cyan = 0x7f0f01d9;
        public static final int lib_deep_sky_blue = 0x7f0f01da;
        public static final int lib_driver = 0x7f0f01db;
        public static final int lib_font_black = 0x7f0f01dc;
        public static final int lib_font_black_light = 0x7f0f01dd;
        public static final int lib_font_blue = 0x7f0f01de;
        public static final int lib_font_default = 0x7f0f01df;
        public static final int lib_font_gray = 0x7f0f01e0;
        public static final int lib_font_gray_dark = 0x7f0f01e1;
        public static final int lib_font_green = 0x7f0f01e2;
        public static final int lib_font_red = 0x7f0f01e3;
        public static final int lib_gold = 0x7f0f01e4;
        public static final int lib_gray = 0x7f0f01e5;
        public static final int lib_green = 0x7f0f01e6;
        public static final int lib_medium_purple = 0x7f0f01e7;
        public static final int lib_navy = 0x7f0f01e8;
        public static final int lib_olive = 0x7f0f01e9;
        public static final int lib_orange = 0x7f0f01ea;
        public static final int lib_pink = 0x7f0f01eb;
        public static final int lib_purple = 0x7f0f01ec;
        public static final int lib_red = 0x7f0f01ed;
        public static final int lib_salmon = 0x7f0f01ee;
        public static final int lib_spring_green = 0x7f0f01ef;
        public static final int lib_tan = 0x7f0f01f0;
        public static final int lib_tomato = 0x7f0f01f1;
        public static final int lib_translucent = 0x7f0f01f2;
        public static final int lib_transparent = 0x7f0f01f3;
        public static final int lib_turquoise = 0x7f0f01f4;
        public static final int lib_violet = 0x7f0f01f5;
        public static final int lib_white = 0x7f0f01f6;
        public static final int lib_yellow = 0x7f0f01f7;

        private color() {
        }
    }

    public static final class drawable {
        public static final int lib_corners_white_5 = 0x7f0203db;
        public static final int lib_divider_horizontal = 0x7f0203dc;
        public static final int lib_divider_vertical = 0x7f0203dd;
        public static final int lib_press_white_bg = 0x7f0203de;
        public static final int lib_refresh_arrow = 0x7f0203df;
        public static final int lib_refresh_loading = 0x7f0203e0;
        public static final int lib_refresh_progress = 0x7f0203e1;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bl_tr = 0x7f110081;
        public static final int bottom_top = 0x7f110082;
        public static final int br_tl = 0x7f110083;
        public static final int checked = 0x7f110089;
        public static final int enabled = 0x7f11008a;
        public static final int footer_fl_root = 0x7f110a83;
        public static final int footer_ll_content = 0x7f110a84;
        public static final int footer_pb = 0x7f110a85;
        public static final int footer_tv_title = 0x7f110a86;
        public static final int header_iv_arrow = 0x7f110a8c;
        public static final int header_ll_content = 0x7f110a89;
        public static final int header_ll_root = 0x7f110a87;
        public static final int header_pb_arrow = 0x7f110a8d;
        public static final int header_rl_content = 0x7f110a88;
        public static final int header_rl_left = 0x7f110a8b;
        public static final int header_tv_title = 0x7f110a8a;
        public static final int layout_error = 0x7f110a8f;
        public static final int layout_loading = 0x7f110a8e;
        public static final int left_right = 0x7f110084;
        public static final int lib_content = 0x7f110030;
        public static final int pressed = 0x7f11008b;
        public static final int right_left = 0x7f110085;
        public static final int selected = 0x7f11008c;
        public static final int tl_br = 0x7f110086;
        public static final int top_bottom = 0x7f110087;
        public static final int tr_bl = 0x7f110088;
        public static final int tv_errorMessage = 0x7f110a90;
        public static final int tv_retry = 0x7f1102e3;

        private id() {
        }
    }

    public static final class layout {
        public static final int lib_dialog_alert = 0x7f0402cd;
        public static final int lib_grid_item = 0x7f0402ce;
        public static final int lib_item_image = 0x7f0402cf;
        public static final int lib_layout_linearlayout = 0x7f0402d0;
        public static final int lib_list_item_1 = 0x7f0402d1;
        public static final int lib_page_image = 0x7f0402d2;
        public static final int lib_refresh_footer = 0x7f0402d3;
        public static final int lib_refresh_header = 0x7f0402d4;
        public static final int lib_refresh_layout = 0x7f0402d5;

        private layout() {
        }
    }

    public static final class string {
        public static final int _flowLayoutManager = 0x7f0b014b;
        public static final int _gridLayoutManager = 0x7f0b014c;
        public static final int _linearLayoutManager = 0x7f0b014d;
        public static final int _point = 0x7f0b014e;
        public static final int _rmb = 0x7f0b014f;
        public static final int _space = 0x7f0b0150;
        public static final int _staggeredGridLayoutManager = 0x7f0b0151;
        public static final int _tilde = 0x7f0b0152;

        private string() {
        }
    }

    public static final class style {
        public static final int lib_activity_splash = 0x7f0c00a9;
        public static final int lib_dialog_NoTitle = 0x7f0c01ea;
        public static final int lib_dialog_alpha_anim = 0x7f0c01eb;
        public static final int lib_dialog_bottom_anim = 0x7f0c01ec;
        public static final int lib_dialog_fullscreen = 0x7f0c01ed;
        public static final int lib_dialog_scale_anim = 0x7f0c01ee;
        public static final int lib_dialog_top_anim = 0x7f0c01ef;
        public static final int lib_startActivity_slide_animation = 0x7f0c01f0;
        public static final int lib_theme_helper = 0x7f0c01f1;

        private style() {
        }
    }

    public static final class styleable {
        public static final int _CirclePageIndicatorView_lib_center = 0x00000005;
        public static final int _CirclePageIndicatorView_lib_radius = 0x00000000;
        public static final int _CirclePageIndicatorView_lib_snap = 0x00000006;
        public static final int _CirclePageIndicatorView_lib_solidColor = 0x00000001;
        public static final int _CirclePageIndicatorView_lib_solidColor2 = 0x00000002;
        public static final int _CirclePageIndicatorView_lib_strokeColor = 0x00000003;
        public static final int _CirclePageIndicatorView_lib_strokeWidth = 0x00000004;
        public static final int _EditText_lib_maxDecimalLength = 0x00000007;
        public static final int _EditText_lib_maxIntLength = 0x00000006;
        public static final int _EditText_lib_radius = 0x00000000;
        public static final int _EditText_lib_solidColor = 0x00000001;
        public static final int _EditText_lib_strokeColor = 0x00000002;
        public static final int _EditText_lib_strokeDashGap = 0x00000003;
        public static final int _EditText_lib_strokeDashWidth = 0x00000004;
        public static final int _EditText_lib_strokeWidth = 0x00000005;
        public static final int _ExpandableLayout_lib_expDuration = 0x00000000;
        public static final int _ExpandableLayout_lib_expExpandScrollTogether = 0x00000002;
        public static final int _ExpandableLayout_lib_expWithParentScroll = 0x00000001;
        public static final int _FrameLayout_lib_aspectRatio = 0x00000000;
        public static final int _FrameLayout_lib_background2 = 0x00000001;
        public static final int _FrameLayout_lib_bottomLeftRadius = 0x00000002;
        public static final int _FrameLayout_lib_bottomRightRadius = 0x00000003;
        public static final int _FrameLayout_lib_dragAutoKeepSide = 0x00000017;
        public static final int _FrameLayout_lib_dragViewId = 0x00000016;
        public static final int _FrameLayout_lib_gradientCenterColor = 0x00000004;
        public static final int _FrameLayout_lib_gradientCenterColor2 = 0x00000005;
        public static final int _FrameLayout_lib_gradientEndColor = 0x00000006;
        public static final int _FrameLayout_lib_gradientEndColor2 = 0x00000007;
        public static final int _FrameLayout_lib_gradientStartColor = 0x00000008;
        public static final int _FrameLayout_lib_gradientStartColor2 = 0x00000009;
        public static final int _FrameLayout_lib_orientation = 0x0000000a;
        public static final int _FrameLayout_lib_radius = 0x0000000b;
        public static final int _FrameLayout_lib_solidColor = 0x0000000c;
        public static final int _FrameLayout_lib_solidColor2 = 0x0000000d;
        public static final int _FrameLayout_lib_status = 0x0000000e;
        public static final int _FrameLayout_lib_strokeColor = 0x0000000f;
        public static final int _FrameLayout_lib_strokeColor2 = 0x00000010;
        public static final int _FrameLayout_lib_strokeDashGap = 0x00000011;
        public static final int _FrameLayout_lib_strokeDashWidth = 0x00000012;
        public static final int _FrameLayout_lib_strokeWidth = 0x00000013;
        public static final int _FrameLayout_lib_topLeftRadius = 0x00000014;
        public static final int _FrameLayout_lib_topRightRadius = 0x00000015;
        public static final int _GridView_lib_isExpand = 0x00000000;
        public static final int _ImageView_lib_src2 = 0x00000001;
        public static final int _ImageView_lib_status = 0x00000000;
        public static final int _LinearLayout_lib_aspectRatio = 0x00000000;
        public static final int _LinearLayout_lib_background2 = 0x00000001;
        public static final int _LinearLayout_lib_bottomLeftRadius = 0x00000002;
        public static final int _LinearLayout_lib_bottomRightRadius = 0x00000003;
        public static final int _LinearLayout_lib_disableFitsSystemWindows = 0x00000004;
        public static final int _LinearLayout_lib_divider = 0x00000005;
        public static final int _LinearLayout_lib_dividerHeight = 0x00000006;
        public static final int _LinearLayout_lib_gradientCenterColor = 0x00000007;
        public static final int _LinearLayout_lib_gradientCenterColor2 = 0x00000008;
        public static final int _LinearLayout_lib_gradientEndColor = 0x00000009;
        public static final int _LinearLayout_lib_gradientEndColor2 = 0x0000000a;
        public static final int _LinearLayout_lib_gradientStartColor = 0x0000000b;
        public static final int _LinearLayout_lib_gradientStartColor2 = 0x0000000c;
        public static final int _LinearLayout_lib_orientation = 0x0000000d;
        public static final int _LinearLayout_lib_radius = 0x0000000e;
        public static final int _LinearLayout_lib_solidColor = 0x0000000f;
        public static final int _LinearLayout_lib_solidColor2 = 0x00000010;
        public static final int _LinearLayout_lib_status = 0x00000011;
        public static final int _LinearLayout_lib_strokeColor = 0x00000012;
        public static final int _LinearLayout_lib_strokeColor2 = 0x00000013;
        public static final int _LinearLayout_lib_strokeDashGap = 0x00000014;
        public static final int _LinearLayout_lib_strokeDashWidth = 0x00000015;
        public static final int _LinearLayout_lib_strokeWidth = 0x00000016;
        public static final int _LinearLayout_lib_topLeftRadius = 0x00000017;
        public static final int _LinearLayout_lib_topRightRadius = 0x00000018;
        public static final int _ListView_lib_isExpand = 0x00000000;
        public static final int _RadioButton_lib_drawableBottom = 0x00000000;
        public static final int _RadioButton_lib_drawableLeft = 0x00000001;
        public static final int _RadioButton_lib_drawableRight = 0x00000002;
        public static final int _RadioButton_lib_drawableTop = 0x00000003;
        public static final int _RadioButton_lib_textColor2 = 0x00000004;
        public static final int _RecyclerView_lib_divider = 0x00000000;
        public static final int _RecyclerView_lib_dividerHeight = 0x00000001;
        public static final int _RelativeLayout_lib_aspectRatio = 0x00000000;
        public static final int _RelativeLayout_lib_background2 = 0x00000001;
        public static final int _RelativeLayout_lib_bottomLeftRadius = 0x00000002;
        public static final int _RelativeLayout_lib_bottomRightRadius = 0x00000003;
        public static final int _RelativeLayout_lib_gradientCenterColor = 0x00000004;
        public static final int _RelativeLayout_lib_gradientCenterColor2 = 0x00000005;
        public static final int _RelativeLayout_lib_gradientEndColor = 0x00000006;
        public static final int _RelativeLayout_lib_gradientEndColor2 = 0x00000007;
        public static final int _RelativeLayout_lib_gradientStartColor = 0x00000008;
        public static final int _RelativeLayout_lib_gradientStartColor2 = 0x00000009;
        public static final int _RelativeLayout_lib_orientation = 0x0000000a;
        public static final int _RelativeLayout_lib_radius = 0x0000000b;
        public static final int _RelativeLayout_lib_solidColor = 0x0000000c;
        public static final int _RelativeLayout_lib_solidColor2 = 0x0000000d;
        public static final int _RelativeLayout_lib_status = 0x0000000e;
        public static final int _RelativeLayout_lib_strokeColor = 0x0000000f;
        public static final int _RelativeLayout_lib_strokeColor2 = 0x00000010;
        public static final int _RelativeLayout_lib_strokeDashGap = 0x00000011;
        public static final int _RelativeLayout_lib_strokeDashWidth = 0x00000012;
        public static final int _RelativeLayout_lib_strokeWidth = 0x00000013;
        public static final int _RelativeLayout_lib_topLeftRadius = 0x00000014;
        public static final int _RelativeLayout_lib_topRightRadius = 0x00000015;
        public static final int _StatusBarSpace_lib_minVersion = 0x00000000;
        public static final int _SwipeMenuLayout_lib_ios = 0x00000001;
        public static final int _SwipeMenuLayout_lib_leftSwipe = 0x00000002;
        public static final int _SwipeMenuLayout_lib_swipeEnable = 0x00000000;
        public static final int _TextView_lib_background2 = 0x00000000;
        public static final int _TextView_lib_bottomLeftRadius = 0x00000001;
        public static final int _TextView_lib_bottomRightRadius = 0x00000002;
        public static final int _TextView_lib_drawableBottom = 0x00000003;
        public static final int _TextView_lib_drawableLeft = 0x00000004;
        public static final int _TextView_lib_drawableRight = 0x00000005;
        public static final int _TextView_lib_drawableTop = 0x00000006;
        public static final int _TextView_lib_gradientCenterColor = 0x00000007;
        public static final int _TextView_lib_gradientCenterColor2 = 0x00000008;
        public static final int _TextView_lib_gradientEndColor = 0x00000009;
        public static final int _TextView_lib_gradientEndColor2 = 0x0000000a;
        public static final int _TextView_lib_gradientStartColor = 0x0000000b;
        public static final int _TextView_lib_gradientStartColor2 = 0x0000000c;
        public static final int _TextView_lib_isAutoFontSize = 0x0000001a;
        public static final int _TextView_lib_orientation = 0x0000000d;
        public static final int _TextView_lib_radius = 0x0000000e;
        public static final int _TextView_lib_solidColor = 0x0000000f;
        public static final int _TextView_lib_solidColor2 = 0x00000010;
        public static final int _TextView_lib_status = 0x00000011;
        public static final int _TextView_lib_strokeColor = 0x00000012;
        public static final int _TextView_lib_strokeColor2 = 0x00000013;
        public static final int _TextView_lib_strokeDashGap = 0x00000014;
        public static final int _TextView_lib_strokeDashWidth = 0x00000015;
        public static final int _TextView_lib_strokeWidth = 0x00000016;
        public static final int _TextView_lib_textColor2 = 0x00000017;
        public static final int _TextView_lib_topLeftRadius = 0x00000018;
        public static final int _TextView_lib_topRightRadius = 0x00000019;
        public static final int _ViewPager_lib_aspectRatio = 0x00000000;
        public static final int _ViewPager_lib_autoScroll = 0x00000002;
        public static final int _ViewPager_lib_interval = 0x00000003;
        public static final int _ViewPager_lib_parentIsRefresh = 0x00000004;
        public static final int _ViewPager_lib_scrollable = 0x00000001;
        public static final int[] _CirclePageIndicatorView = {
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_solidColor2,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_center,
            com.selsaza.core.R.attr.lib_snap
        };
        public static final int[] _EditText = {
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeDashGap,
            com.selsaza.core.R.attr.lib_strokeDashWidth,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_maxIntLength,
            com.selsaza.core.R.attr.lib_maxDecimalLength
        };
        public static final int[] _ExpandableLayout = {
            com.selsaza.core.R.attr.lib_expDuration,
            com.selsaza.core.R.attr.lib_expWithParentScroll,
            com.selsaza.core.R.attr.lib_expExpandScrollTogether
        };
        public static final int[] _FrameLayout = {
            com.selsaza.core.R.attr.lib_aspectRatio,
            com.selsaza.core.R.attr.lib_background2,
            com.selsaza.core.R.attr.lib_bottomLeftRadius,
            com.selsaza.core.R.attr.lib_bottomRightRadius,
            com.selsaza.core.R.attr.lib_gradientCenterColor,
            com.selsaza.core.R.attr.lib_gradientCenterColor2,
            com.selsaza.core.R.attr.lib_gradientEndColor,
            com.selsaza.core.R.attr.lib_gradientEndColor2,
            com.selsaza.core.R.attr.lib_gradientStartColor,
            com.selsaza.core.R.attr.lib_gradientStartColor2,
            com.selsaza.core.R.attr.lib_orientation,
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_solidColor2,
            com.selsaza.core.R.attr.lib_status,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeColor2,
            com.selsaza.core.R.attr.lib_strokeDashGap,
            com.selsaza.core.R.attr.lib_strokeDashWidth,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_topLeftRadius,
            com.selsaza.core.R.attr.lib_topRightRadius,
            com.selsaza.core.R.attr.lib_dragViewId,
            com.selsaza.core.R.attr.lib_dragAutoKeepSide
        };
        public static final int[] _GridView = {
            com.selsaza.core.R.attr.lib_isExpand
        };
        public static final int[] _ImageView = {
            com.selsaza.core.R.attr.lib_status,
            com.selsaza.core.R.attr.lib_src2
        };
        public static final int[] _LinearLayout = {
            com.selsaza.core.R.attr.lib_aspectRatio,
            com.selsaza.core.R.attr.lib_background2,
            com.selsaza.core.R.attr.lib_bottomLeftRadius,
            com.selsaza.core.R.attr.lib_bottomRightRadius,
            com.selsaza.core.R.attr.lib_disableFitsSystemWindows,
            com.selsaza.core.R.attr.lib_divider,
            com.selsaza.core.R.attr.lib_dividerHeight,
            com.selsaza.core.R.attr.lib_gradientCenterColor,
            com.selsaza.core.R.attr.lib_gradientCenterColor2,
            com.selsaza.core.R.attr.lib_gradientEndColor,
            com.selsaza.core.R.attr.lib_gradientEndColor2,
            com.selsaza.core.R.attr.lib_gradientStartColor,
            com.selsaza.core.R.attr.lib_gradientStartColor2,
            com.selsaza.core.R.attr.lib_orientation,
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_solidColor2,
            com.selsaza.core.R.attr.lib_status,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeColor2,
            com.selsaza.core.R.attr.lib_strokeDashGap,
            com.selsaza.core.R.attr.lib_strokeDashWidth,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_topLeftRadius,
            com.selsaza.core.R.attr.lib_topRightRadius
        };
        public static final int[] _ListView = {
            com.selsaza.core.R.attr.lib_isExpand
        };
        public static final int[] _RadioButton = {
            com.selsaza.core.R.attr.lib_drawableBottom,
            com.selsaza.core.R.attr.lib_drawableLeft,
            com.selsaza.core.R.attr.lib_drawableRight,
            com.selsaza.core.R.attr.lib_drawableTop,
            com.selsaza.core.R.attr.lib_textColor2
        };
        public static final int[] _RecyclerView = {
            com.selsaza.core.R.attr.lib_divider,
            com.selsaza.core.R.attr.lib_dividerHeight
        };
        public static final int[] _RelativeLayout = {
            com.selsaza.core.R.attr.lib_aspectRatio,
            com.selsaza.core.R.attr.lib_background2,
            com.selsaza.core.R.attr.lib_bottomLeftRadius,
            com.selsaza.core.R.attr.lib_bottomRightRadius,
            com.selsaza.core.R.attr.lib_gradientCenterColor,
            com.selsaza.core.R.attr.lib_gradientCenterColor2,
            com.selsaza.core.R.attr.lib_gradientEndColor,
            com.selsaza.core.R.attr.lib_gradientEndColor2,
            com.selsaza.core.R.attr.lib_gradientStartColor,
            com.selsaza.core.R.attr.lib_gradientStartColor2,
            com.selsaza.core.R.attr.lib_orientation,
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_solidColor2,
            com.selsaza.core.R.attr.lib_status,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeColor2,
            com.selsaza.core.R.attr.lib_strokeDashGap,
            com.selsaza.core.R.attr.lib_strokeDashWidth,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_topLeftRadius,
            com.selsaza.core.R.attr.lib_topRightRadius
        };
        public static final int[] _StatusBarSpace = {
            com.selsaza.core.R.attr.lib_minVersion
        };
        public static final int[] _SwipeMenuLayout = {
            com.selsaza.core.R.attr.lib_swipeEnable,
            com.selsaza.core.R.attr.lib_ios,
            com.selsaza.core.R.attr.lib_leftSwipe
        };
        public static final int[] _TextView = {
            com.selsaza.core.R.attr.lib_background2,
            com.selsaza.core.R.attr.lib_bottomLeftRadius,
            com.selsaza.core.R.attr.lib_bottomRightRadius,
            com.selsaza.core.R.attr.lib_drawableBottom,
            com.selsaza.core.R.attr.lib_drawableLeft,
            com.selsaza.core.R.attr.lib_drawableRight,
            com.selsaza.core.R.attr.lib_drawableTop,
            com.selsaza.core.R.attr.lib_gradientCenterColor,
            com.selsaza.core.R.attr.lib_gradientCenterColor2,
            com.selsaza.core.R.attr.lib_gradientEndColor,
            com.selsaza.core.R.attr.lib_gradientEndColor2,
            com.selsaza.core.R.attr.lib_gradientStartColor,
            com.selsaza.core.R.attr.lib_gradientStartColor2,
            com.selsaza.core.R.attr.lib_orientation,
            com.selsaza.core.R.attr.lib_radius,
            com.selsaza.core.R.attr.lib_solidColor,
            com.selsaza.core.R.attr.lib_solidColor2,
            com.selsaza.core.R.attr.lib_status,
            com.selsaza.core.R.attr.lib_strokeColor,
            com.selsaza.core.R.attr.lib_strokeColor2,
            com.selsaza.core.R.attr.lib_strokeDashGap,
            com.selsaza.core.R.attr.lib_strokeDashWidth,
            com.selsaza.core.R.attr.lib_strokeWidth,
            com.selsaza.core.R.attr.lib_textColor2,
            com.selsaza.core.R.attr.lib_topLeftRadius,
            com.selsaza.core.R.attr.lib_topRightRadius,
            com.selsaza.core.R.attr.lib_isAutoFontSize
        };
        public static final int[] _ViewPager = {
            com.selsaza.core.R.attr.lib_aspectRatio,
            com.selsaza.core.R.attr.lib_scrollable,
            com.selsaza.core.R.attr.lib_autoScroll,
            com.selsaza.core.R.attr.lib_interval,
            com.selsaza.core.R.attr.lib_parentIsRefresh
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int lib_network_security_config = 0x7f070005;
        public static final int lib_provider_paths = 0x7f070006;

        private xml() {
        }
    }

}
