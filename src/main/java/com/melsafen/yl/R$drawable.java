/*
 * Declares 883 named int constants, each a public static final field, inside a final class whose
 * only constructor is private, so the class acts purely as a namespace and is never instantiated
 * or subclassed. Nothing here reads or writes the fields; other code refers to them by name, as
 * R$drawable.name. Each value is a compile-time constant, so javac copies it into any class that
 * reads it rather than loading it from here at run time. The values start at 0x7f080006 and rise
 * by exactly one per field, in the order the fields are written, ending at 0x7f080378 with no gaps
 * and no repeats.
 */
package com.melsafen.yl;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$drawable is the full simple
 * name of this top-level class and must be written that way in imports and references. The class
 * has no instance state, only the constants below and a private constructor.
 */
public final class R$drawable {
  /**
   * This first field anchors the numbering: it is position 0, with value 0x7f080006, which is
   * 2131230726 in decimal. A field at position k down the list holds 0x7f080006 + k, or 2131230726
   * + k in decimal. Because every value is below 0x80000000, each one is a positive int, and sign
   * never affects comparisons or sorting.
   */
  public static final int _xpopup_shadow=0x7f080006;

  /**
   * The names that begin with abc_ form one unbroken block, from here down to abc_vector_test.
   * They take positions 1 through 79, so their values run from 0x7f080007 to 0x7f080055.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000a;

  /**
   * Each _anim name sits directly after its plain counterpart. For example, abc_btn_check_material
   * is 0x7f08000a and abc_btn_check_material_anim is 0x7f08000b. Likewise,
   * abc_btn_radio_material_anim is one above abc_btn_radio_material.
   */
  public static final int abc_btn_check_material_anim=0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_voice_search_api_material=0x7f080028;

  public static final int abc_item_background_holo_dark=0x7f080029;

  public static final int abc_item_background_holo_light=0x7f08002a;

  public static final int abc_list_divider_material=0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;

  public static final int abc_list_focused_holo=0x7f08002d;

  public static final int abc_list_longpressed_holo=0x7f08002e;

  public static final int abc_list_pressed_holo_dark=0x7f08002f;

  public static final int abc_list_pressed_holo_light=0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;

  public static final int abc_list_selector_disabled_holo_light=0x7f080034;

  public static final int abc_list_selector_holo_dark=0x7f080035;

  public static final int abc_list_selector_holo_light=0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;

  public static final int abc_popup_background_mtrl_mult=0x7f080038;

  public static final int abc_ratingbar_indicator_material=0x7f080039;

  public static final int abc_ratingbar_material=0x7f08003a;

  public static final int abc_ratingbar_small_material=0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;

  public static final int abc_seekbar_thumb_material=0x7f080041;

  public static final int abc_seekbar_tick_mark_material=0x7f080042;

  public static final int abc_seekbar_track_material=0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;

  public static final int abc_spinner_textfield_background_material=0x7f080045;

  public static final int abc_star_black_48dp=0x7f080046;

  public static final int abc_star_half_black_48dp=0x7f080047;

  public static final int abc_switch_thumb_material=0x7f080048;

  public static final int abc_switch_track_mtrl_alpha=0x7f080049;

  public static final int abc_tab_indicator_material=0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;

  public static final int abc_text_cursor_material=0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl=0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl=0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;

  public static final int abc_textfield_search_material=0x7f080054;

  /**
   * This is the last of the abc_ block, at position 79: 0x006 + 79 = 0x055, or 2131230805 in
   * decimal. Declaring a new field with a value inside this block would collide with an existing
   * value. Renumbering the later fields would leave already compiled classes holding the old
   * inlined numbers until they are rebuilt.
   */
  public static final int abc_vector_test=0x7f080055;

  /**
   * Four action_ selector names fill positions 80 to 83, so they hold 0x7f080056 through
   * 0x7f080059. They are followed directly by add_group_member at 0x7f08005a.
   */
  public static final int action_audio_selector=0x7f080056;

  public static final int action_face_selector=0x7f080057;

  public static final int action_more_selector=0x7f080058;

  public static final int action_textinput_selector=0x7f080059;

  public static final int add_group_member=0x7f08005a;

  public static final int alert_bg=0x7f08005b;

  public static final int app_home=0x7f08005c;

  public static final int app_me=0x7f08005d;

  public static final int app_security=0x7f08005e;

  public static final int app_store=0x7f08005f;

  public static final int arrow_right=0x7f080060;

  /**
   * The audio_effect_setting_ names run for 31 fields, positions 91 to 121, with values 0x7f080061
   * to 0x7f08007f. Position 91 gives 0x006 + 91 = 0x061, or 2131230817 in decimal.
   */
  public static final int audio_effect_setting_bg_gradient=0x7f080061;

  public static final int audio_effect_setting_bgm_back=0x7f080062;

  public static final int audio_effect_setting_bgm_pause=0x7f080063;

  public static final int audio_effect_setting_bgm_play=0x7f080064;

  public static final int audio_effect_setting_changetype_child=0x7f080065;

  public static final int audio_effect_setting_changetype_dashu=0x7f080066;

  public static final int audio_effect_setting_changetype_dianliu=0x7f080067;

  public static final int audio_effect_setting_changetype_feizai=0x7f080068;

  public static final int audio_effect_setting_changetype_foreign=0x7f080069;

  public static final int audio_effect_setting_changetype_kongling=0x7f08006a;

  public static final int audio_effect_setting_changetype_kunsou=0x7f08006b;

  public static final int audio_effect_setting_changetype_luoli=0x7f08006c;

  public static final int audio_effect_setting_changetype_machine=0x7f08006d;

  public static final int audio_effect_setting_changetype_metal=0x7f08006e;

  /**
   * Within the changetype group, original_close is at 0x7f08006f and original_open follows at
   * 0x7f080070. So here the _open value is the _close value plus one.
   */
  public static final int audio_effect_setting_changetype_original_close=0x7f08006f;

  public static final int audio_effect_setting_changetype_original_open=0x7f080070;

  public static final int audio_effect_setting_changetype_sick=0x7f080071;

  public static final int audio_effect_setting_circle_selected=0x7f080072;

  public static final int audio_effect_setting_reverbtype_cixing=0x7f080073;

  public static final int audio_effect_setting_reverbtype_heavymetal=0x7f080074;

  public static final int audio_effect_setting_reverbtype_hongliang=0x7f080075;

  public static final int audio_effect_setting_reverbtype_ktv=0x7f080076;

  public static final int audio_effect_setting_reverbtype_lowdeep=0x7f080077;

  public static final int audio_effect_setting_reverbtype_meeting=0x7f080078;

  public static final int audio_effect_setting_reverbtype_origin=0x7f080079;

  public static final int audio_effect_setting_reverbtype_origin_high=0x7f08007a;

  public static final int audio_effect_setting_reverbtype_room=0x7f08007b;

  public static final int audio_effect_setting_seekbar_shape=0x7f08007c;

  public static final int audio_effect_setting_selected_button=0x7f08007d;

  public static final int audio_effect_setting_shape_seekbar_btn=0x7f08007e;

  /**
   * This field ends the audio_effect_setting_ block at 0x7f08007f (position 121, decimal
   * 2131230847). The next field, avd_hide_password, takes 0x7f080080, so the low byte carries from
   * 0x7f to 0x80 without skipping a value.
   */
  public static final int audio_effect_setting_volume_icon=0x7f08007f;

  public static final int avd_hide_password=0x7f080080;

  public static final int avd_show_password=0x7f080081;

  public static final int base_line_bg=0x7f080082;

  /**
   * The beauty_ names without filter_ or ic_ are split into two parts. The first part runs from
   * beauty_bailan at 0x7f080083 to beauty_fwhite and beauty_huaijiu. The second part resumes at
   * beauty_landiao (0x7f0800d5), after the long beauty_ic_ block.
   */
  public static final int beauty_bailan=0x7f080083;

  public static final int beauty_baixi=0x7f080084;

  public static final int beauty_biaozhun=0x7f080085;

  public static final int beauty_chaotuo=0x7f080086;

  public static final int beauty_chunzhen=0x7f080087;

  public static final int beauty_fennen=0x7f080088;

