/*
 * Holds named int constants for animation entries, one per field, with values rising in the same
 * order as the alphabetical order of the names. The class has no state or behavior, and callers
 * only read the fields. Each field is a static final int set from a literal, so the compiler
 * copies its value into every class that reads it.
 */
package com.solbevo.sdk;

public final class R$anim {

    /**
     * A changed value reaches other classes only after they are recompiled, because the constant
     * is inlined where it is read rather than loaded from this class at run time.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Steps between neighbours are not always one. The previous value, 2130771979, is followed
     * here by 2130771983, and later 2130772012 is followed by 2130772029. An identifier must
     * therefore be taken from its own field and never computed from another.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
    public static final int decelerate_factor_interpolator = 2130771995;
    public static final int decelerate_low_factor_interpolator = 2130771996;
    public static final int design_bottom_sheet_slide_in = 2130771997;
    public static final int design_bottom_sheet_slide_out = 2130771998;
    public static final int design_snackbar_in = 2130771999;
    public static final int design_snackbar_out = 2130772000;
    public static final int grow_from_bottom = 2130772004;
    public static final int grow_from_bottomleft_to_topright = 2130772005;
    public static final int grow_from_bottomright_to_topleft = 2130772006;
    public static final int grow_from_top = 2130772007;
    public static final int grow_from_topleft_to_bottomright = 2130772008;
    public static final int grow_from_topright_to_bottomleft = 2130772009;
    public static final int mtrl_bottom_sheet_slide_in = 2130772010;
    public static final int mtrl_bottom_sheet_slide_out = 2130772011;
    public static final int mtrl_card_lowers_interpolator = 2130772012;
    public static final int scale_in_center = 2130772029;
    public static final int scale_out_center = 2130772030;
    public static final int shrink_from_bottom = 2130772031;
    public static final int shrink_from_bottomleft_to_topright = 2130772032;
    public static final int shrink_from_bottomright_to_topleft = 2130772033;
    public static final int shrink_from_top = 2130772034;
    public static final int shrink_from_topleft_to_bottomright = 2130772035;
    public static final int shrink_from_topright_to_bottomleft = 2130772036;
    /**
     * These two fields hold the largest values in the class, 2130772050 and 2130772051. They are
     * the only pair sharing their name prefix.
     */
    public static final int xupdate_app_window_in = 2130772050;
    public static final int xupdate_app_window_out = 2130772051;

    /**
     * The private constructor and the final modifier on the class keep it from being instantiated
     * or subclassed. It serves only as a namespace for the static fields.
     */
    private R$anim() {
    }
}
