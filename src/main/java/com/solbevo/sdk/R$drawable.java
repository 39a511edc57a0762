/*
 * Maps drawable names to fixed int resource identifiers, one public static final int field per
 * drawable, all held in a single class that cannot be instantiated. Code elsewhere reads these
 * fields to refer to a drawable by number rather than by name, for example when passing an id to
 * Android calls that take a drawable resource. The class holds no state beyond these constants and
 * needs no call order.
 */
package com.solbevo.sdk;

/**
 * Being final, the class cannot be subclassed, so the set of ids is fixed by this one declaration;
 * there are no methods, only constants.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies its literal value into every class
     * that reads it; changing a value here has no effect on already compiled callers until they
     * are recompiled too. Across the whole class the values rise in the same order as the names
     * sort, and neighbouring names often differ by exactly one, as this field and the next,
     * 2131230727 and 2131230728, do.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Pairs such as this one and the _015 field below differ only in a numeric suffix, and the
     * suffixes are part of the names as written, so each is a separate id that must be looked up
     * by its full name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * Values are not always consecutive: this field is 2131230792 while the one before is
     * 2131230789, so code must never compute one id from another by adding or subtracting; each
     * must be read from its own field.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap lies here, from 2131230796 to 2131230800, which again shows that position in
     * this list says nothing reliable about the numeric value.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * These two ids are used as drawables like the rest; nothing in this class tells what kind of
     * content each one refers to, only the number under which it is registered.
     */
    public static final int avd_hide_password = 2131230848;
    public static final int avd_show_password = 2131230849;
    public static final int base_line_bg = 2131230850;
    /**
     * The btn_ group lists a static state and its transition as separate fields, so a caller
     * wanting both needs both ids.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230967;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230968;
    public static final int btn_checkbox_unchecked_mtrl = 2131230969;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230970;
    public static final int btn_radio_off_mtrl = 2131230971;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230972;
    public static final int btn_radio_on_mtrl = 2131230973;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230974;
    /**
     * Ids that sort between groups, such as this one and config just below, follow the same
     * ascending rule, so a new name added in sorted order would be expected to fall numerically
     * between its neighbours.
     */
    public static final int common_btn_bg = 2131230991;
    public static final int config = 2131230992;
    /**
     * The design_ group runs without a gap from 2131231001 to 2131231006, six ids for six fields.
     */
    public static final int design_bottom_navigation_item_background = 2131231001;
    public static final int design_fab_background = 2131231002;
    public static final int design_ic_visibility = 2131231003;
    public static final int design_ic_visibility_off = 2131231004;
    public static final int design_password_eye = 2131231005;
    public static final int design_snackbar_background = 2131231006;
    /**
     * The two ic_baseline_ ids are consecutive, 2131231043 and 2131231044, while the next group
     * starts much later at 2131231068.
     */
    public static final int ic_baseline_arrow_back_ios_24 = 2131231043;
    public static final int ic_baseline_crop_free_24 = 2131231044;
    public static final int ic_mtrl_checked_circle = 2131231068;
    public static final int ic_mtrl_chip_checked_black = 2131231069;
    public static final int ic_mtrl_chip_checked_circle = 2131231070;
    public static final int ic_mtrl_chip_close_circle = 2131231071;
    /**
     * This group starts at 2131231301, a jump of more than two hundred from the ic_mtrl_ group
     * just above, which again shows that values cannot be inferred from order alone.
     */
    public static final int mtrl_dialog_background = 2131231301;
    public static final int mtrl_dropdown_arrow = 2131231302;
    public static final int mtrl_ic_arrow_drop_down = 2131231303;
    public static final int mtrl_ic_arrow_drop_up = 2131231304;
    public static final int mtrl_ic_cancel = 2131231305;
    public static final int mtrl_ic_error = 2131231306;
    public static final int mtrl_popupmenu_background = 2131231307;
    public static final int mtrl_popupmenu_background_dark = 2131231308;
    public static final int mtrl_tabs_default_indicator = 2131231309;
    /**
     * From here through notify_panel_notification_icon_bg the ids run consecutively, 2131231311 to
     * 2131231323, thirteen fields in all.
     */
    public static final int navigation_empty_icon = 2131231311;
    public static final int notification_action_background = 2131231312;
    public static final int notification_bg = 2131231313;
    public static final int notification_bg_low = 2131231314;
    public static final int notification_bg_low_normal = 2131231315;
    public static final int notification_bg_low_pressed = 2131231316;
    public static final int notification_bg_normal = 2131231317;
    public static final int notification_bg_normal_pressed = 2131231318;
    public static final int notification_icon_background = 2131231319;
    public static final int notification_template_icon_bg = 2131231320;
    public static final int notification_template_icon_low_bg = 2131231321;
    public static final int notification_tile_bg = 2131231322;
    public static final int notify_panel_notification_icon_bg = 2131231323;
    public static final int progress_shape = 2131231416;
    /**
     * This prefix has the largest contiguous run in the class, 2131231426 through 2131231459, one
     * id for each of its thirty-three fields with no gaps.
     */
    public static final int qmui_divider = 2131231426;
    public static final int qmui_divider_bottom_bitmap = 2131231427;
    public static final int qmui_divider_top_bitmap = 2131231428;
    public static final int qmui_icon_checkbox_checked = 2131231429;
    public static final int qmui_icon_checkbox_normal = 2131231430;
    public static final int qmui_icon_checkmark = 2131231431;
    public static final int qmui_icon_chevron = 2131231432;
    public static final int qmui_icon_notify_done = 2131231433;
    public static final int qmui_icon_notify_error = 2131231434;
    public static final int qmui_icon_notify_info = 2131231435;
    public static final int qmui_icon_popup_close = 2131231436;
    public static final int qmui_icon_popup_close_with_bg = 2131231437;
    public static final int qmui_icon_pull_down = 2131231438;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231439;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231440;
    public static final int qmui_icon_scroll_bar = 2131231441;
    public static final int qmui_icon_switch_checked = 2131231442;
    public static final int qmui_icon_switch_normal = 2131231443;
    public static final int qmui_icon_tip_new = 2131231444;
    public static final int qmui_icon_topbar_back = 2131231445;
    public static final int qmui_popup_arrow_down = 2131231446;
    public static final int qmui_popup_bg = 2131231447;
    public static final int qmui_s_checkbox = 2131231448;
    public static final int qmui_s_icon_switch = 2131231449;
    public static final int qmui_s_list_item_bg_1 = 2131231450;
    public static final int qmui_s_list_item_bg_2 = 2131231451;
    public static final int qmui_s_switch_thumb = 2131231452;
    public static final int qmui_s_switch_track = 2131231453;
    public static final int qmui_switch_thumb = 2131231454;
    public static final int qmui_switch_thumb_checked = 2131231455;
    public static final int qmui_switch_track = 2131231456;
    public static final int qmui_switch_track_checked = 2131231457;
    public static final int qmui_tips_point = 2131231458;
    /**
     * The two scan_ ids are adjacent, 2131231465 and 2131231466, so they sort and number together.
     */
    public static final int scan_image = 2131231465;
    public static final int scan_light = 2131231466;
    /**
     * Even an id whose name suggests testing is an ordinary public constant here; nothing stops
     * production code from reading it.
     */
    public static final int test_custom_background = 2131231541;
    public static final int tooltip_frame_dark = 2131231546;
    public static final int tooltip_frame_light = 2131231547;
    /**
     * These last four ids are the highest in the class; the top value, 2131231608, is still well
     * below Integer.MAX_VALUE, 2147483647, so every field fits in a signed int without overflow.
     */
    public static final int xupdate_bg_app_info = 2131231605;
    public static final int xupdate_bg_app_top = 2131231606;
    public static final int xupdate_icon_app_close = 2131231607;
    public static final int xupdate_icon_app_update = 2131231608;

    /**
     * The private, empty constructor stops other classes from creating instances, so all access
     * goes through the static fields; it does nothing when called.
     */
    private R$drawable() {
    }
}