  /**
   * The beauty_filter_ names fill 19 consecutive positions, 131 to 149, with values 0x7f080089 to
   * 0x7f08009b (decimal 2131230857 to 2131230875). For bailan, the filter value is 0x89 - 0x83 = 6
   * above the plain name. That offset does not hold throughout: beauty_huaijiu is at 0x9d, which
   * is above beauty_filter_huaijiu at 0x8f.
   */
  public static final int beauty_filter_bailan=0x7f080089;

  public static final int beauty_filter_baixi=0x7f08008a;

  public static final int beauty_filter_biaozhun=0x7f08008b;

  public static final int beauty_filter_chaotuo=0x7f08008c;

  public static final int beauty_filter_chunzhen=0x7f08008d;

  public static final int beauty_filter_fennen=0x7f08008e;

  public static final int beauty_filter_huaijiu=0x7f08008f;

  public static final int beauty_filter_landiao=0x7f080090;

  public static final int beauty_filter_langman=0x7f080091;

  public static final int beauty_filter_qingliang=0x7f080092;

  public static final int beauty_filter_qingxin=0x7f080093;

  public static final int beauty_filter_rixi=0x7f080094;

  public static final int beauty_filter_weimei=0x7f080095;

  public static final int beauty_filter_white=0x7f080096;

  public static final int beauty_filter_xiangfen=0x7f080097;

  public static final int beauty_filter_yinghong=0x7f080098;

  public static final int beauty_filter_yuanqi=0x7f080099;

  public static final int beauty_filter_yunshang=0x7f08009a;

  public static final int beauty_filter_ziran=0x7f08009b;

  public static final int beauty_fwhite=0x7f08009c;

  public static final int beauty_huaijiu=0x7f08009d;

  /**
   * The beauty_ic_ names form a block of 55 fields, from this one at position 152 (0x7f08009e) to
   * beauty_ic_wrinkles at position 206 (0x7f0800d4).
   */
  public static final int beauty_ic_bigeye=0x7f08009e;

  public static final int beauty_ic_bottom_bg=0x7f08009f;

  public static final int beauty_ic_bottom_bg2=0x7f0800a0;

  public static final int beauty_ic_chin=0x7f0800a1;

  public static final int beauty_ic_common_none=0x7f0800a2;

  public static final int beauty_ic_cutout_background_ai=0x7f0800a3;

  public static final int beauty_ic_effect_boom=0x7f0800a4;

  public static final int beauty_ic_effect_call=0x7f0800a5;

  public static final int beauty_ic_effect_constellation=0x7f0800a6;

  public static final int beauty_ic_effect_face_change=0x7f0800a7;

  public static final int beauty_ic_effect_flower_fairy=0x7f0800a8;

  public static final int beauty_ic_effect_headband=0x7f0800a9;

  public static final int beauty_ic_effect_neon_rat=0x7f0800aa;

  public static final int beauty_ic_effect_princess=0x7f0800ab;

  public static final int beauty_ic_effect_purple_cat=0x7f0800ac;

  public static final int beauty_ic_effect_ribbon=0x7f0800ad;

  public static final int beauty_ic_effect_star_ear=0x7f0800ae;

  public static final int beauty_ic_eye_angle=0x7f0800af;

  public static final int beauty_ic_eye_bright=0x7f0800b0;

  public static final int beauty_ic_eye_distance=0x7f0800b1;

  /**
   * The two big-eye names are not adjacent. beauty_ic_bigeye is at 0x7f08009e, while
   * beauty_ic_eyebig is at 0x7f0800b2, 20 positions later. So neither one can be derived from the
   * other by adding one.
   */
  public static final int beauty_ic_eyebig=0x7f0800b2;

  public static final int beauty_ic_face_shape=0x7f0800b3;

  public static final int beauty_ic_face_short=0x7f0800b4;

  public static final int beauty_ic_faceslim=0x7f0800b5;

  public static final int beauty_ic_facev=0x7f0800b6;

  public static final int beauty_ic_forehead=0x7f0800b7;

  public static final int beauty_ic_gesture_bottle_cap_challenge=0x7f0800b8;

  public static final int beauty_ic_gesture_meteor_shower=0x7f0800b9;

  public static final int beauty_ic_gesture_pikachu=0x7f0800ba;

  public static final int beauty_ic_gesture_snow_control=0x7f0800bb;

  public static final int beauty_ic_gesture_tv_star=0x7f0800bc;

  public static final int beauty_ic_goodluck=0x7f0800bd;

  public static final int beauty_ic_makeups_cherry=0x7f0800be;

  public static final int beauty_ic_makeups_costume=0x7f0800bf;

  public static final int beauty_ic_makeups_lip=0x7f0800c0;

  public static final int beauty_ic_makeups_mixing=0x7f0800c1;

  public static final int beauty_ic_makeups_pink=0x7f0800c2;

  public static final int beauty_ic_makeups_retro=0x7f0800c3;

  public static final int beauty_ic_makeups_seas=0x7f0800c4;

  public static final int beauty_ic_makeups_ugly=0x7f0800c5;

  public static final int beauty_ic_makeups_widow=0x7f0800c6;

  public static final int beauty_ic_mouse_shape=0x7f0800c7;

  public static final int beauty_ic_mouse_width=0x7f0800c8;

  public static final int beauty_ic_natural=0x7f0800c9;

  public static final int beauty_ic_nose_position=0x7f0800ca;

  public static final int beauty_ic_nose_wing=0x7f0800cb;

  public static final int beauty_ic_noseslim=0x7f0800cc;

  public static final int beauty_ic_pitu=0x7f0800cd;

  public static final int beauty_ic_pouch_remove=0x7f0800ce;

  public static final int beauty_ic_ruddy=0x7f0800cf;

  public static final int beauty_ic_smile_lines=0x7f0800d0;

  public static final int beauty_ic_smooth=0x7f0800d1;

  public static final int beauty_ic_tooth_white=0x7f0800d2;

  public static final int beauty_ic_white=0x7f0800d3;

  public static final int beauty_ic_wrinkles=0x7f0800d4;

  public static final int beauty_landiao=0x7f0800d5;

  public static final int beauty_langman=0x7f0800d6;

  public static final int beauty_loading_circle_progress=0x7f0800d7;

  public static final int beauty_orginal=0x7f0800d8;

  public static final int beauty_play_seekbar_icon=0x7f0800d9;

  public static final int beauty_qingliang=0x7f0800da;

  public static final int beauty_qingxin=0x7f0800db;

  public static final int beauty_rebuild_seekbar_progress_drawable=0x7f0800dc;

  public static final int beauty_rebuild_seekbar_progress_thumb=0x7f0800dd;

  public static final int beauty_rixi=0x7f0800de;

  public static final int beauty_seekbar_progress_drawable=0x7f0800df;

  public static final int beauty_text_color=0x7f0800e0;

  public static final int beauty_video_xiaofu=0x7f0800e1;

  public static final int beauty_weimei=0x7f0800e2;

  public static final int beauty_xiangfen=0x7f0800e3;

  public static final int beauty_yinghong=0x7f0800e4;

  public static final int beauty_yuanqi=0x7f0800e5;

  public static final int beauty_yunshang=0x7f0800e6;

  public static final int beauty_ziran=0x7f0800e7;

  /**
   * The bg_ names take positions 226 to 237, with values 0x7f0800e8 to 0x7f0800f3. Each _selected
   * name is one below its _unselected partner; for example, bg_home_message_selected is 0x7f0800ee
   * and bg_home_message_unselected is 0x7f0800ef.
   */
  public static final int bg_button_border=0x7f0800e8;

  public static final int bg_divider=0x7f0800e9;

  public static final int bg_ffffff_8=0x7f0800ea;

  public static final int bg_handsfree=0x7f0800eb;

  public static final int bg_home_call_for_helper_selected=0x7f0800ec;

  public static final int bg_home_call_for_helper_unselected=0x7f0800ed;

  public static final int bg_home_message_selected=0x7f0800ee;

  public static final int bg_home_message_unselected=0x7f0800ef;

  public static final int bg_mute_mic=0x7f0800f0;

  public static final int bg_search_divider=0x7f0800f1;

  public static final int bg_situation_selected=0x7f0800f2;

  public static final int bg_situation_unselected=0x7f0800f3;

  public static final int blue_btn_bg=0x7f0800f4;

  public static final int bottom_action_border=0x7f0800f5;

  public static final int btn_2e81fa_8=0x7f0800f6;

