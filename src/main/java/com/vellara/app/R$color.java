/*
 * Gives each color resource name a fixed int handle, held as public static final int constants
 * with a private constructor, so there is no shared mutable state and no order of calls to
 * respect. Under Android's resource ID layout each value packs a package byte (0x7f), a type byte
 * (0x06, the same for every field here) and a 16-bit entry index in the low half. The indices
 * climb by one per field, from 0x0000 at the first declaration to 0x01ef at the last, which gives
 * 496 entries. Names are laid out in character order, so an entry's index follows from its name's
 * place in that sort. The ints are handles that other code hands to resource lookups to fetch the
 * real color; they are not color values themselves.
 */
package com.vellara.app;

/**
 * Declared final with only static members, so the class serves purely as a namespace of constants.
 * Nothing can subclass it to add or shadow IDs.
 */
public final class R$color {
  /**
   * First entry: 0x7f060000 & 0xFFFF = 0. Each field is a static final int set from a literal, so
   * it is a compile-time constant and javac copies the number into every class that reads it. A
   * changed value here reaches a caller only after that caller is recompiled as well.
   */
  public static final int _xpopup_content_color = 0x7f060000;
  public static final int _xpopup_dark_color = 0x7f060001;
  public static final int _xpopup_list_dark_divider = 0x7f060002;
  public static final int _xpopup_list_divider = 0x7f060003;
  public static final int _xpopup_title_color = 0x7f060004;
  public static final int _xpopup_white_color = 0x7f060005;
  /**
   * Names starting with abc_ fill indices 0x0006 through 0x001d, 24 consecutive entries. They
   * follow the two names with a leading underscore because '_' (0x5F) sorts before 'a' (0x61).
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060006;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060007;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060008;
  public static final int abc_btn_colored_text_material = 0x7f060009;
  public static final int abc_color_highlight_material = 0x7f06000a;
  public static final int abc_hint_foreground_material_dark = 0x7f06000b;
  public static final int abc_hint_foreground_material_light = 0x7f06000c;
  public static final int abc_input_method_navigation_guard = 0x7f06000d;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;
  public static final int abc_primary_text_material_dark = 0x7f060010;
  public static final int abc_primary_text_material_light = 0x7f060011;
  public static final int abc_search_url_text = 0x7f060012;
  public static final int abc_search_url_text_normal = 0x7f060013;
  public static final int abc_search_url_text_pressed = 0x7f060014;
  public static final int abc_search_url_text_selected = 0x7f060015;
  public static final int abc_secondary_text_material_dark = 0x7f060016;
  public static final int abc_secondary_text_material_light = 0x7f060017;
  public static final int abc_tint_btn_checkable = 0x7f060018;
  public static final int abc_tint_default = 0x7f060019;
  public static final int abc_tint_edittext = 0x7f06001a;
  public static final int abc_tint_seek_thumb = 0x7f06001b;
  public static final int abc_tint_spinner = 0x7f06001c;
  public static final int abc_tint_switch_track = 0x7f06001d;
  /**
   * Dark and light variants sit side by side because their names differ only in the final word.
   * Here "dark" sorts before "light", giving 0x1e and 0x1f.
   */
  public static final int accent_material_dark = 0x7f06001e;
  public static final int accent_material_light = 0x7f06001f;
  /**
   * The two avatar_border names share a prefix and differ only in their last word. "female" sorts
   * before "male", so the entries land at indices 0x20 and 0x21.
   */
  public static final int avatar_border_female = 0x7f060020;
  public static final int avatar_border_male = 0x7f060021;
  public static final int ayp_drop_shadow = 0x7f060022;
  public static final int ayp_item_selected = 0x7f060023;
  public static final int ayp_menu_icons = 0x7f060024;
  public static final int ayp_menu_text = 0x7f060025;
  public static final int ayp_red = 0x7f060026;
  /**
   * Four background entries, 0x27 through 0x2a. The floating pair comes first because "f" in
   * "floating" sorts before "m" in "material".
   */
  public static final int background_floating_material_dark = 0x7f060027;
  public static final int background_floating_material_light = 0x7f060028;
  public static final int background_material_dark = 0x7f060029;
  public static final int background_material_light = 0x7f06002a;
  /**
   * Plain/_night pairs start here. A base name and its _night twin get neighbouring indices, 0x2b
   * then 0x2c. Nothing in this class chooses between the two; that choice is left to whatever code
   * reads them.
   */
  public static final int barchart_gride_line = 0x7f06002b;
  public static final int barchart_gride_line_night = 0x7f06002c;
  public static final int battle_analysis_barchart = 0x7f06002d;
  public static final int battle_analysis_blue = 0x7f06002e;
  public static final int battle_analysis_blue20 = 0x7f06002f;
  public static final int battle_analysis_piechart = 0x7f060030;
  public static final int battle_analysis_role_card = 0x7f060031;
  public static final int battle_analysis_role_card_night = 0x7f060032;
  public static final int battle_analysis_savg = 0x7f060033;
  /**
   * bgGray (0x34) sorts before bg_border (0x36) because uppercase 'G' (0x47) is lower than '_'
   * (0x5F). Mixed-case names therefore do not group with lowercase ones the way a case-insensitive
   * sort would.
   */
  public static final int bgGray = 0x7f060034;
  public static final int bgGray_night = 0x7f060035;
  public static final int bg_border = 0x7f060036;
  public static final int bg_border_night = 0x7f060037;
  public static final int bg_cover = 0x7f060038;
  public static final int bg_cover_night = 0x7f060039;
  /**
   * Digits sort before letters and before '_'. The black entries with numeric suffixes therefore
   * run 30, 50, 60, 80 at 0x3a–0x3d, and the blue entries with digits come before blue_D7 at 0x45.
   */
  public static final int black30 = 0x7f06003a;
  public static final int black50 = 0x7f06003b;
  public static final int black60 = 0x7f06003c;
  public static final int black80 = 0x7f06003d;
  /**
   * The blue family runs from plain blue at 0x3e to blue_loading at 0x46. The numeric variants are
   * ordered character by character, not by number. For example, blue20_ff (0x41) precedes blue4_C3
   * (0x42) because '2' sorts before '4'.
   */
  public static final int blue = 0x7f06003e;
  public static final int blue20_C3 = 0x7f06003f;
  public static final int blue20_EC = 0x7f060040;
  public static final int blue20_ff = 0x7f060041;
  public static final int blue4_C3 = 0x7f060042;
  public static final int blue8_EC = 0x7f060043;
  public static final int blue90_C3 = 0x7f060044;
  public static final int blue_D7 = 0x7f060045;
  public static final int blue_loading = 0x7f060046;
  public static final int bright_foreground_disabled_material_dark = 0x7f060047;
  public static final int bright_foreground_disabled_material_light = 0x7f060048;
  public static final int bright_foreground_inverse_material_dark = 0x7f060049;
  public static final int bright_foreground_inverse_material_light = 0x7f06004a;
  public static final int bright_foreground_material_dark = 0x7f06004b;
  public static final int bright_foreground_material_light = 0x7f06004c;
  public static final int browser_actions_bg_grey = 0x7f06004d;
  public static final int browser_actions_divider_color = 0x7f06004e;
  public static final int browser_actions_text_color = 0x7f06004f;
  public static final int browser_actions_title_color = 0x7f060050;
  public static final int button_material_dark = 0x7f060051;
  public static final int button_material_light = 0x7f060052;
  /**
   * A name that is a prefix of another sorts first. So c_3 takes 0x53 and c_333 takes 0x54, and
   * the longer c_333_* names follow from 0x55 to 0x58 before c_666 at 0x59.
   */
  public static final int c_3 = 0x7f060053;
  public static final int c_333 = 0x7f060054;
  public static final int c_333_night = 0x7f060055;
  public static final int c_333_true = 0x7f060056;
  public static final int c_333_white = 0x7f060057;
  public static final int c_333_white_night = 0x7f060058;
  /**
   * c_666_alpha90 (0x5a) falls between c_666 and c_666_night because "a" sorts before "n". A
   * _night twin is not always directly next to its base name.
   */
  public static final int c_666 = 0x7f060059;
  public static final int c_666_alpha90 = 0x7f06005a;
  public static final int c_666_night = 0x7f06005b;
  public static final int c_999 = 0x7f06005c;
  public static final int c_999_night = 0x7f06005d;
  /**
   * The cardview entries take 0x5e–0x61. "dark" and "light" sort before "shadow", and within the
   * shadow pair "end" sorts before "start".
   */
  public static final int cardview_dark_background = 0x7f06005e;
  public static final int cardview_light_background = 0x7f06005f;
  public static final int cardview_shadow_end_color = 0x7f060060;
  public static final int cardview_shadow_start_color = 0x7f060061;
  /**
   * Entries starting with cast_ span 0x62 through 0x73, 18 consecutive indices. Their order inside
   * the group depends only on the full name string, not on any grouping by screen or control.
   */
  public static final int cast_expanded_controller_ad_break_marker_color = 0x7f060062;
  public static final int cast_expanded_controller_ad_container_white_stripe_color = 0x7f060063;
  public static final int cast_expanded_controller_ad_in_progress_text_color = 0x7f060064;
  public static final int cast_expanded_controller_ad_label_background_color = 0x7f060065;
  public static final int cast_expanded_controller_ad_label_text_color = 0x7f060066;
  public static final int cast_expanded_controller_background_color = 0x7f060067;
  public static final int cast_expanded_controller_live_indicator_color = 0x7f060068;
  public static final int cast_expanded_controller_loading_indicator_color = 0x7f060069;
  public static final int cast_expanded_controller_progress_text_color = 0x7f06006a;
  public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 0x7f06006b;
  public static final int cast_expanded_controller_text_color = 0x7f06006c;
  public static final int cast_intro_overlay_background_color = 0x7f06006d;
  public static final int cast_intro_overlay_button_background_color = 0x7f06006e;
  public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 0x7f06006f;
  public static final int cast_libraries_material_featurehighlight_text_body_color = 0x7f060070;
  public static final int cast_libraries_material_featurehighlight_text_header_color = 0x7f060071;
  public static final int cast_mini_controller_loading_indicator_color = 0x7f060072;
  public static final int cast_seekbar_progress_thumb_color = 0x7f060073;
  /**
   * colorPrimary (0x74) comes before its underscore variants, which come before colorTextLight
   * (0x78). The shorter prefix sorts first, and '_' ranks below lowercase but above uppercase, so
   * 'T' precedes nothing here yet follows the '_' names only because 'P' < 'T'.
   */
  public static final int colorPrimary = 0x7f060074;
  public static final int colorPrimary_alpha50 = 0x7f060075;
  public static final int colorPrimary_alpha50_night = 0x7f060076;
  public static final int colorPrimary_night = 0x7f060077;
  public static final int colorTextLight = 0x7f060078;
  /**
   * Names starting with com_ and the next word run from 0x79 to 0x8f. The first 20 share one
   * second word (0x79–0x8c), and the two with other second words follow at 0x8d–0x8f in character
   * order.
   */
  public static final int com_facebook_blue = 0x7f060079;
  public static final int com_facebook_button_background_color = 0x7f06007a;
  public static final int com_facebook_button_background_color_disabled = 0x7f06007b;
  public static final int com_facebook_button_background_color_focused = 0x7f06007c;
  public static final int com_facebook_button_background_color_focused_disabled = 0x7f06007d;
  public static final int com_facebook_button_background_color_pressed = 0x7f06007e;
  public static final int com_facebook_button_background_color_selected = 0x7f06007f;
  public static final int com_facebook_button_border_color_focused = 0x7f060080;
  public static final int com_facebook_button_login_background_color = 0x7f060081;
  public static final int com_facebook_button_login_silver_background_color = 0x7f060082;
  public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f060083;
  public static final int com_facebook_button_send_background_color = 0x7f060084;
  public static final int com_facebook_button_send_background_color_pressed = 0x7f060085;
  public static final int com_facebook_button_text_color = 0x7f060086;
  public static final int com_facebook_device_auth_text = 0x7f060087;
  public static final int com_facebook_likeboxcountview_border_color = 0x7f060088;
  public static final int com_facebook_likeboxcountview_text_color = 0x7f060089;
  public static final int com_facebook_likeview_text_color = 0x7f06008a;
  public static final int com_facebook_messenger_blue = 0x7f06008b;
  public static final int com_facebook_send_button_text_color = 0x7f06008c;
  public static final int com_smart_login_code = 0x7f06008d;
  public static final int com_ycuwq_datepicker_divider = 0x7f06008e;
  public static final int com_ycuwq_datepicker_selectedTextColor = 0x7f06008f;
  /**
   * The common_ sign-in entries fill 0x90 through 0x9a, 11 entries. The dark set of five comes
   * before the light set of five, and the single tint entry closes the run because "t" follows
   * "l".
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060090;
  public static final int common_google_signin_btn_text_dark_default = 0x7f060091;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060092;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f060093;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060094;
  public static final int common_google_signin_btn_text_light = 0x7f060095;
  public static final int common_google_signin_btn_text_light_default = 0x7f060096;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f060097;
  public static final int common_google_signin_btn_text_light_focused = 0x7f060098;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f060099;
  public static final int common_google_signin_btn_tint = 0x7f06009a;
  /**
   * Entries starting with design_ run 0x9b–0xa7. Inside them, the fab shadow and stroke names sort
   * by their full suffix, so stroke_end_* (0xa2, 0xa3) precedes stroke_top_* (0xa4, 0xa5).
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06009b;
  public static final int design_default_color_primary = 0x7f06009c;
  public static final int design_default_color_primary_dark = 0x7f06009d;
  public static final int design_error = 0x7f06009e;
  public static final int design_fab_shadow_end_color = 0x7f06009f;
  public static final int design_fab_shadow_mid_color = 0x7f0600a0;
  public static final int design_fab_shadow_start_color = 0x7f0600a1;
  public static final int design_fab_stroke_end_inner_color = 0x7f0600a2;
  public static final int design_fab_stroke_end_outer_color = 0x7f0600a3;
  public static final int design_fab_stroke_top_inner_color = 0x7f0600a4;
  public static final int design_fab_stroke_top_outer_color = 0x7f0600a5;
  public static final int design_snackbar_background_color = 0x7f0600a6;
  public static final int design_tint_password_toggle = 0x7f0600a7;
  public static final int dim_foreground_disabled_material_dark = 0x7f0600a8;
  public static final int dim_foreground_disabled_material_light = 0x7f0600a9;
  public static final int dim_foreground_material_dark = 0x7f0600aa;
  public static final int dim_foreground_material_light = 0x7f0600ab;
  /**
   * divider_bg2 (0xad) sits ahead of divider_bg_night (0xb1) because '2' and '3' sort before '_'.
   * The base name divider_bg and its night twin are separated by four entries, not adjacent.
   */
  public static final int divider_bg = 0x7f0600ac;
  public static final int divider_bg2 = 0x7f0600ad;
  public static final int divider_bg2_night = 0x7f0600ae;
  public static final int divider_bg3 = 0x7f0600af;
  public static final int divider_bg3_night = 0x7f0600b0;
  public static final int divider_bg_night = 0x7f0600b1;
  public static final int divider_line = 0x7f0600b2;
  public static final int divider_line_night = 0x7f0600b3;
  public static final int divider_line_true = 0x7f0600b4;
  public static final int divider_white_33 = 0x7f0600b5;
  public static final int divider_white_33_night = 0x7f0600b6;
  /**
   * Three entries starting with dkplayer_ take 0xb7–0xb9. theme_color_translucent follows
   * theme_color because a name always sorts right after any name that is its exact prefix.
   */
  public static final int dkplayer_background_color = 0x7f0600b7;
  public static final int dkplayer_theme_color = 0x7f0600b8;
  public static final int dkplayer_theme_color_translucent = 0x7f0600b9;
  /**
   * Entries starting with dracula_ span 0xba–0xd0, 23 entries. Their suffixes match the zhihu_
   * block further down except for one name that block has and this one lacks.
   */
  public static final int dracula_album_dropdown_count_text = 0x7f0600ba;
  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600bb;
  public static final int dracula_album_dropdown_title_text = 0x7f0600bc;
  public static final int dracula_album_empty_view = 0x7f0600bd;
  public static final int dracula_album_popup_bg = 0x7f0600be;
  public static final int dracula_bottom_toolbar_apply = 0x7f0600bf;
  public static final int dracula_bottom_toolbar_apply_text = 0x7f0600c0;
  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600c1;
  public static final int dracula_bottom_toolbar_bg = 0x7f0600c2;
  public static final int dracula_bottom_toolbar_preview = 0x7f0600c3;
  public static final int dracula_bottom_toolbar_preview_text = 0x7f0600c4;
  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600c5;
  public static final int dracula_capture = 0x7f0600c6;
  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600c7;
  public static final int dracula_item_checkCircle_borderColor = 0x7f0600c8;
  public static final int dracula_item_placeholder = 0x7f0600c9;
  public static final int dracula_page_bg = 0x7f0600ca;
  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600cb;
  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600cc;
  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600cd;
  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600ce;
  public static final int dracula_primary = 0x7f0600cf;
  public static final int dracula_primary_dark = 0x7f0600d0;
  /**
   * The numbered effct_id_ names are sorted as text, not as numbers. effct_id_19 gets 0xdc and
   * effct_id_2 gets 0xdd, so the index cannot be computed from the trailing number. The 22 entries
   * span 0xd1–0xe6.
   */
  public static final int effct_id_0 = 0x7f0600d1;
  public static final int effct_id_1 = 0x7f0600d2;
  public static final int effct_id_10 = 0x7f0600d3;
  public static final int effct_id_11 = 0x7f0600d4;
  public static final int effct_id_12 = 0x7f0600d5;
  public static final int effct_id_13 = 0x7f0600d6;
  public static final int effct_id_14 = 0x7f0600d7;
  public static final int effct_id_15 = 0x7f0600d8;
  public static final int effct_id_16 = 0x7f0600d9;
  public static final int effct_id_17 = 0x7f0600da;
  public static final int effct_id_18 = 0x7f0600db;
  public static final int effct_id_19 = 0x7f0600dc;
  /**
   * effct_id_2 lands at 0xdd, after effct_id_19 (0xdc) and before effct_id_20 (0xde). Code that
   * needs the numeric order must map names explicitly rather than add an offset to 0x7f0600d1.
   */
  public static final int effct_id_2 = 0x7f0600dd;
  public static final int effct_id_20 = 0x7f0600de;
  public static final int effct_id_21 = 0x7f0600df;
  /**
   * From effct_id_3 (0xe0) to effct_id_9 (0xe6) the suffixes are single digits, so text order and
   * numeric order agree again for this stretch.
   */
  public static final int effct_id_3 = 0x7f0600e0;
  public static final int effct_id_4 = 0x7f0600e1;
  public static final int effct_id_5 = 0x7f0600e2;
  public static final int effct_id_6 = 0x7f0600e3;
  public static final int effct_id_7 = 0x7f0600e4;
  public static final int effct_id_8 = 0x7f0600e5;
  public static final int effct_id_9 = 0x7f0600e6;
  public static final int error_color_material_dark = 0x7f0600e7;
  public static final int error_color_material_light = 0x7f0600e8;
  public static final int esport_agenda_calendar_red_dot = 0x7f0600e9;
  public static final int esport_agenda_calendar_week_bg = 0x7f0600ea;
  public static final int esport_team_info_award_bg = 0x7f0600eb;
  public static final int esport_team_info_live = 0x7f0600ec;
  public static final int foreground_material_dark = 0x7f0600ed;
  public static final int foreground_material_light = 0x7f0600ee;
  /**
   * gold, gold2 and gold3 take 0xef–0xf1. The bare name comes first because it is a prefix of the
   * other two.
   */
  public static final int gold = 0x7f0600ef;
  public static final int gold2 = 0x7f0600f0;
  public static final int gold3 = 0x7f0600f1;
  /**
   * Entries starting with gph_ span 0xf2–0x108, 23 entries. Dark/light pairs stay adjacent because
   * each pair differs only in its last word.
   */
  public static final int gph_active_text_color_dark = 0x7f0600f2;
  public static final int gph_active_text_color_light = 0x7f0600f3;
  public static final int gph_background_dark = 0x7f0600f4;
  public static final int gph_background_light = 0x7f0600f5;
  public static final int gph_blurred_search_bar_background_dark = 0x7f0600f6;
  public static final int gph_blurred_search_bar_background_light = 0x7f0600f7;
  public static final int gph_channel_color_dark = 0x7f0600f8;
  public static final int gph_channel_color_light = 0x7f0600f9;
  public static final int gph_dark_grey = 0x7f0600fa;
  public static final int gph_dark_red = 0x7f0600fb;
  public static final int gph_gif_details_progress_bar_bg = 0x7f0600fc;
  public static final int gph_handle_bar_dark = 0x7f0600fd;
  public static final int gph_handle_bar_light = 0x7f0600fe;
  public static final int gph_purple_btn = 0x7f0600ff;
  public static final int gph_purple_btn_selected = 0x7f060100;
  public static final int gph_search_bar_background_dark = 0x7f060101;
  public static final int gph_search_bar_background_light = 0x7f060102;
  public static final int gph_search_query_dark = 0x7f060103;
  public static final int gph_search_query_light = 0x7f060104;
  public static final int gph_text_color_dark = 0x7f060105;
  public static final int gph_text_color_light = 0x7f060106;
  public static final int gph_transparent = 0x7f060107;
  public static final int gph_white = 0x7f060108;
  /**
   * grayF0F1 (0x10a) precedes grayF1 (0x10b) because the fifth character '0' sorts before '1',
   * even though the second name is shorter.
   */
  public static final int grayCD = 0x7f060109;
  public static final int grayF0F1 = 0x7f06010a;
  public static final int grayF1 = 0x7f06010b;
  public static final int grayF2 = 0x7f06010c;
  /**
   * Names starting with hero_ run 0x10d–0x11e. For gradient pairs, "end" sorts before "start", so
   * each _end entry carries the lower index of its pair.
   */
  public static final int hero_blue_end = 0x7f06010d;
  public static final int hero_blue_start = 0x7f06010e;
  public static final int hero_detail_ability_end = 0x7f06010f;
  public static final int hero_detail_ability_start = 0x7f060110;
  public static final int hero_detail_base_info_bg_end = 0x7f060111;
  public static final int hero_detail_base_info_bg_start = 0x7f060112;
  public static final int hero_detail_toolbar_end = 0x7f060113;
  public static final int hero_detail_toolbar_start = 0x7f060114;
  public static final int hero_name_gradient_end = 0x7f060115;
  public static final int hero_rank_top_end = 0x7f060116;
  public static final int hero_rank_top_start = 0x7f060117;
  public static final int hero_skin_bg = 0x7f060118;
  /**
   * Six type-color entries, 0x119 to 0x11e, sorted by their last word: assassin, fighter, mage,
   * marksman, support, tank.
   */
  public static final int hero_type_color_assassin = 0x7f060119;
  public static final int hero_type_color_fighter = 0x7f06011a;
  public static final int hero_type_color_mage = 0x7f06011b;
  public static final int hero_type_color_marksman = 0x7f06011c;
  public static final int hero_type_color_support = 0x7f06011d;
  public static final int hero_type_color_tank = 0x7f06011e;
  public static final int highlighted_text_material_dark = 0x7f06011f;
  public static final int highlighted_text_material_light = 0x7f060120;
  /**
   * The im_dialog entries take 0x121–0x125. divider_v has no _night twin here, so it closes the
   * group alone at 0x125.
   */
  public static final int im_dialog_blue = 0x7f060121;
  public static final int im_dialog_blue_night = 0x7f060122;
  public static final int im_dialog_divider_h = 0x7f060123;
  public static final int im_dialog_divider_h_night = 0x7f060124;
  public static final int im_dialog_divider_v = 0x7f060125;
  public static final int input_bg = 0x7f060126;
  public static final int input_panel_bg = 0x7f060127;
  public static final int input_panel_bg_night = 0x7f060128;
  /**
   * library_hero_divider_center (0x12b) sorts ahead of _end and _start. The three divider stops
   * are therefore in alphabetical order, not left-to-right order.
   */
  public static final int library_hero_card_end = 0x7f060129;
  public static final int library_hero_card_start = 0x7f06012a;
  public static final int library_hero_divider_center = 0x7f06012b;
  public static final int library_hero_divider_end = 0x7f06012c;
  public static final int library_hero_divider_start = 0x7f06012d;
  /**
   * Two pressed/selected pairs with _night twins occupy 0x12e–0x131. "pressed" sorts before
   * "selected", so both pressed entries come first.
   */
  public static final int list_item_pressed = 0x7f06012e;
  public static final int list_item_pressed_night = 0x7f06012f;
  public static final int list_item_selected = 0x7f060130;
  public static final int list_item_selected_night = 0x7f060131;
  public static final int mainBg = 0x7f060132;
  public static final int mainBg_night = 0x7f060133;
  /**
   * Material greys sort by text. material_grey_50 (0x13b) lands between _300 (0x13a) and _600
   * (0x13c), and _850 follows _800.
   */
  public static final int material_blue_grey_800 = 0x7f060134;
  public static final int material_blue_grey_900 = 0x7f060135;
  public static final int material_blue_grey_950 = 0x7f060136;
  public static final int material_deep_teal_200 = 0x7f060137;
  public static final int material_deep_teal_500 = 0x7f060138;
  public static final int material_grey_100 = 0x7f060139;
  public static final int material_grey_300 = 0x7f06013a;
  public static final int material_grey_50 = 0x7f06013b;
  public static final int material_grey_600 = 0x7f06013c;
  public static final int material_grey_800 = 0x7f06013d;
  public static final int material_grey_850 = 0x7f06013e;
  public static final int material_grey_900 = 0x7f06013f;
  /**
   * Entries starting with mtrl_ fill 0x140 through 0x159, 26 consecutive indices. Within them,
   * btn_ names precede chip_ names, which precede fab_, scrim_, tabs_, text_ and textinput_.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060140;
  public static final int mtrl_bottom_nav_item_tint = 0x7f060141;
  public static final int mtrl_btn_bg_color_disabled = 0x7f060142;
  public static final int mtrl_btn_bg_color_selector = 0x7f060143;
  public static final int mtrl_btn_ripple_color = 0x7f060144;
  public static final int mtrl_btn_stroke_color_selector = 0x7f060145;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060146;
  public static final int mtrl_btn_text_color_disabled = 0x7f060147;
  public static final int mtrl_btn_text_color_selector = 0x7f060148;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060149;
  public static final int mtrl_chip_background_color = 0x7f06014a;
  public static final int mtrl_chip_close_icon_tint = 0x7f06014b;
  public static final int mtrl_chip_ripple_color = 0x7f06014c;
  public static final int mtrl_chip_text_color = 0x7f06014d;
  public static final int mtrl_fab_ripple_color = 0x7f06014e;
  public static final int mtrl_scrim_color = 0x7f06014f;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060150;
  public static final int mtrl_tabs_icon_color_selector = 0x7f060151;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060152;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060153;
  public static final int mtrl_tabs_ripple_color = 0x7f060154;
  public static final int mtrl_text_btn_text_color_selector = 0x7f060155;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060156;
  public static final int mtrl_textinput_disabled_color = 0x7f060157;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060158;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060159;
  public static final int notice_item_bg = 0x7f06015a;
  public static final int notice_item_bg_night = 0x7f06015b;
  public static final int notification_action_color_filter = 0x7f06015c;
  public static final int notification_icon_bg_color = 0x7f06015d;
  public static final int notification_material_background_media_default_color = 0x7f06015e;
  /**
   * piechart_hole (0x15f) and its night twin (0x160) follow the three notification entries.
   * preview_ entries come next because 'i' sorts before 'r'.
   */
  public static final int piechart_hole = 0x7f06015f;
  public static final int piechart_hole_night = 0x7f060160;
  public static final int preview_bottom_size = 0x7f060161;
  public static final int preview_bottom_toolbar_bg = 0x7f060162;
  /**
   * The material primary and text entries from 0x163 to 0x16a alternate dark then light within
   * each name. This keeps eight names in four adjacent pairs.
   */
  public static final int primary_dark_material_dark = 0x7f060163;
  public static final int primary_dark_material_light = 0x7f060164;
  public static final int primary_material_dark = 0x7f060165;
  public static final int primary_material_light = 0x7f060166;
  public static final int primary_text_default_material_dark = 0x7f060167;
  public static final int primary_text_default_material_light = 0x7f060168;
  public static final int primary_text_disabled_material_dark = 0x7f060169;
  public static final int primary_text_disabled_material_light = 0x7f06016a;
  public static final int progress_color_bg = 0x7f06016b;
  public static final int progress_color_pro = 0x7f06016c;
  /**
   * red (0x16d), red2 (0x16e), red2_night (0x16f), red_night (0x170). The digit 2 sorts before
   * '_', so red and red_night are split by the red2 pair.
   */
  public static final int red = 0x7f06016d;
  public static final int red2 = 0x7f06016e;
  public static final int red2_night = 0x7f06016f;
  public static final int red_night = 0x7f060170;
  public static final int ripple_material_dark = 0x7f060171;
  public static final int ripple_material_light = 0x7f060172;
  /**
   * The five scan entries take 0x173–0x177. The two scan_result names follow scan_mask because "m"
   * sorts before "r".
   */
  public static final int scan_dot = 0x7f060173;
  public static final int scan_laser = 0x7f060174;
  public static final int scan_mask = 0x7f060175;
  public static final int scan_result_dots = 0x7f060176;
  public static final int scan_result_view = 0x7f060177;
  public static final int secondary_text_default_material_dark = 0x7f060178;
  public static final int secondary_text_default_material_light = 0x7f060179;
  public static final int secondary_text_disabled_material_dark = 0x7f06017a;
  public static final int secondary_text_disabled_material_light = 0x7f06017b;
  /**
   * Nine selector_txt entries span 0x17c–0x184. selector_txt_tab_night (0x183) comes after
   * selector_txt_tab_hero_base_info because "h" sorts before "n", so this _night entry is not next
   * to its base name.
   */
  public static final int selector_txt = 0x7f06017c;
  public static final int selector_txt_analysis_rb = 0x7f06017d;
  public static final int selector_txt_tab = 0x7f06017e;
  public static final int selector_txt_tab_black33 = 0x7f06017f;
  public static final int selector_txt_tab_c666 = 0x7f060180;
  public static final int selector_txt_tab_c666_night = 0x7f060181;
  public static final int selector_txt_tab_hero_base_info = 0x7f060182;
  public static final int selector_txt_tab_night = 0x7f060183;
  public static final int selector_txt_tab_white = 0x7f060184;
  public static final int skin_bg_empty = 0x7f060185;
  public static final int skin_bg_empty_night = 0x7f060186;
  public static final int status_bar_color = 0x7f060187;
  public static final int switch_thumb_disabled_material_dark = 0x7f060188;
  public static final int switch_thumb_disabled_material_light = 0x7f060189;
  public static final int switch_thumb_material_dark = 0x7f06018a;
  public static final int switch_thumb_material_light = 0x7f06018b;
  public static final int switch_thumb_normal_material_dark = 0x7f06018c;
  public static final int switch_thumb_normal_material_light = 0x7f06018d;
  /**
   * tagColor (0x18e) and tagColor_night (0x18f) sit together. The shorter name comes first because
   * it is a prefix of the longer one.
   */
  public static final int tagColor = 0x7f06018e;
  public static final int tagColor_night = 0x7f06018f;
  public static final int text_selected_cursor_handle = 0x7f060190;
  public static final int text_selected_highlight = 0x7f060191;
  /**
   * Three tool_test_ping entries, 0x192–0x194, ordered green, red, yellow by text. They come
   * before toolbarBG because '_' (0x5F) ranks below 'b' (0x62).
   */
  public static final int tool_test_ping_green = 0x7f060192;
  public static final int tool_test_ping_red = 0x7f060193;
  public static final int tool_test_ping_yellow = 0x7f060194;
  /**
   * toolbarBG (0x195) and its night twin precede toolbar_color_night because uppercase 'B' sorts
   * before '_'. The gradient entries then follow with _end before _start.
   */
  public static final int toolbarBG = 0x7f060195;
  public static final int toolbarBG_night = 0x7f060196;
  public static final int toolbar_color_night = 0x7f060197;
  public static final int toolbar_end = 0x7f060198;
  public static final int toolbar_end_night = 0x7f060199;
  public static final int toolbar_start = 0x7f06019a;
  public static final int toolbar_start_night = 0x7f06019b;
  public static final int tooltip_background_dark = 0x7f06019c;
  public static final int tooltip_background_light = 0x7f06019d;
  public static final int transparent = 0x7f06019e;
  /**
   * The txt_ colors with hex-like suffixes are ordered by character. txt_blue_97 (0x19f) precedes
   * txt_blue_B6 because digits sort before uppercase letters. txt_red falls between the blue and
   * yellow runs.
   */
  public static final int txt_blue_97 = 0x7f06019f;
  public static final int txt_blue_B6 = 0x7f0601a0;
  public static final int txt_blue_E8 = 0x7f0601a1;
  public static final int txt_blue_ED = 0x7f0601a2;
  public static final int txt_red = 0x7f0601a3;
  public static final int txt_yellow_16 = 0x7f0601a4;
  public static final int txt_yellow_32 = 0x7f0601a5;
  public static final int txt_yellow_40 = 0x7f0601a6;
  public static final int txt_yellow_F8 = 0x7f0601a7;
  public static final int txt_yellow_FE = 0x7f0601a8;
  /**
   * Entries starting with ucrop_ run 0x1a9–0x1c1, 25 entries. ucrop_scale_text_view_selector ends
   * the run because "s" sorts after "c" in ucrop_color_.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f0601a9;
  public static final int ucrop_color_active_controls_color = 0x7f0601aa;
  public static final int ucrop_color_black = 0x7f0601ab;
  public static final int ucrop_color_blaze_orange = 0x7f0601ac;
  public static final int ucrop_color_crop_background = 0x7f0601ad;
  public static final int ucrop_color_default_crop_frame = 0x7f0601ae;
  public static final int ucrop_color_default_crop_grid = 0x7f0601af;
  public static final int ucrop_color_default_dimmed = 0x7f0601b0;
  public static final int ucrop_color_default_logo = 0x7f0601b1;
  public static final int ucrop_color_ebony_clay = 0x7f0601b2;
  public static final int ucrop_color_heather = 0x7f0601b3;
  public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601b4;
  public static final int ucrop_color_inactive_controls_color = 0x7f0601b5;
  public static final int ucrop_color_progress_wheel_line = 0x7f0601b6;
  public static final int ucrop_color_statusbar = 0x7f0601b7;
  public static final int ucrop_color_toolbar = 0x7f0601b8;
  public static final int ucrop_color_toolbar_widget = 0x7f0601b9;
  public static final int ucrop_color_white = 0x7f0601ba;
  public static final int ucrop_color_widget = 0x7f0601bb;
  public static final int ucrop_color_widget_active = 0x7f0601bc;
  public static final int ucrop_color_widget_background = 0x7f0601bd;
  public static final int ucrop_color_widget_rotate_angle = 0x7f0601be;
  public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601bf;
  public static final int ucrop_color_widget_text = 0x7f0601c0;
  public static final int ucrop_scale_text_view_selector = 0x7f0601c1;
  /**
   * The wallpaper gradient pair takes 0x1c2–0x1c3, with _end before _start as elsewhere in this
   * class.
   */
  public static final int wallpaper_bottom_end = 0x7f0601c2;
  public static final int wallpaper_bottom_start = 0x7f0601c3;
  /**
   * white (0x1c4) precedes white0_night, white10, white50 and so on. Any digit sorts before '_',
   * so every white-plus-number name comes before white_night at 0x1cd.
   */
  public static final int white = 0x7f0601c4;
  public static final int white0_night = 0x7f0601c5;
  public static final int white10 = 0x7f0601c6;
  public static final int white10_night = 0x7f0601c7;
  public static final int white50 = 0x7f0601c8;
  public static final int white80 = 0x7f0601c9;
  public static final int white90 = 0x7f0601ca;
  public static final int white90_night = 0x7f0601cb;
  /**
   * white90_true (0x1cc) lands between white90_night and white_night. Variant suffixes group under
   * their numeric stem before the next stem begins.
   */
  public static final int white90_true = 0x7f0601cc;
  public static final int white_night = 0x7f0601cd;
  public static final int white_title = 0x7f0601ce;
  public static final int white_title_night = 0x7f0601cf;
  public static final int white_true = 0x7f0601d0;
  /**
   * Four entries starting with x_recycler_ at 0x1d1–0x1d4. The three numbered loading colors have
   * single-digit suffixes, so their text order matches their numbers.
   */
  public static final int x_recycler_color_loading_color1 = 0x7f0601d1;
  public static final int x_recycler_color_loading_color2 = 0x7f0601d2;
  public static final int x_recycler_color_loading_color3 = 0x7f0601d3;
  public static final int x_recycler_color_text_gray = 0x7f0601d4;
  /**
   * yellow_03, yellow_34 and yellow_54 take 0x1d5–0x1d7 in character order. They come right before
   * the zhihu_ block that closes the table.
   */
  public static final int yellow_03 = 0x7f0601d5;
  public static final int yellow_34 = 0x7f0601d6;
  public static final int yellow_54 = 0x7f0601d7;
  /**
   * Entries starting with zhihu_ span 0x1d8–0x1ef, 24 entries. That is one more than the dracula_
   * block because zhihu_check_original_radio_disable (0x1e5) has no dracula_ counterpart.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f0601d8;
  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0601d9;
  public static final int zhihu_album_dropdown_title_text = 0x7f0601da;
  public static final int zhihu_album_empty_view = 0x7f0601db;
  public static final int zhihu_album_popup_bg = 0x7f0601dc;
  public static final int zhihu_bottom_toolbar_apply = 0x7f0601dd;
  public static final int zhihu_bottom_toolbar_apply_text = 0x7f0601de;
  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0601df;
  public static final int zhihu_bottom_toolbar_bg = 0x7f0601e0;
  public static final int zhihu_bottom_toolbar_preview = 0x7f0601e1;
  public static final int zhihu_bottom_toolbar_preview_text = 0x7f0601e2;
  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0601e3;
  public static final int zhihu_capture = 0x7f0601e4;
  /**
   * The extra entry takes 0x1e5, so every later zhihu_ index sits one higher than the matching
   * dracula_ offset. For example, zhihu_primary is 0x1ee, while dracula_primary at 0xcf is 0x16
   * into its block, against 0x17 into this one.
   */
  public static final int zhihu_check_original_radio_disable = 0x7f0601e5;
  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0601e6;
  public static final int zhihu_item_checkCircle_borderColor = 0x7f0601e7;
  public static final int zhihu_item_placeholder = 0x7f0601e8;
  public static final int zhihu_page_bg = 0x7f0601e9;
  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0601ea;
  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0601eb;
  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0601ec;
  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0601ed;
  public static final int zhihu_primary = 0x7f0601ee;
  /**
   * Last entry: 0x1ef = 495, so indices 0 through 495 cover the 496 fields with no gaps. Since the
   * index follows name order, inserting a new name mid-table would move every later name's value
   * by one.
   */
  public static final int zhihu_primary_dark = 0x7f0601ef;

  /**
   * Private and empty, so no instance of the class can exist and every member is reached
   * statically.
   */
  private R$color() {}
}