  /**
   * The btn_checkbox_ and btn_radio_ names fill 0x7f0800f7 through 0x7f0800fe. Each static state
   * name is followed directly by its _animation name, such as btn_radio_off_mtrl at 0xfb and
   * btn_radio_off_to_on_mtrl_animation at 0xfc.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f0800f7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800f8;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0800f9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800fa;

  public static final int btn_radio_off_mtrl=0x7f0800fb;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800fc;

  public static final int btn_radio_on_mtrl=0x7f0800fd;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800fe;

  /**
   * This field is at position 249: 0x006 + 249 = 0x0ff, giving 0x7f0800ff, or 2131230975 in
   * decimal. It is the last value whose low part fits in two hex digits.
   */
  public static final int btn_stylecolor_round=0x7f0800ff;

  /**
   * The count carries into the third hex digit here, at 0x7f080100 (position 250, decimal
   * 2131230976), with no gap after 0x7f0800ff.
   */
  public static final int chat_bubble_myself=0x7f080100;

  public static final int chat_c2c=0x7f080101;

  public static final int chat_group=0x7f080102;

  public static final int chat_left_live_group_bg=0x7f080103;

  public static final int chat_other_bg=0x7f080104;

  public static final int chat_right_live_group_bg=0x7f080105;

  public static final int chat_time_border=0x7f080106;

  /**
   * check_box_selected at 0x7f080107 and check_box_unselected at 0x7f080108 are adjacent.
   * check_box_selected is the lower of the two.
   */
  public static final int check_box_selected=0x7f080107;

  public static final int check_box_unselected=0x7f080108;

  public static final int checkbox_2e81fa_selector=0x7f080109;

  public static final int checkbox_address_switch=0x7f08010a;

  public static final int checkbox_login=0x7f08010b;

  public static final int checkbox_num_selector=0x7f08010c;

  public static final int checkbox_payment=0x7f08010d;

  public static final int checkbox_selector=0x7f08010e;

  public static final int common_btn_bg=0x7f08010f;

  public static final int config=0x7f080110;

  public static final int connect_num_list_addview_bg=0x7f080111;

  public static final int connect_num_list_addview_bg_f03f2d=0x7f080112;

  public static final int content_no=0x7f080113;

  public static final int content_yes=0x7f080114;

  public static final int conversation_more=0x7f080115;

  public static final int custom=0x7f080116;

  public static final int default_user_icon=0x7f080117;

  public static final int del_group_member=0x7f080118;

  /**
   * The design_ names fill positions 275 to 280, with values 0x7f080119 to 0x7f08011e.
   * design_ic_visibility_off is one above design_ic_visibility.
   */
  public static final int design_bottom_navigation_item_background=0x7f080119;

  public static final int design_fab_background=0x7f08011a;

  public static final int design_ic_visibility=0x7f08011b;

  public static final int design_ic_visibility_off=0x7f08011c;

  public static final int design_password_eye=0x7f08011d;

  public static final int design_snackbar_background=0x7f08011e;

  /**
   * downloading1 through downloading7 hold 0x7f08011f to 0x7f080125. So downloadingN equals
   * downloading1 + (N - 1); for example, downloading5 = 0x11f + 4 = 0x123. That relation holds
   * only while no other field is numbered between them.
   */
  public static final int downloading1=0x7f08011f;

  public static final int downloading2=0x7f080120;

  public static final int downloading3=0x7f080121;

  public static final int downloading4=0x7f080122;

  public static final int downloading5=0x7f080123;

  public static final int downloading6=0x7f080124;

  public static final int downloading7=0x7f080125;

  public static final int edit_border_979797_8=0x7f080126;

  public static final int edit_border_dddddd_2=0x7f080127;

  public static final int edit_border_dddddd_8=0x7f080128;

  public static final int edit_order_pop=0x7f080129;

  public static final int edit_order_pop_tv_select_gray=0x7f08012a;

  public static final int edit_order_pop_tv_select_orange=0x7f08012b;

  public static final int edit_order_tv_rounded_bg_gray=0x7f08012c;

  public static final int edit_order_tv_rounded_bg_orange=0x7f08012d;

  public static final int edit_text_border=0x7f08012e;

  public static final int edit_tv_border_bg_gray=0x7f08012f;

  public static final int edit_tv_border_bg_orange=0x7f080130;

  public static final int editor_border_gray=0x7f080131;

  public static final int emoji_default=0x7f080132;

  public static final int equipdet_top_bg=0x7f080133;

  public static final int face_delete=0x7f080134;

  public static final int file_icon=0x7f080135;

  public static final int five_rating_bar=0x7f080136;

  public static final int gray_btn_bg=0x7f080137;

  public static final int group_black_list=0x7f080138;

  public static final int group_common_list=0x7f080139;

  public static final int group_icon=0x7f08013a;

  public static final int group_new_friend=0x7f08013b;

  /**
   * hangup is 0x7f08013c (position 310, decimal 2131231036), and hangup_pressed is one above it. A
   * separate ic_hangup appears later at 0x7f08014b and trtc_hangup much later at 0x7f08033d.
   */
  public static final int hangup=0x7f08013c;

  public static final int hangup_pressed=0x7f08013d;

  public static final int home_top_right_bg=0x7f08013e;

  public static final int ic_add_contact=0x7f08013f;

  public static final int ic_add_image=0x7f080140;

  public static final int ic_avatar=0x7f080141;

  public static final int ic_back=0x7f080142;

  public static final int ic_baseline_arrow_back_ios_24=0x7f080143;

  public static final int ic_baseline_crop_free_24=0x7f080144;

  public static final int ic_camera=0x7f080145;

  public static final int ic_chat_play_icon=0x7f080146;

  public static final int ic_dialing=0x7f080147;

  public static final int ic_disturb=0x7f080148;

  public static final int ic_handsfree_disable=0x7f080149;

  public static final int ic_handsfree_enable=0x7f08014a;

  public static final int ic_hangup=0x7f08014b;

  /**
   * The ic_input_ names form four normal/pressed pairs: face at 0x14c/0x14d, keyboard at
   * 0x14e/0x14f, more at 0x150/0x151 and voice at 0x152/0x153. In each pair, the _pressed value is
   * the _normal value plus one.
   */
  public static final int ic_input_face_normal=0x7f08014c;

  public static final int ic_input_face_pressed=0x7f08014d;

  public static final int ic_input_keyboard_normal=0x7f08014e;

  public static final int ic_input_keyboard_pressed=0x7f08014f;

  public static final int ic_input_more_normal=0x7f080150;

  public static final int ic_input_more_pressed=0x7f080151;

  public static final int ic_input_voice_normal=0x7f080152;

  public static final int ic_input_voice_pressed=0x7f080153;

  public static final int ic_launcher=0x7f080154;

  /**
   * The ic_more_ names occupy seven positions, 0x7f080155 to 0x7f08015b. ic_more_video at 0x15a
   * comes right before ic_more_video_call at 0x15b.
   */
  public static final int ic_more_audio_call=0x7f080155;

  public static final int ic_more_camera=0x7f080156;

  public static final int ic_more_file=0x7f080157;

  public static final int ic_more_group_live=0x7f080158;

  public static final int ic_more_picture=0x7f080159;

  public static final int ic_more_video=0x7f08015a;

  public static final int ic_more_video_call=0x7f08015b;

  public static final int ic_mtrl_checked_circle=0x7f08015c;

  public static final int ic_mtrl_chip_checked_black=0x7f08015d;

  public static final int ic_mtrl_chip_checked_circle=0x7f08015e;

  public static final int ic_mtrl_chip_close_circle=0x7f08015f;

  /**
   * ic_mutemic_disable (0x7f080160) and ic_mutemic_enable (0x7f080161) are adjacent. Likewise,
   * ic_handsfree_disable is 0x149 and ic_handsfree_enable is 0x14a, so each _enable is its
   * _disable plus one.
   */
  public static final int ic_mutemic_disable=0x7f080160;

  public static final int ic_mutemic_enable=0x7f080161;

  public static final int ic_personal_member=0x7f080162;

  public static final int ic_photo=0x7f080163;

  public static final int ic_rating_star_solid=0x7f080164;

  public static final int ic_select_off=0x7f080165;

  public static final int ic_select_on=0x7f080166;

  /**
   * ic_volume_1 through ic_volume_8 are consecutive, from 0x7f080167 (decimal 2131231079) to
   * 0x7f08016e. So ic_volume_N = 0x7f080167 + (N - 1); for example, ic_volume_8 = 0x167 + 7 =
   * 0x16e. The next value, 0x167 + 8 = 0x16f, is ic_volume_dialog_bg, not a ninth volume entry.
   */
  public static final int ic_volume_1=0x7f080167;

  public static final int ic_volume_2=0x7f080168;

  public static final int ic_volume_3=0x7f080169;

  public static final int ic_volume_4=0x7f08016a;

  public static final int ic_volume_5=0x7f08016b;

  public static final int ic_volume_6=0x7f08016c;

  public static final int ic_volume_7=0x7f08016d;

  public static final int ic_volume_8=0x7f08016e;

  public static final int ic_volume_dialog_bg=0x7f08016f;

  public static final int ic_volume_dialog_cancel=0x7f080170;

  public static final int ic_volume_dialog_length_short=0x7f080171;

  public static final int icon_back=0x7f080172;

  public static final int icon_selector=0x7f080173;

  public static final int image_back_right=0x7f080174;

  public static final int image_business_picture=0x7f080175;

  public static final int image_customer_detail_devices=0x7f080176;

  public static final int image_customer_detail_family=0x7f080177;

  public static final int image_customer_detail_label=0x7f080178;

  public static final int image_customer_detail_order=0x7f080179;

  public static final int image_customer_detail_repair_order=0x7f08017a;

  public static final int image_customer_detail_usericon=0x7f08017b;

  public static final int image_customer_location=0x7f08017c;

  public static final int image_delete=0x7f08017d;

  public static final int image_login_password=0x7f08017e;

  public static final int image_login_show=0x7f08017f;

  public static final int image_login_user=0x7f080180;

  public static final int image_login_verification=0x7f080181;

  /**
   * The image_main_ names come in five pairs, and each _yes value is its base name plus one.
   * customer is 0x182/0x183, me is 0x184/0x185, message is 0x186/0x187, order is 0x188/0x189, and
   * workbench is 0x18a/0x18b. The first of these is position 380, or 2131231106 in decimal.
   */
  public static final int image_main_customer=0x7f080182;

  public static final int image_main_customer_yes=0x7f080183;

  public static final int image_main_me=0x7f080184;

  public static final int image_main_me_yes=0x7f080185;

  public static final int image_main_message=0x7f080186;

  public static final int image_main_message_yes=0x7f080187;

  public static final int image_main_order=0x7f080188;

  public static final int image_main_order_yes=0x7f080189;

  public static final int image_main_workbench=0x7f08018a;

  public static final int image_main_workbench_yes=0x7f08018b;

  /**
   * The three image_me_ names hold 0x7f08018c through 0x7f08018e. They are followed directly by
   * image_mobile at 0x7f08018f.
   */
  public static final int image_me_schedule=0x7f08018c;

  public static final int image_me_service=0x7f08018d;

  public static final int image_me_team=0x7f08018e;

  public static final int image_mobile=0x7f08018f;

  public static final int image_schedule_circle=0x7f080190;

  public static final int image_search=0x7f080191;

  public static final int image_sms=0x7f080192;

  public static final int image_team_add=0x7f080193;

  public static final int image_tips=0x7f080194;

  /**
   * The four image_waiting_ names fill 0x7f080195 through 0x7f080198, one per field, in the order
   * written.
   */
  public static final int image_waiting_emergency=0x7f080195;

  public static final int image_waiting_order_cancel=0x7f080196;

  public static final int image_waiting_order_file=0x7f080197;

  public static final int image_waiting_order_ordinary=0x7f080198;

  public static final int imgv_delete=0x7f080199;

  public static final int imgv_search=0x7f08019a;

  public static final int indicator_point_nomal=0x7f08019b;

  public static final int indicator_point_select=0x7f08019c;

  public static final int item_check=0x7f08019d;

  /**
   * The jpush_ names are four consecutive values, 0x7f08019e to 0x7f0801a1 (positions 408 to 411).
   * jverify_dialog_bg follows directly at 0x7f0801a2.
   */
  public static final int jpush_ic_richpush_actionbar_back=0x7f08019e;

  public static final int jpush_ic_richpush_actionbar_divider=0x7f08019f;

  public static final int jpush_richpush_btn_selector=0x7f0801a0;

  public static final int jpush_richpush_progressbar=0x7f0801a1;

  public static final int jverify_dialog_bg=0x7f0801a2;

  public static final int ksw_md_thumb=0x7f0801a3;

  public static final int line_btn_2e81fa_8=0x7f0801a4;

  public static final int line_btn_929292_8=0x7f0801a5;

  public static final int line_btn_f03f2d_8=0x7f0801a6;

  public static final int line_divider_inset=0x7f0801a7;

  /**
   * The live_action_sheet_ names form four groups of three: bottom starts at 0x1a8, middle at
   * 0x1ab, single at 0x1ae and top at 0x1b1. In each group, _pressed is _normal + 1 and _selector
   * is _normal + 2. live_actionsheet_bottom_normal, spelled without the middle underscore, sits
   * outside these groups at 0x1b4.
   */
  public static final int live_action_sheet_bottom_normal=0x7f0801a8;

  public static final int live_action_sheet_bottom_pressed=0x7f0801a9;

  public static final int live_action_sheet_bottom_selector=0x7f0801aa;

  public static final int live_action_sheet_middle_normal=0x7f0801ab;

  public static final int live_action_sheet_middle_pressed=0x7f0801ac;

  public static final int live_action_sheet_middle_selector=0x7f0801ad;

  public static final int live_action_sheet_single_normal=0x7f0801ae;

  public static final int live_action_sheet_single_pressed=0x7f0801af;

  public static final int live_action_sheet_single_selector=0x7f0801b0;

  public static final int live_action_sheet_top_normal=0x7f0801b1;

  public static final int live_action_sheet_top_pressed=0x7f0801b2;

  public static final int live_action_sheet_top_selector=0x7f0801b3;

  public static final int live_actionsheet_bottom_normal=0x7f0801b4;

  public static final int live_barrage=0x7f0801b5;

  public static final int live_barrage_slider_off=0x7f0801b6;

  public static final int live_barrage_slider_on=0x7f0801b7;

  /**
   * The live_beauty_ic_ names are six normal/select pairs, from 0x7f0801b8 to 0x7f0801c3. In each
   * pair, _select is one above _normal; for example, vlian is 0x1c2/0x1c3.
   */
  public static final int live_beauty_ic_bigeye_normal=0x7f0801b8;

  public static final int live_beauty_ic_bigeye_select=0x7f0801b9;

  public static final int live_beauty_ic_hongrun_normal=0x7f0801ba;

  public static final int live_beauty_ic_hongrun_select=0x7f0801bb;

  public static final int live_beauty_ic_meibai_normal=0x7f0801bc;

  public static final int live_beauty_ic_meibai_select=0x7f0801bd;

  public static final int live_beauty_ic_mopi_normal=0x7f0801be;

  public static final int live_beauty_ic_mopi_select=0x7f0801bf;

  public static final int live_beauty_ic_shoulian_normal=0x7f0801c0;

  public static final int live_beauty_ic_shoulian_select=0x7f0801c1;

  public static final int live_beauty_ic_vlian_normal=0x7f0801c2;

  public static final int live_beauty_ic_vlian_select=0x7f0801c3;

  public static final int live_bg_bottom_link_btn=0x7f0801c4;

  public static final int live_bg_button_common=0x7f0801c5;

  public static final int live_bg_cover=0x7f0801c6;

  public static final int live_bg_preview_beauty_btn_border=0x7f0801c7;

  public static final int live_bg_preview_edittext=0x7f0801c8;

  public static final int live_bg_preview_rb_quality=0x7f0801c9;

  public static final int live_bg_preview_start_btn_border=0x7f0801ca;

  public static final int live_bg_round_layout=0x7f0801cb;

  public static final int live_bg_state_tips=0x7f0801cc;

  public static final int live_bottom_bar_exit_room=0x7f0801cd;

  public static final int live_bottom_bar_like=0x7f0801ce;

  /**
   * live_bottom_bar_linkmic_off is 0x7f0801cf and _on is 0x7f0801d0. The similar
   * live_linkmic_off/on pair is a different pair of ids, much later at 0x7f080205/0x7f080206.
   */
  public static final int live_bottom_bar_linkmic_off=0x7f0801cf;

  public static final int live_bottom_bar_linkmic_on=0x7f0801d0;

  public static final int live_bottom_toolbar_btn_bg=0x7f0801d1;

  public static final int live_btn_close_black=0x7f0801d2;

  public static final int live_btn_close_circle=0x7f0801d3;

  public static final int live_btn_close_white=0x7f0801d4;

  /**
   * live_chat_level_1 to live_chat_level_3 hold 0x7f0801d5 to 0x7f0801d7. So live_chat_level_N =
   * 0x7f0801d4 + N.
   */
  public static final int live_chat_level_1=0x7f0801d5;

  public static final int live_chat_level_2=0x7f0801d6;

  public static final int live_chat_level_3=0x7f0801d7;

  public static final int live_chat_message_bg=0x7f0801d8;

  public static final int live_confirm_btn_agree_press=0x7f0801d9;

  public static final int live_confirm_btn_disagree=0x7f0801da;

  public static final int live_confirm_btn_disagree_normal=0x7f0801db;

  public static final int live_confirm_btn_disagree_press=0x7f0801dc;

  public static final int live_confirm_btn_red_bg=0x7f0801dd;

  public static final int live_confirm_btn_red_bg_normal=0x7f0801de;

  public static final int live_confirm_btn_red_bg_press=0x7f0801df;

  public static final int live_confirm_dialog_bg=0x7f0801e0;

  public static final int live_count_down_bg=0x7f0801e1;

  public static final int live_create_room_btn=0x7f0801e2;

  public static final int live_default_head_img=0x7f0801e3;

  public static final int live_exit_room=0x7f0801e4;

  public static final int live_gift_bg_panel=0x7f0801e5;

  public static final int live_gift_btn_icon=0x7f0801e6;

  public static final int live_gift_bullet_bg=0x7f0801e7;

  public static final int live_gift_dot_normal=0x7f0801e8;

  public static final int live_gift_dot_selected=0x7f0801e9;

  public static final int live_gift_dots=0x7f0801ea;

  public static final int live_gift_select_chose=0x7f0801eb;

  public static final int live_gift_shape_normal=0x7f0801ec;

  public static final int live_gift_shape_press=0x7f0801ed;

  public static final int live_gift_shape_tran=0x7f0801ee;

  /**
   * live_heart0 through live_heart8 start at 0x7f0801ef, so live_heartN = 0x7f0801ef + N.
   * live_heart8 works out to 0x1f7, or 2131231223 in decimal, at position 497.
   */
  public static final int live_heart0=0x7f0801ef;

  public static final int live_heart1=0x7f0801f0;

  public static final int live_heart2=0x7f0801f1;

  public static final int live_heart3=0x7f0801f2;

  public static final int live_heart4=0x7f0801f3;

  public static final int live_heart5=0x7f0801f4;

  public static final int live_heart6=0x7f0801f5;

  public static final int live_heart7=0x7f0801f6;

  public static final int live_heart8=0x7f0801f7;

  /**
   * live_ic_avatar is at position 498: 0x006 + 498 = 0x1f8, so it holds 0x7f0801f8, or 2131231224
   * in decimal. Because each of these fields is a constant variable, it can be used as a case
   * label in a switch. Two fields sharing a value would then make that switch fail to compile with
   * a duplicate label.
   */
  public static final int live_ic_avatar=0x7f0801f8;

  public static final int live_ic_back=0x7f0801f9;

  public static final int live_ic_beauty=0x7f0801fa;

  public static final int live_ic_group_live=0x7f0801fb;

  public static final int live_ic_liked=0x7f0801fc;

  public static final int live_ic_music=0x7f0801fd;

  public static final int live_ic_none_normal=0x7f0801fe;

  /**
   * This field holds 0x7f0801ff (position 505). The next one, live_icon_beauty, carries over to
   * 0x7f080200, again with no gap.
   */
  public static final int live_ic_switch_camera_on=0x7f0801ff;

  public static final int live_icon_beauty=0x7f080200;

  public static final int live_icon_camera=0x7f080201;

  public static final int live_icon_followed_anchor=0x7f080202;

  public static final int live_icon_like_png=0x7f080203;

  public static final int live_icon_pk_layer=0x7f080204;

  public static final int live_linkmic_off=0x7f080205;

  public static final int live_linkmic_on=0x7f080206;

  public static final int live_normal=0x7f080207;

  /**
   * live_pk_start is 0x7f080208, followed by live_pk_start_disabled at 0x209 and
   * live_pk_start_enabled at 0x20a.
   */
  public static final int live_pk_start=0x7f080208;

  public static final int live_pk_start_disabled=0x7f080209;

  public static final int live_pk_start_enabled=0x7f08020a;

  public static final int live_report_btn_bg=0x7f08020b;

  public static final int live_room_default_cover=0x7f08020c;

  public static final int live_seekbar_progress_drawable=0x7f08020d;

  public static final int live_seekbar_progress_thumb=0x7f08020e;

  public static final int live_selected=0x7f08020f;

  public static final int live_shape_red_dot=0x7f080210;

  public static final int live_subscribe_anchor_btn_bg=0x7f080211;

  public static final int live_tab_view_select=0x7f080212;

  public static final int live_top_anchor_info_bg=0x7f080213;

  public static final int live_top_audience_count_bg=0x7f080214;

  public static final int live_top_audience_weight_bg=0x7f080215;

  public static final int live_top_experience_bg=0x7f080216;

  public static final int live_top_function_bg=0x7f080217;

  public static final int live_top_item_experience_bg=0x7f080218;

  /**
   * The live_voice_room_ names are the longest run under one prefix in the live_ area. There are
   * 33 fields, positions 531 to 563, with values 0x7f080219 to 0x7f080239 (decimal 2131231257 to
   * 2131231289).
   */
  public static final int live_voice_room_audio_effect_setting_bg_gradient=0x7f080219;

  public static final int live_voice_room_bg_btn_msg=0x7f08021a;

  public static final int live_voice_room_bg_button_border=0x7f08021b;

  public static final int live_voice_room_bg_item_gradient=0x7f08021c;

  public static final int live_voice_room_bg_main_gradient=0x7f08021d;

  public static final int live_voice_room_bg_msg=0x7f08021e;

  public static final int live_voice_room_bg_rb_icon_selector=0x7f08021f;

  public static final int live_voice_room_button_audio=0x7f080220;

  public static final int live_voice_room_button_border=0x7f080221;

  public static final int live_voice_room_button_effect=0x7f080222;

  public static final int live_voice_room_button_mic=0x7f080223;

  public static final int live_voice_room_button_msg=0x7f080224;

  public static final int live_voice_room_button_text_color=0x7f080225;

  /**
   * Within the voice-room icons, each _on is one above its _off. audio is 0x226/0x227, effect is
   * 0x22b/0x22c, mic is 0x230/0x231, msg is 0x232/0x233 and select is 0x236/0x237.
   */
  public static final int live_voice_room_ic_audio_off=0x7f080226;

  public static final int live_voice_room_ic_audio_on=0x7f080227;

  public static final int live_voice_room_ic_back=0x7f080228;

  public static final int live_voice_room_ic_cover=0x7f080229;

  public static final int live_voice_room_ic_create_room=0x7f08022a;

  public static final int live_voice_room_ic_effect_off=0x7f08022b;

  public static final int live_voice_room_ic_effect_on=0x7f08022c;

  public static final int live_voice_room_ic_head=0x7f08022d;

  public static final int live_voice_room_ic_head_mute=0x7f08022e;

  public static final int live_voice_room_ic_lock=0x7f08022f;

  public static final int live_voice_room_ic_mic_off=0x7f080230;

  public static final int live_voice_room_ic_mic_on=0x7f080231;

  public static final int live_voice_room_ic_msg_off=0x7f080232;

  public static final int live_voice_room_ic_msg_on=0x7f080233;

  public static final int live_voice_room_ic_mute_seat=0x7f080234;

  public static final int live_voice_room_ic_question_link=0x7f080235;

  public static final int live_voice_room_ic_select_off=0x7f080236;

  public static final int live_voice_room_ic_select_on=0x7f080237;

  public static final int live_voice_room_ic_switch=0x7f080238;

  public static final int live_voice_room_ic_switch_track=0x7f080239;

  /**
   * The material_ic_ names fill seven positions, 564 to 570, with values 0x7f08023a to 0x7f080240.
   * The up arrow, at 0x240, is one above the down arrow at 0x23f.
   */
  public static final int material_ic_calendar_black_24dp=0x7f08023a;

  public static final int material_ic_clear_black_24dp=0x7f08023b;

  public static final int material_ic_edit_black_24dp=0x7f08023c;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08023d;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08023e;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08023f;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f080240;

  public static final int message_send_border=0x7f080241;

  /**
   * message_send_fail is at 0x7f080242, directly after message_send_border at 0x241, even though
   * their names differ after message_send_.
   */
  public static final int message_send_fail=0x7f080242;

  public static final int miui_back_drawable=0x7f080243;

  public static final int msg_editor_border=0x7f080244;

  /**
   * The mtrl_ names take nine positions, 575 to 583, with values 0x7f080245 to 0x7f08024d.
   * mtrl_popupmenu_background_dark is one above mtrl_popupmenu_background.
   */
  public static final int mtrl_dialog_background=0x7f080245;

  public static final int mtrl_dropdown_arrow=0x7f080246;

  public static final int mtrl_ic_arrow_drop_down=0x7f080247;

  public static final int mtrl_ic_arrow_drop_up=0x7f080248;

  public static final int mtrl_ic_cancel=0x7f080249;

  public static final int mtrl_ic_error=0x7f08024a;

  public static final int mtrl_popupmenu_background=0x7f08024b;

  public static final int mtrl_popupmenu_background_dark=0x7f08024c;

  public static final int mtrl_tabs_default_indicator=0x7f08024d;

  public static final int my_cursor=0x7f08024e;

  public static final int navigation_empty_icon=0x7f08024f;

  /**
   * The notification_ names are eleven consecutive values, from 0x7f080250 to 0x7f08025a.
   * notify_panel_notification_icon_bg, which has a different prefix, comes next at 0x7f08025b.
   */
  public static final int notification_action_background=0x7f080250;

  public static final int notification_bg=0x7f080251;

  public static final int notification_bg_low=0x7f080252;

  public static final int notification_bg_low_normal=0x7f080253;

  public static final int notification_bg_low_pressed=0x7f080254;

  public static final int notification_bg_normal=0x7f080255;

  public static final int notification_bg_normal_pressed=0x7f080256;

  public static final int notification_icon_background=0x7f080257;

  public static final int notification_template_icon_bg=0x7f080258;

  public static final int notification_template_icon_low_bg=0x7f080259;

  public static final int notification_tile_bg=0x7f08025a;

  public static final int notify_panel_notification_icon_bg=0x7f08025b;

  /**
   * num_oval_blue is 0x7f08025c and num_oval_blue_def is 0x7f08025d. The like-named
   * picture_num_oval_blue and _def pair is a separate pair of ids at 0x7f0802a2 and 0x7f0802a3.
   */
  public static final int num_oval_blue=0x7f08025c;

  public static final int num_oval_blue_def=0x7f08025d;

  public static final int ordinary=0x7f08025e;

  /**
   * page_selected (0x7f08025f) is one below page_unselected (0x7f080260).
   */
  public static final int page_selected=0x7f08025f;

  public static final int page_unselected=0x7f080260;

  /**
   * The five permissionx_ names hold 0x7f080261 through 0x7f080265, at positions 603 to 607.
   */
  public static final int permissionx_default_dialog_bg=0x7f080261;

  public static final int permissionx_ic_alert=0x7f080262;

  public static final int permissionx_ic_location=0x7f080263;

  public static final int permissionx_ic_setting=0x7f080264;

  public static final int permissionx_ic_storage=0x7f080265;

  /**
   * The picture_ names form the largest block under one prefix. There are 80 fields, positions 608
   * to 687, with values 0x7f080266 to 0x7f0802b5 (decimal 2131231334 to 2131231413).
   */
  public static final int picture_album_bg=0x7f080266;

  public static final int picture_anim_progress=0x7f080267;

  public static final int picture_audio_placeholder=0x7f080268;

  public static final int picture_btn_bottom_selector=0x7f080269;

  public static final int picture_btn_left_bottom_selector=0x7f08026a;

  public static final int picture_btn_left_false=0x7f08026b;

  public static final int picture_btn_left_true=0x7f08026c;

  public static final int picture_btn_music_shape=0x7f08026d;

  public static final int picture_btn_right_bottom_selector=0x7f08026e;

  public static final int picture_btn_right_false=0x7f08026f;

  public static final int picture_btn_right_true=0x7f080270;

  public static final int picture_check_green=0x7f080271;

  public static final int picture_checkbox_num_selector=0x7f080272;

  public static final int picture_checkbox_selector=0x7f080273;

  public static final int picture_dialog_custom_bg=0x7f080274;

  public static final int picture_dialog_shadow=0x7f080275;

  public static final int picture_gif_tag=0x7f080276;

  public static final int picture_ic_camera=0x7f080277;

  /**
   * The three flash names run in the order auto, off, on, at 0x7f080278, 0x279 and 0x27a. So
   * picture_ic_flash_on is picture_ic_flash_auto + 2.
   */
  public static final int picture_ic_flash_auto=0x7f080278;

  public static final int picture_ic_flash_off=0x7f080279;

  public static final int picture_ic_flash_on=0x7f08027a;

  public static final int picture_icon_arrow_down=0x7f08027b;

  public static final int picture_icon_arrow_up=0x7f08027c;

  public static final int picture_icon_audio=0x7f08027d;

  public static final int picture_icon_audio_bg=0x7f08027e;

  public static final int picture_icon_back=0x7f08027f;

  public static final int picture_icon_back_arrow=0x7f080280;

  public static final int picture_icon_black_delete=0x7f080281;

  public static final int picture_icon_blue_org_normal=0x7f080282;

  public static final int picture_icon_camera=0x7f080283;

  public static final int picture_icon_check=0x7f080284;

  public static final int picture_icon_checked=0x7f080285;

  public static final int picture_icon_close=0x7f080286;

  public static final int picture_icon_data_error=0x7f080287;

  public static final int picture_icon_def=0x7f080288;

  public static final int picture_icon_def_qq=0x7f080289;

  public static final int picture_icon_delete=0x7f08028a;

  public static final int picture_icon_delete_photo=0x7f08028b;

  public static final int picture_icon_grey_org_normal=0x7f08028c;

  public static final int picture_icon_more=0x7f08028d;

  public static final int picture_icon_no_data=0x7f08028e;

  /**
   * picture_icon_orange_arrow_down is 0x7f08028f and _up is 0x7f080290. The plain
   * picture_icon_arrow_down/up pair is a separate pair at 0x27b/0x27c, and the wechat pair is at
   * 0x29c/0x29d.
   */
  public static final int picture_icon_orange_arrow_down=0x7f08028f;

  public static final int picture_icon_orange_arrow_up=0x7f080290;

  public static final int picture_icon_org_normal=0x7f080291;

  public static final int picture_icon_org_selected=0x7f080292;

  public static final int picture_icon_placeholder=0x7f080293;

  public static final int picture_icon_progress=0x7f080294;

  public static final int picture_icon_sel=0x7f080295;

  public static final int picture_icon_sel_qq=0x7f080296;

  public static final int picture_icon_shadow_bg=0x7f080297;

  public static final int picture_icon_video=0x7f080298;

  public static final int picture_icon_video_play=0x7f080299;

  public static final int picture_icon_warning=0x7f08029a;

  public static final int picture_icon_wechat_check=0x7f08029b;

  public static final int picture_icon_wechat_down=0x7f08029c;

  public static final int picture_icon_wechat_up=0x7f08029d;

  public static final int picture_image_placeholder=0x7f08029e;

  public static final int picture_item_select_bg=0x7f08029f;

  public static final int picture_layer_progress=0x7f0802a0;

  public static final int picture_num_oval=0x7f0802a1;

  public static final int picture_num_oval_blue=0x7f0802a2;

  public static final int picture_num_oval_blue_def=0x7f0802a3;

  public static final int picture_orange_oval=0x7f0802a4;

  public static final int picture_original_blue_checkbox=0x7f0802a5;

  public static final int picture_original_checkbox=0x7f0802a6;

  public static final int picture_original_wechat_checkbox=0x7f0802a7;

  public static final int picture_original_wechat_normal=0x7f0802a8;

  public static final int picture_original_wechat_selected=0x7f0802a9;

  public static final int picture_preview_gallery_border_bg=0x7f0802aa;

  public static final int picture_sb_thumb=0x7f0802ab;

  /**
   * picture_seek_bar_thumb_normal is 0x7f0802ac and _pressed is 0x7f0802ad. They sit right after
   * picture_sb_thumb at 0x2ab.
   */
  public static final int picture_seek_bar_thumb_normal=0x7f0802ac;

  public static final int picture_seek_bar_thumb_pressed=0x7f0802ad;

  public static final int picture_send_button_bg=0x7f0802ae;

  public static final int picture_send_button_default_bg=0x7f0802af;

  public static final int picture_view_normal=0x7f0802b0;

  public static final int picture_view_press=0x7f0802b1;

  public static final int picture_wechat_num_oval_normal=0x7f0802b2;

  public static final int picture_wechat_num_oval_selected=0x7f0802b3;

  public static final int picture_wechat_num_selector=0x7f0802b4;

  /**
   * This field closes the picture_ block at position 687 (0x7f0802b5). play_voice_message follows
   * at 0x7f0802b6.
   */
  public static final int picture_wechat_select_cb=0x7f0802b5;

  public static final int play_voice_message=0x7f0802b6;

  public static final int popu_dialog_bg=0x7f0802b7;

  public static final int progress_shape=0x7f0802b8;

  /**
   * publicloading at 0x7f0802b9 is followed by publicloading1 to publicloading8. So publicloadingN
   * = publicloading + N; for example, publicloading8 = 0x2b9 + 8 = 0x2c1, or 2131231425 in
   * decimal.
   */
  public static final int publicloading=0x7f0802b9;

  public static final int publicloading1=0x7f0802ba;

  public static final int publicloading2=0x7f0802bb;

  public static final int publicloading3=0x7f0802bc;

  public static final int publicloading4=0x7f0802bd;

  public static final int publicloading5=0x7f0802be;

  public static final int publicloading6=0x7f0802bf;

  public static final int publicloading7=0x7f0802c0;

  public static final int publicloading8=0x7f0802c1;

  /**
   * The qmui_ names run for 33 fields, positions 700 to 732, with values 0x7f0802c2 (decimal
   * 2131231426) to 0x7f0802e2.
   */
  public static final int qmui_divider=0x7f0802c2;

  public static final int qmui_divider_bottom_bitmap=0x7f0802c3;

  public static final int qmui_divider_top_bitmap=0x7f0802c4;

  public static final int qmui_icon_checkbox_checked=0x7f0802c5;

  public static final int qmui_icon_checkbox_normal=0x7f0802c6;

  public static final int qmui_icon_checkmark=0x7f0802c7;

  public static final int qmui_icon_chevron=0x7f0802c8;

  public static final int qmui_icon_notify_done=0x7f0802c9;

  public static final int qmui_icon_notify_error=0x7f0802ca;

  public static final int qmui_icon_notify_info=0x7f0802cb;

  public static final int qmui_icon_popup_close=0x7f0802cc;

  public static final int qmui_icon_popup_close_with_bg=0x7f0802cd;

  public static final int qmui_icon_pull_down=0x7f0802ce;

  public static final int qmui_icon_quick_action_more_arrow_left=0x7f0802cf;

  public static final int qmui_icon_quick_action_more_arrow_right=0x7f0802d0;

  public static final int qmui_icon_scroll_bar=0x7f0802d1;

  /**
   * qmui_icon_switch_checked is 0x7f0802d2 and qmui_icon_switch_normal is 0x7f0802d3. So in this
   * pair, _checked is the lower of the two.
   */
  public static final int qmui_icon_switch_checked=0x7f0802d2;

  public static final int qmui_icon_switch_normal=0x7f0802d3;

  public static final int qmui_icon_tip_new=0x7f0802d4;

  public static final int qmui_icon_topbar_back=0x7f0802d5;

  public static final int qmui_popup_arrow_down=0x7f0802d6;

  public static final int qmui_popup_bg=0x7f0802d7;

  public static final int qmui_s_checkbox=0x7f0802d8;

  public static final int qmui_s_icon_switch=0x7f0802d9;

  public static final int qmui_s_list_item_bg_1=0x7f0802da;

  public static final int qmui_s_list_item_bg_2=0x7f0802db;

  public static final int qmui_s_switch_thumb=0x7f0802dc;

  public static final int qmui_s_switch_track=0x7f0802dd;

  /**
   * qmui_switch_thumb is 0x2de, thumb_checked is 0x2df, track is 0x2e0 and track_checked is 0x2e1.
   * Each _checked value is its base plus one, and the track base is the thumb base plus two.
   */
  public static final int qmui_switch_thumb=0x7f0802de;

  public static final int qmui_switch_thumb_checked=0x7f0802df;

  public static final int qmui_switch_track=0x7f0802e0;

  public static final int qmui_switch_track_checked=0x7f0802e1;

  public static final int qmui_tips_point=0x7f0802e2;

  /**
   * The three radiobutton_ selector names are consecutive, at 0x7f0802e3, 0x2e4 and 0x2e5.
   */
  public static final int radiobutton_general_selector=0x7f0802e3;

  public static final int radiobutton_satisfied_selector=0x7f0802e4;

  public static final int radiobutton_very_satisfied_selector=0x7f0802e5;

  public static final int recording_volume=0x7f0802e6;

  public static final int sample_footer_loading=0x7f0802e7;

  public static final int sample_footer_loading_progress=0x7f0802e8;

  public static final int scan_image=0x7f0802e9;

  public static final int scan_light=0x7f0802ea;

  /**
   * The scankit_ names fill 18 positions, 741 to 758, with values 0x7f0802eb to 0x7f0802fc.
   */
  public static final int scankit_appbar_pressed_selected=0x7f0802eb;

  public static final int scankit_appbar_pressed_shape=0x7f0802ec;

  public static final int scankit_back=0x7f0802ed;

  public static final int scankit_dialog_bg=0x7f0802ee;

  public static final int scankit_flash_selected_selector2=0x7f0802ef;

  public static final int scankit_flash_selector=0x7f0802f0;

  /**
   * scankit_flashlight_layer_off/on are 0x2f1/0x2f2, and scankit_flashlight_off/on follow at
   * 0x2f3/0x2f4. So each _on is its _off plus one, and the plain pair is two above the layer pair.
   */
  public static final int scankit_flashlight_layer_off=0x7f0802f1;

  public static final int scankit_flashlight_layer_on=0x7f0802f2;

  public static final int scankit_flashlight_off=0x7f0802f3;

  public static final int scankit_flashlight_on=0x7f0802f4;

  public static final int scankit_hivision_light=0x7f0802f5;

  public static final int scankit_ic_back=0x7f0802f6;

  public static final int scankit_ic_light_off=0x7f0802f7;

  public static final int scankit_ic_light_on=0x7f0802f8;

  public static final int scankit_ic_photo=0x7f0802f9;

  public static final int scankit_photo=0x7f0802fa;

  public static final int scankit_scan_light=0x7f0802fb;

  public static final int scankit_scan_tail=0x7f0802fc;

  public static final int sdk_check_image=0x7f0802fd;

  public static final int sdk_uncheck_image=0x7f0802fe;

  /**
   * search_edit_text_bg is at position 761, giving 0x7f0802ff. The next field carries over to
   * 0x7f080300.
   */
  public static final int search_edit_text_bg=0x7f0802ff;

  public static final int selector_face_text=0x7f080300;

  public static final int selector_home_call_for_helper=0x7f080301;

  public static final int selector_home_message=0x7f080302;

  public static final int selector_home_text_color=0x7f080303;

  public static final int selector_pickerview_btn=0x7f080304;

  /**
   * The shape_ names occupy 25 positions, 767 to 791, with values 0x7f080305 to 0x7f08031d.
   */
  public static final int shape_address_add_btn_bg=0x7f080305;

  public static final int shape_address_default_bg=0x7f080306;

  public static final int shape_address_delete_btn_bg=0x7f080307;

  public static final int shape_btn_gray_bg=0x7f080308;

  public static final int shape_call_phone=0x7f080309;

  public static final int shape_circle_blue_message=0x7f08030a;

  public static final int shape_circle_gray=0x7f08030b;

  public static final int shape_circle_green=0x7f08030c;

  public static final int shape_circle_red=0x7f08030d;

  public static final int shape_communicate=0x7f08030e;

  public static final int shape_control_panel_top_bg=0x7f08030f;

  public static final int shape_dialog=0x7f080310;

  public static final int shape_line=0x7f080311;

  public static final int shape_logistics_shop_bg=0x7f080312;

  public static final int shape_my_butler_message_bg=0x7f080313;

  public static final int shape_my_butler_phone_bg=0x7f080314;

  public static final int shape_my_order_btn_bg=0x7f080315;

  public static final int shape_order_detail_btn_bg=0x7f080316;

  public static final int shape_order_detail_btn_pay_bg=0x7f080317;

  public static final int shape_order_detail_btn_pay_bg_26=0x7f080318;

  public static final int shape_rectangle_2dp=0x7f080319;

  public static final int shape_search=0x7f08031a;

  public static final int shape_shop_message_detail=0x7f08031b;

  public static final int shape_side_bar_bg=0x7f08031c;

  public static final int shape_white_8dp=0x7f08031d;

  public static final int shopping_tv_bg_orange=0x7f08031e;

  public static final int shopping_tv_border_orange=0x7f08031f;

  public static final int stat_sys_third_app_notify=0x7f080320;

  /**
   * switch_thumb, switch_thumb_blue and switch_thumb_gray are 0x321 to 0x323. switch_track and its
   * two variants follow at 0x324 to 0x326, so each track name is its matching thumb name plus 3.
   */
  public static final int switch_thumb=0x7f080321;

  public static final int switch_thumb_blue=0x7f080322;

  public static final int switch_thumb_gray=0x7f080323;

  public static final int switch_track=0x7f080324;

  public static final int switch_track_blue=0x7f080325;

  public static final int switch_track_gray=0x7f080326;

  /**
   * tab1 is 0x7f080327 (position 801, decimal 2131231527). tab1 to tab3 each have a _normal and a
   * _select following them, so tabN = 0x327 + 3(N - 1) for N up to 4, giving tab4 at 0x330. tab5
   * breaks that stride: it is 0x331, not 0x333, because tab4 has no _normal or _select.
   */
  public static final int tab1=0x7f080327;

  public static final int tab1_normal=0x7f080328;

  public static final int tab1_select=0x7f080329;

  public static final int tab2=0x7f08032a;

  public static final int tab2_normal=0x7f08032b;

  public static final int tab2_select=0x7f08032c;

  public static final int tab3=0x7f08032d;

  public static final int tab3_normal=0x7f08032e;

  public static final int tab3_select=0x7f08032f;

  public static final int tab4=0x7f080330;

  public static final int tab5=0x7f080331;

  /**
   * tellphone_no_bg is 0x7f080332, tellphone_no_bg_gray is 0x333 and tellphone_yes_bg is 0x334, in
   * the order written.
   */
  public static final int tellphone_no_bg=0x7f080332;

  public static final int tellphone_no_bg_gray=0x7f080333;

  public static final int tellphone_yes_bg=0x7f080334;

  public static final int test_custom_background=0x7f080335;

  public static final int text_bg_blue=0x7f080336;

  public static final int text_bg_orange=0x7f080337;

  public static final int text_border=0x7f080338;

  public static final int title_bar_back=0x7f080339;

  public static final int tooltip_frame_dark=0x7f08033a;

  public static final int tooltip_frame_light=0x7f08033b;

  public static final int trans_bg=0x7f08033c;

  public static final int trtc_hangup=0x7f08033d;

  /**
   * The ucrop_ names fill 22 positions, 824 to 845, with values 0x7f08033e to 0x7f080353. Each
   * _unselected icon is one above its selected form: crop is 0x341/0x342, rotate is 0x348/0x349
   * and scale is 0x34a/0x34b.
   */
  public static final int ucrop_crop=0x7f08033e;

  public static final int ucrop_gif_bg=0x7f08033f;

  public static final int ucrop_ic_angle=0x7f080340;

  public static final int ucrop_ic_crop=0x7f080341;

  public static final int ucrop_ic_crop_unselected=0x7f080342;

  public static final int ucrop_ic_cross=0x7f080343;

  public static final int ucrop_ic_default_video=0x7f080344;

  public static final int ucrop_ic_done=0x7f080345;

  public static final int ucrop_ic_next=0x7f080346;

  public static final int ucrop_ic_reset=0x7f080347;

  public static final int ucrop_ic_rotate=0x7f080348;

  public static final int ucrop_ic_rotate_unselected=0x7f080349;

  public static final int ucrop_ic_scale=0x7f08034a;

  public static final int ucrop_ic_scale_unselected=0x7f08034b;

  public static final int ucrop_oval_true=0x7f08034c;

  public static final int ucrop_rotate=0x7f08034d;

  public static final int ucrop_scale=0x7f08034e;

  public static final int ucrop_shadow_upside=0x7f08034f;

  public static final int ucrop_vector_ic_crop=0x7f080350;

  public static final int ucrop_vector_loader=0x7f080351;

  public static final int ucrop_vector_loader_animated=0x7f080352;

  public static final int ucrop_wrapper_controls_shape=0x7f080353;

  /**
   * The umcsdk_ names fill 18 positions, 846 to 863, with values 0x7f080354 (decimal 2131231572)
   * to 0x7f080365. Two groups list their states in the same order, normal, press, unable:
   * login_btn_ at 0x35b to 0x35d and sms_ at 0x361 to 0x363, an offset of 6.
   */
  public static final int umcsdk_check_image=0x7f080354;

  public static final int umcsdk_exception_bg=0x7f080355;

  public static final int umcsdk_exception_icon=0x7f080356;

  public static final int umcsdk_get_smscode_btn_bg=0x7f080357;

  public static final int umcsdk_load_complete_w=0x7f080358;

  public static final int umcsdk_load_dot_white=0x7f080359;

  public static final int umcsdk_login_btn_bg=0x7f08035a;

  public static final int umcsdk_login_btn_normal=0x7f08035b;

  public static final int umcsdk_login_btn_press=0x7f08035c;

  public static final int umcsdk_login_btn_unable=0x7f08035d;

  public static final int umcsdk_mobile_logo=0x7f08035e;

  public static final int umcsdk_return_bg=0x7f08035f;

  public static final int umcsdk_shape_input=0x7f080360;

  public static final int umcsdk_sms_normal=0x7f080361;

  public static final int umcsdk_sms_press=0x7f080362;

  public static final int umcsdk_sms_unable=0x7f080363;

  public static final int umcsdk_toast_bg=0x7f080364;

  public static final int umcsdk_uncheck_image=0x7f080365;

  /**
   * The six upsdk_ names hold 0x7f080366 through 0x7f08036b. upsdk_cancel_pressed_bg is 0x369, two
   * above upsdk_cancel_normal at 0x368... correction: it is one above upsdk_cancel_normal at
   * 0x368.
   */
  public static final int upsdk_btn_emphasis_normal_layer=0x7f080366;

  public static final int upsdk_cancel_bg=0x7f080367;

  public static final int upsdk_cancel_normal=0x7f080368;

  public static final int upsdk_cancel_pressed_bg=0x7f080369;

  public static final int upsdk_third_download_bg=0x7f08036a;

  public static final int upsdk_update_all_button=0x7f08036b;

  public static final int username_border=0x7f08036c;

  public static final int view_original_image_border=0x7f08036d;

  public static final int voice_btn_selector=0x7f08036e;

  /**
   * voice_msg_playing_1 to voice_msg_playing_3 are 0x7f08036f to 0x7f080371. So
   * voice_msg_playing_N = 0x7f08036e + N, where 0x7f08036e is voice_btn_selector.
   */
  public static final int voice_msg_playing_1=0x7f08036f;

  public static final int voice_msg_playing_2=0x7f080370;

  public static final int voice_msg_playing_3=0x7f080371;

  public static final int wait_background=0x7f080372;

  public static final int waiting_tv_border_blue=0x7f080373;

  public static final int welcome=0x7f080374;

  /**
   * The four xupdate_ names close the list, holding 0x7f080375 through 0x7f080378.
   */
  public static final int xupdate_bg_app_info=0x7f080375;

  public static final int xupdate_bg_app_top=0x7f080376;

  public static final int xupdate_icon_app_close=0x7f080377;

  /**
   * This is the final field, at position 882: 0x7f080006 + 882 = 0x7f080378, or 2131231608 in
   * decimal. So the 883 fields cover exactly 0x7f080006 to 0x7f080378.
   */
  public static final int xupdate_icon_app_update=0x7f080378;

  /**
   * The private no-argument constructor stops code outside this class from creating instances.
   * Since the class is final and exposes only static constants, there is never a reason to
   * construct it.
   */
  private R$drawable() {}
}
