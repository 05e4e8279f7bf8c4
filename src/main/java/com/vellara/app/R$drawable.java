/*
 * Maps each drawable name of the com.vellara.app package to a fixed int resource id, one public
 * static final int per name, for Android calls that take a drawable resource id. Each value packs
 * three parts: the package byte 0x7f in bits 24 to 31, the type byte 0x08 in bits 16 to 23, and an
 * entry index in the low 16 bits. All 1688 constants share the prefix 0x7f08, and their entry
 * indexes run from 0x0007 to 0x069e. The fields are listed in ASCII order of their names, and the
 * entry index rises by one from each field to the next, so an id follows from a name's sort
 * position, not from any number inside the name. The class has no state and no methods. Every
 * field is a constant variable, so Java copies its value into each class that reads it, and a
 * changed value reaches those classes only when they are recompiled.
 */
package com.vellara.app;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; callers read the fields statically, for example R$drawable.bg_login. To split an
 * id, take id >>> 24 for the package byte, (id >> 16) & 0xff for the type byte and id & 0xffff for
 * the entry. Worked on 0x7f0800cf, this gives 0x7f, 0x08 and 0xcf = 207.
 */
public final class R$drawable {
  /**
   * Lowest id in the class: 0x7f080007 is 2131230720 + 7 = 2131230727 in decimal, so a log line
   * printing that decimal value refers to this constant. The name sorts ahead of all the ab_ and
   * abc_ names because '_' is 0x5F in ASCII, below 'a' at 0x61.
   */
  public static final int _xpopup_round3_bg = 0x7f080007;

  /**
   * The name shares the prefix _xpopup_round3_ with the constant above it; at the next character
   * 'b' (0x62) sorts below 'd' (0x64), so _bg comes first and this _dark_bg constant takes the
   * next entry, 8.
   */
  public static final int _xpopup_round3_dark_bg = 0x7f080008;

  /**
   * Entry 9. At the eighth character 's' sorts above 'r', so this name follows both round3 names;
   * it is the last of the three names that begin with an underscore.
   */
  public static final int _xpopup_shadow = 0x7f080009;

  /**
   * Starts the ab_ names, which sit at entries 0x0a to 0x18 (10 to 24). They precede the abc_
   * names because after "ab" the next character '_' (0x5F) is lower than 'c' (0x63).
   */
  public static final int ab_bg_progress_loading = 0x7f08000a;

  /**
   * The shorter name ab_bg_progress_loading is a prefix of this one and therefore sorts first.
   * Adding "_net" moves this constant to the very next entry, 0x0b = 11, one above its shorter
   * neighbour.
   */
  public static final int ab_bg_progress_loading_net = 0x7f08000b;

  public static final int ab_btn_black_shape = 0x7f08000c;

  public static final int ab_btn_blue_shape = 0x7f08000d;

  public static final int ab_btn_red_shape = 0x7f08000e;

  public static final int ab_btn_white_shape = 0x7f08000f;

  /**
   * The low half 0x0010 is 16. The high half 0x7f08 is the same for every field here, so any two
   * of these ids differ only in the entry half, and a plain int comparison orders them the same
   * way as their names.
   */
  public static final int ab_gantanhao = 0x7f080010;

  /**
   * ab_loading (0x11) sorts before ab_loading_err (0x12) and ab_loading_net (0x13) because a name
   * that is a prefix of another comes first; "err" sorts before "net" since 'e' < 'n'.
   */
  public static final int ab_loading = 0x7f080011;

  public static final int ab_loading_err = 0x7f080012;

  public static final int ab_loading_net = 0x7f080013;

  public static final int ab_net_progress_loading = 0x7f080014;

  public static final int ab_op_list_ltem_bg = 0x7f080015;

  public static final int ab_progress_loading = 0x7f080016;

  public static final int ab_progress_loading_shape = 0x7f080017;

  /**
   * ab_shadow_line is entry 0x18 = 24, the last of the ab_ run. The next constant starts the abc_
   * names at 0x19.
   */
  public static final int ab_shadow_line = 0x7f080018;

  /**
   * First abc_ constant, at entry 0x19 = 25. The abc_ run ends with abc_vector_test at 0x6e = 110,
   * so it holds 0x6e - 0x19 + 1 = 86 constants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080019;

  /**
   * abc_action_bar_item_background_material (0x1a) follows abc_ab_share_pack_mtrl_alpha because at
   * the fifth character 'c' (0x63) is above 'b' (0x62).
   */
  public static final int abc_action_bar_item_background_material = 0x7f08001a;

  public static final int abc_btn_borderless_material = 0x7f08001b;

  public static final int abc_btn_check_material = 0x7f08001c;

  public static final int abc_btn_check_material_anim = 0x7f08001d;

  /**
   * The suffixes _000 and _015 are zero-padded to the same width, so text order matches numeric
   * order: _000 is 0x1e and _015 is 0x1f. This holds only because the widths are equal.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001f;

  /**
   * abc_btn_colored_material (0x20) comes after the four abc_btn_check names because 'o' sorts
   * above 'h' at the ninth character.
   */
  public static final int abc_btn_colored_material = 0x7f080020;

  public static final int abc_btn_default_mtrl_shape = 0x7f080021;

  public static final int abc_btn_radio_material = 0x7f080022;

  public static final int abc_btn_radio_material_anim = 0x7f080023;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080024;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080025;

  /**
   * The switch suffixes 00001 and 00012 are both five digits wide, so 00001 gets 0x26 and 00012
   * gets 0x27, the same order a numeric sort would give.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080026;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080027;

  public static final int abc_cab_background_internal_bg = 0x7f080028;

  public static final int abc_cab_background_top_material = 0x7f080029;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08002a;

  public static final int abc_control_background_material = 0x7f08002b;

  public static final int abc_dialog_material_background = 0x7f08002c;

  public static final int abc_edit_text_material = 0x7f08002d;

  public static final int abc_ic_ab_back_material = 0x7f08002e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002f;

  public static final int abc_ic_clear_material = 0x7f080030;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_go_search_api_material = 0x7f080032;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080033;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080034;

  public static final int abc_ic_menu_overflow_material = 0x7f080035;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080036;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080037;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080038;

  public static final int abc_ic_search_api_material = 0x7f080039;

  /**
   * The star icons take six adjacent entries, 0x3a to 0x3f. star_black_* sorts before star_half_*
   * because 'b' < 'h', and within each group 16dp, 36dp and 48dp follow digit order since all
   * three sizes are two digits wide.
   */
  public static final int abc_ic_star_black_16dp = 0x7f08003a;

  public static final int abc_ic_star_black_36dp = 0x7f08003b;

  public static final int abc_ic_star_black_48dp = 0x7f08003c;

  public static final int abc_ic_star_half_black_16dp = 0x7f08003d;

  public static final int abc_ic_star_half_black_36dp = 0x7f08003e;

  public static final int abc_ic_star_half_black_48dp = 0x7f08003f;

  public static final int abc_ic_voice_search_api_material = 0x7f080040;

  /**
   * The _holo_dark variant sorts before _holo_light ('d' < 'l'), so the pair sits at 0x41 and
   * 0x42. The same dark-then-light order repeats through the list_pressed, list_selector and
   * text_select_handle names below.
   */
  public static final int abc_item_background_holo_dark = 0x7f080041;

  public static final int abc_item_background_holo_light = 0x7f080042;

  public static final int abc_list_divider_material = 0x7f080043;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080044;

  public static final int abc_list_focused_holo = 0x7f080045;

  public static final int abc_list_longpressed_holo = 0x7f080046;

  public static final int abc_list_pressed_holo_dark = 0x7f080047;

  public static final int abc_list_pressed_holo_light = 0x7f080048;

  /**
   * The two transition names are long but sort by the same rule: they share the prefix
   * abc_list_selector_background_transition_holo_ and split only at dark (0x49) versus light
   * (0x4a).
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080049;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08004a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08004b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08004c;

  public static final int abc_list_selector_holo_dark = 0x7f08004d;

  public static final int abc_list_selector_holo_light = 0x7f08004e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004f;

  public static final int abc_popup_background_mtrl_mult = 0x7f080050;

  public static final int abc_ratingbar_indicator_material = 0x7f080051;

  public static final int abc_ratingbar_material = 0x7f080052;

  public static final int abc_ratingbar_small_material = 0x7f080053;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080054;

  /**
   * The zero-padded suffixes _000 and _005 keep numeric and text order the same, giving 0x55 and
   * then 0x56.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080055;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080056;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080057;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080058;

  public static final int abc_seekbar_thumb_material = 0x7f080059;

  public static final int abc_seekbar_tick_mark_material = 0x7f08005a;

  public static final int abc_seekbar_track_material = 0x7f08005b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08005c;

  public static final int abc_spinner_textfield_background_material = 0x7f08005d;

  public static final int abc_switch_thumb_material = 0x7f08005e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08005f;

  public static final int abc_tab_indicator_material = 0x7f080060;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080061;

  public static final int abc_text_cursor_material = 0x7f080062;

  /**
   * left, middle and right each have _dark and _light variants, giving six entries 0x63 to 0x68 in
   * the order left_dark, left_light, middle_dark, middle_light, right_dark, right_light.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080063;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080064;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080065;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080066;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080067;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080068;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080069;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08006a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08006b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08006c;

  public static final int abc_textfield_search_material = 0x7f08006d;

  /**
   * Last abc_ name, at entry 0x6e = 110. Nothing in this class ties the id to what the name says;
   * only its sort position fixes the value.
   */
  public static final int abc_vector_test = 0x7f08006e;

  /**
   * ad_logo (0x6f = 111) follows all abc_ names because at the second character 'd' (0x64) sorts
   * above 'b' (0x62).
   */
  public static final int ad_logo = 0x7f08006f;

  /**
   * The aihelp_ names take 0x70 to 0x73 (112 to 115) in the order clear, close, reddot_alert,
   * search. clear comes before close because 'l' < 'o'.
   */
  public static final int aihelp_clear = 0x7f080070;

  public static final int aihelp_close = 0x7f080071;

  public static final int aihelp_reddot_alert = 0x7f080072;

  public static final int aihelp_search = 0x7f080073;

  /**
   * amin_pgbar (0x74) sorts after aihelp_ because 'm' > 'i' at the second character, and before
   * animation_list_praise (0x75) because 'i' < 'n' at the third.
   */
  public static final int amin_pgbar = 0x7f080074;

  public static final int animation_list_praise = 0x7f080075;

  /**
   * avd_hide_password (0x76) and avd_show_password (0x77) differ at the fifth character, and 'h' <
   * 's' puts hide first.
   */
  public static final int avd_hide_password = 0x7f080076;

  public static final int avd_show_password = 0x7f080077;

  /**
   * The ayp_ names fill entries 0x78 to 0x81 (120 to 129), ten constants. They follow avd_ because
   * 'y' > 'v' at the second character.
   */
  public static final int ayp_background_item_selected = 0x7f080078;

  public static final int ayp_drop_shadow_bottom = 0x7f080079;

  public static final int ayp_drop_shadow_top = 0x7f08007a;

  /**
   * ayp_ic_fullscreen_24dp (0x7b) comes before ayp_ic_fullscreen_exit_24dp (0x7c) because at the
   * first differing character '2' (0x32) sorts below 'e'.
   */
  public static final int ayp_ic_fullscreen_24dp = 0x7f08007b;

  public static final int ayp_ic_fullscreen_exit_24dp = 0x7f08007c;

  public static final int ayp_ic_menu_24dp = 0x7f08007d;

  public static final int ayp_ic_pause_36dp = 0x7f08007e;

  public static final int ayp_ic_play_36dp = 0x7f08007f;

  public static final int ayp_ic_youtube_24dp = 0x7f080080;

  public static final int ayp_shape_rounded_corners = 0x7f080081;

  /**
   * backrow_auto_mirrored is entry 0x82 = 130. It sorts before every bg_ name because 'a' < 'g' at
   * the second character.
   */
  public static final int backrow_auto_mirrored = 0x7f080082;

  /**
   * First of the bg_ names, at 0x83 = 131. The run ends at bg_white_round, 0x106 = 262, so it
   * holds 262 - 131 + 1 = 132 constants.
   */
  public static final int bg_act_explore = 0x7f080083;

  public static final int bg_arc = 0x7f080084;

  public static final int bg_avatar = 0x7f080085;

  /**
   * The bg_battle_ names take 0x86 to 0x90. The subgroups follow character order: analysis,
   * daily_hero_*, data_me, header, hero_banner, not_login, static_*.
   */
  public static final int bg_battle_analysis_stats_card = 0x7f080086;

  public static final int bg_battle_daily_hero_center = 0x7f080087;

  public static final int bg_battle_daily_hero_left = 0x7f080088;

  public static final int bg_battle_daily_hero_right = 0x7f080089;

  public static final int bg_battle_data_me = 0x7f08008a;

  public static final int bg_battle_header = 0x7f08008b;

  public static final int bg_battle_hero_banner = 0x7f08008c;

  public static final int bg_battle_not_login = 0x7f08008d;

  public static final int bg_battle_static_big = 0x7f08008e;

  public static final int bg_battle_static_small = 0x7f08008f;

  /**
   * A name with a _night suffix sorts right after its base name, because the base name is its
   * prefix. So bg_battle_static_small is 0x8f and this constant is 0x90; the same adjacency holds
   * for each _night pair in this class.
   */
  public static final int bg_battle_static_small_night = 0x7f080090;

  public static final int bg_black_tip = 0x7f080091;

  public static final int bg_blue_red = 0x7f080092;

  public static final int bg_bottom_btn_normal = 0x7f080093;

  public static final int bg_bottom_btn_pressed = 0x7f080094;

  /**
   * bg_bottom_btn_selector (0x95) follows _normal (0x93) and _pressed (0x94) because 's' sorts
   * above 'n' and 'p'.
   */
  public static final int bg_bottom_btn_selector = 0x7f080095;

  public static final int bg_card_circle = 0x7f080096;

  public static final int bg_character = 0x7f080097;

  public static final int bg_chat_banner = 0x7f080098;

  public static final int bg_chat_banner_night = 0x7f080099;

  public static final int bg_chat_main = 0x7f08009a;

  public static final int bg_chess_home = 0x7f08009b;

  public static final int bg_copper = 0x7f08009c;

  public static final int bg_daily_sign = 0x7f08009d;

  public static final int bg_dash_line = 0x7f08009e;

  public static final int bg_divider_color = 0x7f08009f;

  public static final int bg_divider_color_night = 0x7f0800a0;

  /**
   * bg_emblem_pan (0xa1) and bg_emblem_pan_night (0xa2) come before bg_emblems (0xa3): '_' (0x5F)
   * sorts below 's' (0x73) at the character after "emblem".
   */
  public static final int bg_emblem_pan = 0x7f0800a1;

  public static final int bg_emblem_pan_night = 0x7f0800a2;

  public static final int bg_emblems = 0x7f0800a3;

  public static final int bg_empty = 0x7f0800a4;

  public static final int bg_equip_border_normal = 0x7f0800a5;

  public static final int bg_equip_border_selected = 0x7f0800a6;

  /**
   * The digit suffixes 0 and 1 give 0xa7 and 0xa8, one apart. A single-digit suffix keeps this
   * order only while no two-digit sibling exists.
   */
  public static final int bg_equip_simulator0 = 0x7f0800a7;

  public static final int bg_equip_simulator1 = 0x7f0800a8;

  public static final int bg_escape = 0x7f0800a9;

  public static final int bg_esport_team_info_base_info = 0x7f0800aa;

  public static final int bg_esport_video_data_blue = 0x7f0800ab;

  public static final int bg_esport_video_data_red = 0x7f0800ac;

  public static final int bg_esport_video_prepare = 0x7f0800ad;

  public static final int bg_explore = 0x7f0800ae;

  public static final int bg_favorite_bottom = 0x7f0800af;

  public static final int bg_favorite_one = 0x7f0800b0;

  public static final int bg_favorite_shadow = 0x7f0800b1;

  /**
   * The fb_ group has three names, normal (0xb2), selected (0xb3) and selector (0xb4). "selected"
   * sorts before "selector" because 'e' < 'o' at the seventh letter.
   */
  public static final int bg_fb_login_normal = 0x7f0800b2;

  public static final int bg_fb_login_selected = 0x7f0800b3;

  public static final int bg_fb_selector = 0x7f0800b4;

  public static final int bg_float_block = 0x7f0800b5;

  public static final int bg_float_block_night = 0x7f0800b6;

  public static final int bg_gold = 0x7f0800b7;

  /**
   * The gp_ group repeats the fb_ layout at 0xb8 to 0xba, normal, selected, selector, so the two
   * groups sit six entries apart.
   */
  public static final int bg_gp_login_normal = 0x7f0800b8;

  public static final int bg_gp_login_selected = 0x7f0800b9;

  public static final int bg_gp_selector = 0x7f0800ba;

  public static final int bg_grey_round = 0x7f0800bb;

  public static final int bg_hero_emblem = 0x7f0800bc;

  public static final int bg_hero_equipment = 0x7f0800bd;

  /**
   * The misspelled bg_hero_selecot_border (0xbe) is placed by its spelling: "selecot" sorts before
   * "select_" because 'o' (0x6F) is above '_' but 'c' < 't' at the sixth letter, which decides
   * first.
   */
  public static final int bg_hero_selecot_border = 0x7f0800be;

  public static final int bg_hero_select_default = 0x7f0800bf;

  public static final int bg_hero_skin_border = 0x7f0800c0;

  public static final int bg_highlight = 0x7f0800c1;

  public static final int bg_history_bottom = 0x7f0800c2;

  public static final int bg_icon_hp_rank = 0x7f0800c3;

  public static final int bg_im_friend_bubble = 0x7f0800c4;

  public static final int bg_im_friend_bubble_night = 0x7f0800c5;

  public static final int bg_im_profile_card_rank = 0x7f0800c6;

  public static final int bg_input_view = 0x7f0800c7;

  /**
   * bg_layer_0, _1 and _2 take 0xc8, 0xc9 and 0xca, that is 200, 201 and 202. The entry here is
   * 200 = 0xc8, not 0, so the suffix digit is not the entry.
   */
  public static final int bg_layer_0 = 0x7f0800c8;

  public static final int bg_layer_1 = 0x7f0800c9;

  public static final int bg_layer_2 = 0x7f0800ca;

  public static final int bg_lib_voice_header = 0x7f0800cb;

  public static final int bg_like = 0x7f0800cc;

  public static final int bg_like_night = 0x7f0800cd;

  public static final int bg_like_normal = 0x7f0800ce;

  public static final int bg_login = 0x7f0800cf;

  public static final int bg_main_enter = 0x7f0800d0;

  public static final int bg_main_top = 0x7f0800d1;

  public static final int bg_match_agenda = 0x7f0800d2;

  public static final int bg_match_blue = 0x7f0800d3;

  public static final int bg_match_card = 0x7f0800d4;

  public static final int bg_match_data = 0x7f0800d5;

  public static final int bg_match_rank = 0x7f0800d6;

  public static final int bg_match_red = 0x7f0800d7;

  public static final int bg_matematch = 0x7f0800d8;

  public static final int bg_mc_baike = 0x7f0800d9;

  public static final int bg_mc_baike_night = 0x7f0800da;

  /**
   * bg_mine is 0xdb = 219, then bg_mine0 (0xdc), bg_mine1 (0xdd) and bg_mine_guest (0xde). Digits
   * (0x30 to 0x39) sort below '_' (0x5F), so the numbered names come before _guest.
   */
  public static final int bg_mine = 0x7f0800db;

  public static final int bg_mine0 = 0x7f0800dc;

  public static final int bg_mine1 = 0x7f0800dd;

  public static final int bg_mine_guest = 0x7f0800de;

  public static final int bg_mvp = 0x7f0800df;

  public static final int bg_mydialog = 0x7f0800e0;

  public static final int bg_nav = 0x7f0800e1;

  public static final int bg_no_network = 0x7f0800e2;

  public static final int bg_not_login = 0x7f0800e3;

  /**
   * bg_same_attrs (0xe4) follows bg_not_login (0xe3) because 's' > 'n'. The gap in the alphabet
   * does not leave a gap in ids; entries stay consecutive.
   */
  public static final int bg_same_attrs = 0x7f0800e4;

  public static final int bg_score_rate = 0x7f0800e5;

  public static final int bg_scroll_to_bottom = 0x7f0800e6;

  public static final int bg_scroll_to_bottom_night = 0x7f0800e7;

  public static final int bg_seeking = 0x7f0800e8;

  public static final int bg_seeking_night = 0x7f0800e9;

  /**
   * bg_send_bubble (0xea) sorts after bg_seeking_night (0xe9) because at the fifth character 'n' >
   * 'e'.
   */
  public static final int bg_send_bubble = 0x7f0800ea;

  public static final int bg_shadow_banner = 0x7f0800eb;

  public static final int bg_shadow_comment_item = 0x7f0800ec;

  public static final int bg_share_equip_item = 0x7f0800ed;

  public static final int bg_share_equipment = 0x7f0800ee;

  public static final int bg_side_menu = 0x7f0800ef;

  public static final int bg_silver = 0x7f0800f0;

  public static final int bg_sm_top = 0x7f0800f1;

  public static final int bg_teammate_match = 0x7f0800f2;

  public static final int bg_text_emblem = 0x7f0800f3;

  public static final int bg_text_emblem_night = 0x7f0800f4;

  public static final int bg_tip = 0x7f0800f5;

  public static final int bg_tip_night = 0x7f0800f6;

  public static final int bg_tips_black = 0x7f0800f7;

  public static final int bg_tips_black_night = 0x7f0800f8;

  /**
   * The bg_tool_ names take 0xf9 to 0xfb. bg_tool_test (0xfa) precedes bg_tool_test_bottom (0xfb)
   * by the shorter-prefix-first rule.
   */
  public static final int bg_tool_launch_ml = 0x7f0800f9;

  public static final int bg_tool_test = 0x7f0800fa;

  public static final int bg_tool_test_bottom = 0x7f0800fb;

  public static final int bg_topic_header = 0x7f0800fc;

  public static final int bg_topic_header_night = 0x7f0800fd;

  /**
   * bg_user_home sits at 0xfe = 254, two below the first three-digit entry 0x100, which is
   * bg_video_frame_night. Crossing 0xff does not change the 0x7f08 prefix.
   */
  public static final int bg_user_home = 0x7f0800fe;

  public static final int bg_video_frame = 0x7f0800ff;

  public static final int bg_video_frame_night = 0x7f080100;

  /**
   * bg_video_frame_top (0x101) comes after bg_video_frame_night (0x100) because 't' > 'n'. Its own
   * _night partner follows at 0x102.
   */
  public static final int bg_video_frame_top = 0x7f080101;

  public static final int bg_video_frame_top_night = 0x7f080102;

  public static final int bg_voice_setting = 0x7f080103;

  public static final int bg_voice_setting_night = 0x7f080104;

  public static final int bg_white_corner = 0x7f080105;

  /**
   * Last bg_ name, at entry 0x106 = 262.
   */
  public static final int bg_white_round = 0x7f080106;

  /**
   * bga_sbl_shadow (0x107 = 263) follows every bg_ name because at the third character '_' (0x5F)
   * sorts below 'a' (0x61).
   */
  public static final int bga_sbl_shadow = 0x7f080107;

  /**
   * bitmap_nav_arrow_white_alpha80 is entry 0x108 = 264. The trailing 80 is part of the name only
   * and does not affect the id.
   */
  public static final int bitmap_nav_arrow_white_alpha80 = 0x7f080108;

  /**
   * bot_guide_elva (0x109) follows bitmap_ because 'o' > 'i' at the second character.
   */
  public static final int bot_guide_elva = 0x7f080109;

  /**
   * The btn_checkbox_ names take 0x10a to 0x10d and the btn_radio_ names 0x10e to 0x111, eight
   * entries, each set ordered by its next word: checked before unchecked, off before on.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08010a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08010c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010d;

  public static final int btn_radio_off_mtrl = 0x7f08010e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08010f;

  public static final int btn_radio_on_mtrl = 0x7f080110;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080111;

  /**
   * btn_send_comment (0x112) follows the btn_radio_ names because 's' > 'r'.
   */
  public static final int btn_send_comment = 0x7f080112;

  public static final int button_border = 0x7f080113;

  /**
   * cai_has_clicked (0x114) and card_bg (0x115) split at the third character: 'i' < 'r'.
   */
  public static final int cai_has_clicked = 0x7f080114;

  public static final int card_bg = 0x7f080115;

  /**
   * First of 56 cast_ names, from 0x116 = 278 to cast_skip_ad_label_border at 0x14d = 333; 333 -
   * 278 + 1 = 56.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f080116;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080117;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080118;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f080119;

  public static final int cast_album_art_placeholder = 0x7f08011a;

  public static final int cast_album_art_placeholder_large = 0x7f08011b;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f08011c;

  public static final int cast_expanded_controller_bg_gradient_light = 0x7f08011d;

  public static final int cast_expanded_controller_live_indicator_drawable = 0x7f08011e;

  public static final int cast_expanded_controller_seekbar_thumb = 0x7f08011f;

  public static final int cast_expanded_controller_seekbar_track = 0x7f080120;

  /**
   * The cast_ic_expanded_controller_ icons take 0x121 to 0x129, nine names ordered closed_caption,
   * forward30, mute, pause, play, rewind30, skip_next, skip_previous, stop.
   */
  public static final int cast_ic_expanded_controller_closed_caption = 0x7f080121;

  public static final int cast_ic_expanded_controller_forward30 = 0x7f080122;

  public static final int cast_ic_expanded_controller_mute = 0x7f080123;

  public static final int cast_ic_expanded_controller_pause = 0x7f080124;

  public static final int cast_ic_expanded_controller_play = 0x7f080125;

  public static final int cast_ic_expanded_controller_rewind30 = 0x7f080126;

  public static final int cast_ic_expanded_controller_skip_next = 0x7f080127;

  public static final int cast_ic_expanded_controller_skip_previous = 0x7f080128;

  public static final int cast_ic_expanded_controller_stop = 0x7f080129;

  /**
   * The cast_ic_mini_controller_ icons take 0x12a to 0x135. The _large variants sit just after
   * their base names, for example pause at 0x12d and pause_large at 0x12e.
   */
  public static final int cast_ic_mini_controller_closed_caption = 0x7f08012a;

  public static final int cast_ic_mini_controller_forward30 = 0x7f08012b;

  public static final int cast_ic_mini_controller_mute = 0x7f08012c;

  public static final int cast_ic_mini_controller_pause = 0x7f08012d;

  public static final int cast_ic_mini_controller_pause_large = 0x7f08012e;

  public static final int cast_ic_mini_controller_play = 0x7f08012f;

  public static final int cast_ic_mini_controller_play_large = 0x7f080130;

  public static final int cast_ic_mini_controller_rewind30 = 0x7f080131;

  public static final int cast_ic_mini_controller_skip_next = 0x7f080132;

  public static final int cast_ic_mini_controller_skip_prev = 0x7f080133;

  public static final int cast_ic_mini_controller_stop = 0x7f080134;

  public static final int cast_ic_mini_controller_stop_large = 0x7f080135;

  /**
   * cast_ic_notification_0, _1 and _2 take 0x136 to 0x138 before _connecting (0x139), because
   * digits sort below letters.
   */
  public static final int cast_ic_notification_0 = 0x7f080136;

  public static final int cast_ic_notification_1 = 0x7f080137;

  public static final int cast_ic_notification_2 = 0x7f080138;

  public static final int cast_ic_notification_connecting = 0x7f080139;

  public static final int cast_ic_notification_disconnect = 0x7f08013a;

  /**
   * forward (0x13b), forward10 (0x13c) and forward30 (0x13d) follow the shorter-prefix-then-digit
   * order. The rewind names at 0x141 to 0x143 repeat the same pattern.
   */
  public static final int cast_ic_notification_forward = 0x7f08013b;

  public static final int cast_ic_notification_forward10 = 0x7f08013c;

  public static final int cast_ic_notification_forward30 = 0x7f08013d;

  public static final int cast_ic_notification_on = 0x7f08013e;

  public static final int cast_ic_notification_pause = 0x7f08013f;

  public static final int cast_ic_notification_play = 0x7f080140;

  public static final int cast_ic_notification_rewind = 0x7f080141;

  public static final int cast_ic_notification_rewind10 = 0x7f080142;

  public static final int cast_ic_notification_rewind30 = 0x7f080143;

  public static final int cast_ic_notification_skip_next = 0x7f080144;

  public static final int cast_ic_notification_skip_prev = 0x7f080145;

  public static final int cast_ic_notification_small_icon = 0x7f080146;

  public static final int cast_ic_notification_stop_live_stream = 0x7f080147;

  /**
   * The two stop_circle_filled icons, grey600 (0x148) and white (0x149), differ at the first
   * letter after "filled_": 'g' < 'w'.
   */
  public static final int cast_ic_stop_circle_filled_grey600 = 0x7f080148;

  public static final int cast_ic_stop_circle_filled_white = 0x7f080149;

  public static final int cast_mini_controller_gradient_light = 0x7f08014a;

  public static final int cast_mini_controller_progress_drawable = 0x7f08014b;

  public static final int cast_rounded_corner = 0x7f08014c;

  public static final int cast_skip_ad_label_border = 0x7f08014d;

  /**
   * The chat_bot_ names take seven entries, 0x14e = 334 to 0x154 = 340. chat_bot_ sorts after
   * cast_ because 'h' > 'a' at the second character.
   */
  public static final int chat_bot_addpic = 0x7f08014e;

  public static final int chat_bot_head_faqlist = 0x7f08014f;

  public static final int chat_bot_msg_bg_left = 0x7f080150;

  /**
   * Each message background has a base name and an _ar name, left at 0x150 and left_ar at 0x151,
   * right at 0x152 and right_ar at 0x153. The suffix pushes each one directly after its base.
   */
  public static final int chat_bot_msg_bg_left_ar = 0x7f080151;

  public static final int chat_bot_msg_bg_right = 0x7f080152;

  public static final int chat_bot_msg_bg_right_ar = 0x7f080153;

  public static final int chat_bot_send = 0x7f080154;

  /**
   * check_box (0x155) sorts before checkbox_rank_sort (0x156): at the sixth character '_' (0x5F)
   * is below 'b' (0x62).
   */
  public static final int check_box = 0x7f080155;

  public static final int checkbox_rank_sort = 0x7f080156;

  /**
   * First of 28 com_facebook_ names, from 0x157 = 343 to 0x172 = 370.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080157;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080158;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080159;

  public static final int com_facebook_button_background = 0x7f08015a;

  public static final int com_facebook_button_icon = 0x7f08015b;

  public static final int com_facebook_button_icon_blue = 0x7f08015c;

  public static final int com_facebook_button_icon_white = 0x7f08015d;

  public static final int com_facebook_button_like_background = 0x7f08015e;

  public static final int com_facebook_button_like_icon_selected = 0x7f08015f;

  public static final int com_facebook_button_login_background = 0x7f080160;

  public static final int com_facebook_button_login_logo = 0x7f080161;

  public static final int com_facebook_button_login_silver_background = 0x7f080162;

  public static final int com_facebook_button_send_background = 0x7f080163;

  public static final int com_facebook_button_send_icon_blue = 0x7f080164;

  public static final int com_facebook_button_send_icon_white = 0x7f080165;

  public static final int com_facebook_close = 0x7f080166;

  public static final int com_facebook_favicon_blue = 0x7f080167;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080168;

  public static final int com_facebook_profile_picture_blank_square = 0x7f080169;

  public static final int com_facebook_send_button_icon = 0x7f08016a;

  /**
   * The tooltip names form two groups of four, black at 0x16b to 0x16e and blue at 0x16f to 0x172.
   * Inside each group the order is background, bottomnub, topnub, xout.
   */
  public static final int com_facebook_tooltip_black_background = 0x7f08016b;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08016c;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08016d;

  public static final int com_facebook_tooltip_black_xout = 0x7f08016e;

  public static final int com_facebook_tooltip_blue_background = 0x7f08016f;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080170;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080171;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080172;

  /**
   * common_full_open_on_phone (0x173 = 371) follows every com_ name: at the fourth character '_'
   * (0x5F) sorts below 'm' (0x6D).
   */
  public static final int common_full_open_on_phone = 0x7f080173;

  /**
   * First of 18 common_google_signin_btn_ names, 0x174 to 0x185. icon_* precedes text_* ('i' <
   * 't'), and in each half the order is dark, dark_focused, dark_normal, dark_normal_background,
   * disabled, then the four light names.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080174;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080175;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080176;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080177;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080178;

  public static final int common_google_signin_btn_icon_light = 0x7f080179;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08017a;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08017b;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08017c;

  public static final int common_google_signin_btn_text_dark = 0x7f08017d;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08017e;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08017f;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080180;

  public static final int common_google_signin_btn_text_disabled = 0x7f080181;

  public static final int common_google_signin_btn_text_light = 0x7f080182;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080183;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080184;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080185;

  /**
   * default_guide_elva (0x186) and default_player_elva (0x187) differ at the ninth character, 'g'
   * < 'p'.
   */
  public static final int default_guide_elva = 0x7f080186;

  public static final int default_player_elva = 0x7f080187;

  /**
   * The design_ names take 0x188 to 0x18d. design_ic_visibility (0x18a) precedes
   * design_ic_visibility_off (0x18b) by the shorter-prefix rule.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080188;

  public static final int design_fab_background = 0x7f080189;

  public static final int design_ic_visibility = 0x7f08018a;

  public static final int design_ic_visibility_off = 0x7f08018b;

  public static final int design_password_eye = 0x7f08018c;

  public static final int design_snackbar_background = 0x7f08018d;

  /**
   * ding_has_clicked is entry 0x18e = 398 and sorts before dkplayer_ because 'i' < 'k'.
   */
  public static final int ding_has_clicked = 0x7f08018e;

  /**
   * First of 39 dkplayer_ names, from 0x18f = 399 to 0x1b5 = 437.
   */
  public static final int dkplayer_battery_level = 0x7f08018f;

  public static final int dkplayer_ic_action_arrow_back = 0x7f080190;

  public static final int dkplayer_ic_action_autorenew = 0x7f080191;

  /**
   * dkplayer_ic_action_battery is 0x192. Its numbered siblings _10 to _90 follow at 0x193 to
   * 0x19b, so for those nine names the entry is 0x192 + suffix/10, for example _50 gives 0x192 + 5
   * = 0x197.
   */
  public static final int dkplayer_ic_action_battery = 0x7f080192;

  public static final int dkplayer_ic_action_battery_10 = 0x7f080193;

  public static final int dkplayer_ic_action_battery_20 = 0x7f080194;

  public static final int dkplayer_ic_action_battery_30 = 0x7f080195;

  public static final int dkplayer_ic_action_battery_40 = 0x7f080196;

  public static final int dkplayer_ic_action_battery_50 = 0x7f080197;

  public static final int dkplayer_ic_action_battery_60 = 0x7f080198;

  public static final int dkplayer_ic_action_battery_70 = 0x7f080199;

  public static final int dkplayer_ic_action_battery_80 = 0x7f08019a;

  public static final int dkplayer_ic_action_battery_90 = 0x7f08019b;

  public static final int dkplayer_ic_action_brightness = 0x7f08019c;

  public static final int dkplayer_ic_action_close = 0x7f08019d;

  public static final int dkplayer_ic_action_fast_forward = 0x7f08019e;

  public static final int dkplayer_ic_action_fast_rewind = 0x7f08019f;

  public static final int dkplayer_ic_action_fullscreen = 0x7f0801a0;

  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0801a1;

  /**
   * lock_close (0x1a2) precedes lock_open (0x1a3) because 'c' < 'o'.
   */
  public static final int dkplayer_ic_action_lock_close = 0x7f0801a2;

  public static final int dkplayer_ic_action_lock_open = 0x7f0801a3;

  public static final int dkplayer_ic_action_pause = 0x7f0801a4;

  public static final int dkplayer_ic_action_play_arrow = 0x7f0801a5;

  public static final int dkplayer_ic_action_replay = 0x7f0801a6;

  public static final int dkplayer_ic_action_volume_off = 0x7f0801a7;

  public static final int dkplayer_ic_action_volume_up = 0x7f0801a8;

  public static final int dkplayer_layer_progress_bar = 0x7f0801a9;

  public static final int dkplayer_progress_loading = 0x7f0801aa;

  /**
   * dkplayer_seekbar_thumb is 0x1ab, with _normal at 0x1ac and _pressed at 0x1ad following it by
   * the shorter-prefix rule.
   */
  public static final int dkplayer_seekbar_thumb = 0x7f0801ab;

  public static final int dkplayer_seekbar_thumb_normal = 0x7f0801ac;

  public static final int dkplayer_seekbar_thumb_pressed = 0x7f0801ad;

  public static final int dkplayer_selector_full_screen_button = 0x7f0801ae;

  public static final int dkplayer_selector_lock_button = 0x7f0801af;

  public static final int dkplayer_selector_play_button = 0x7f0801b0;

  public static final int dkplayer_shape_back_bg = 0x7f0801b1;

  public static final int dkplayer_shape_play_bg = 0x7f0801b2;

  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0801b3;

  /**
   * The spelling "stardard" is what places this name: it sorts after standard_controller_top_bg
   * (0x1b3) because 'r' > 'n' at the fourth letter, giving 0x1b4.
   */
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0801b4;

  public static final int dkplayer_shape_status_view_btn = 0x7f0801b5;

  public static final int dotted_line_border = 0x7f0801b6;

  /**
   * ecs_backarrow (0x1b7) and ecs_text_bg_1 (0x1b8) follow dotted_line_border (0x1b6) by first
   * letter: 'e' > 'd'.
   */
  public static final int ecs_backarrow = 0x7f0801b7;

  public static final int ecs_text_bg_1 = 0x7f0801b8;

  /**
   * emblem_20001 starts at 0x1b9 = 441. The codes 20001 to 20008 take 0x1b9 to 0x1c0, and 20012
   * follows at 0x1c1, so the five-digit code is not a base for the id.
   */
  public static final int emblem_20001 = 0x7f0801b9;

  public static final int emblem_20002 = 0x7f0801ba;

  public static final int emblem_20003 = 0x7f0801bb;

  public static final int emblem_20004 = 0x7f0801bc;

  public static final int emblem_20005 = 0x7f0801bd;

  public static final int emblem_20006 = 0x7f0801be;

  public static final int emblem_20007 = 0x7f0801bf;

  public static final int emblem_20008 = 0x7f0801c0;

  /**
   * emblem_20012 sits directly after emblem_20008 at 0x1c1; no ids are held back for the codes
   * between them.
   */
  public static final int emblem_20012 = 0x7f0801c1;

  /**
   * The emblem_max_ names follow all emblem_2xxxx names because 'm' (0x6D) sorts above every
   * digit. Nine codes, each with a plain and a _night name, fill 0x1c2 to 0x1d3 (450 to 467); code
   * 2000k has its plain id at 0x1c2 + 2(k-1), for example k = 5 gives 0x1ca.
   */
  public static final int emblem_max_20001 = 0x7f0801c2;

  public static final int emblem_max_20001_night = 0x7f0801c3;

  public static final int emblem_max_20002 = 0x7f0801c4;

  public static final int emblem_max_20002_night = 0x7f0801c5;

  public static final int emblem_max_20003 = 0x7f0801c6;

  public static final int emblem_max_20003_night = 0x7f0801c7;

  public static final int emblem_max_20004 = 0x7f0801c8;

  public static final int emblem_max_20004_night = 0x7f0801c9;

  public static final int emblem_max_20005 = 0x7f0801ca;

  public static final int emblem_max_20005_night = 0x7f0801cb;

  public static final int emblem_max_20006 = 0x7f0801cc;

  public static final int emblem_max_20006_night = 0x7f0801cd;

  public static final int emblem_max_20007 = 0x7f0801ce;

  public static final int emblem_max_20007_night = 0x7f0801cf;

  public static final int emblem_max_20008 = 0x7f0801d0;

  public static final int emblem_max_20008_night = 0x7f0801d1;

  public static final int emblem_max_20009 = 0x7f0801d2;

  public static final int emblem_max_20009_night = 0x7f0801d3;

  /**
   * eval_video_play_btn (0x1d4) precedes evaluate_submit (0x1d5): at the fifth character '_' sorts
   * below 'u'.
   */
  public static final int eval_video_play_btn = 0x7f0801d4;

  public static final int evaluate_submit = 0x7f0801d5;

  /**
   * googleg_disabled_color_18 (0x1d6) and googleg_standard_color_18 (0x1d7) split on 'd' < 's'.
   */
  public static final int googleg_disabled_color_18 = 0x7f0801d6;

  public static final int googleg_standard_color_18 = 0x7f0801d7;

  /**
   * The 16 gph_ names fill 0x1d8 = 472 to 0x1e7 = 487. gph_ sorts before gradient_ because 'p' <
   * 'r' at the second character.
   */
  public static final int gph_action_background = 0x7f0801d8;

  public static final int gph_drag_spot = 0x7f0801d9;

  public static final int gph_gif_branding = 0x7f0801da;

  public static final int gph_grid_view_selector_pressed = 0x7f0801db;

  /**
   * gph_ic_back (0x1dc) precedes gph_ic_back_white (0x1dd); the white search icon likewise follows
   * the pink one at 0x1e1 because 'w' > 'p'.
   */
  public static final int gph_ic_back = 0x7f0801dc;

  public static final int gph_ic_back_white = 0x7f0801dd;

  public static final int gph_ic_close = 0x7f0801de;

  public static final int gph_ic_locked_red = 0x7f0801df;

  public static final int gph_ic_search_pink = 0x7f0801e0;

  public static final int gph_ic_search_white = 0x7f0801e1;

  public static final int gph_purple_btn_selector = 0x7f0801e2;

  public static final int gph_search_btn_bg = 0x7f0801e3;

  /**
   * gph_sticker_bg (0x1e4), _bg_drawable (0x1e5), _bg_drawable_light (0x1e6) and _bg_light (0x1e7)
   * show the nesting rule: every name that starts with "bg_drawable" comes before "bg_light"
   * because 'd' < 'l'.
   */
  public static final int gph_sticker_bg = 0x7f0801e4;

  public static final int gph_sticker_bg_drawable = 0x7f0801e5;

  public static final int gph_sticker_bg_drawable_light = 0x7f0801e6;

  public static final int gph_sticker_bg_light = 0x7f0801e7;

  /**
   * The 19 gradient_ names fill 0x1e8 = 488 to 0x1fa = 506. The backstory header names come first,
   * bottom, bottom_night, top, top_night, as 'b' < 't'.
   */
  public static final int gradient_backstory_header_bottom = 0x7f0801e8;

  public static final int gradient_backstory_header_bottom_night = 0x7f0801e9;

  public static final int gradient_backstory_header_top = 0x7f0801ea;

  public static final int gradient_backstory_header_top_night = 0x7f0801eb;

  public static final int gradient_bar_chart = 0x7f0801ec;

  public static final int gradient_blue_left = 0x7f0801ed;

  public static final int gradient_blue_right = 0x7f0801ee;

  public static final int gradient_hero_detail_base_info_bg = 0x7f0801ef;

  public static final int gradient_hero_name = 0x7f0801f0;

  public static final int gradient_library_hero_divider = 0x7f0801f1;

  public static final int gradient_line_divider = 0x7f0801f2;

  public static final int gradient_line_divider_night = 0x7f0801f3;

  public static final int gradient_linechart = 0x7f0801f4;

  public static final int gradient_skin_name = 0x7f0801f5;

  /**
   * gradient_toolbar_bg (0x1f6) is followed by _hero_detail (0x1f7) and then _night (0x1f8), since
   * 'h' < 'n'.
   */
  public static final int gradient_toolbar_bg = 0x7f0801f6;

  public static final int gradient_toolbar_bg_hero_detail = 0x7f0801f7;

  public static final int gradient_toolbar_bg_night = 0x7f0801f8;

  public static final int gradient_wallpaper_bottom = 0x7f0801f9;

  public static final int gradient_wallpaper_top = 0x7f0801fa;

  /**
   * grid_view_selector (0x1fb) follows every gradient_ name because 'i' > 'a' at the third
   * character.
   */
  public static final int grid_view_selector = 0x7f0801fb;

  /**
   * guide_0 to guide_3 take 0x1fc to 0x1ff (508 to 511), so here the digit k maps to 0x1fc + k;
   * this ties only to these four single-digit names.
   */
  public static final int guide_0 = 0x7f0801fc;

  public static final int guide_1 = 0x7f0801fd;

  public static final int guide_2 = 0x7f0801fe;

  public static final int guide_3 = 0x7f0801ff;

  /**
   * First entry above 0xff: 0x0200 = 512. The low half carries into its upper byte while the
   * 0x7f08 prefix stays fixed; the type byte would change only past 0xffff.
   */
  public static final int ic_arrow_drop_down_white_24dp = 0x7f080200;

  /**
   * ic_audiotrack_dark (0x201) and _light (0x202) follow the dark-before-light order used
   * throughout.
   */
  public static final int ic_audiotrack_dark = 0x7f080201;

  public static final int ic_audiotrack_light = 0x7f080202;

  public static final int ic_check_white_18dp = 0x7f080203;

  public static final int ic_dialog_close_dark = 0x7f080204;

  public static final int ic_dialog_close_light = 0x7f080205;

  public static final int ic_down = 0x7f080206;

  public static final int ic_empty_dracula = 0x7f080207;

  public static final int ic_empty_zhihu = 0x7f080208;

  public static final int ic_gif = 0x7f080209;

  /**
   * ic_group_collapse_00 to _15 take 0x20a to 0x219 (522 to 537). The two-digit padding keeps
   * frame k at 0x20a + k, for example frame 12 at 0x216.
   */
  public static final int ic_group_collapse_00 = 0x7f08020a;

  public static final int ic_group_collapse_01 = 0x7f08020b;

  public static final int ic_group_collapse_02 = 0x7f08020c;

  public static final int ic_group_collapse_03 = 0x7f08020d;

  public static final int ic_group_collapse_04 = 0x7f08020e;

  public static final int ic_group_collapse_05 = 0x7f08020f;

  public static final int ic_group_collapse_06 = 0x7f080210;

  public static final int ic_group_collapse_07 = 0x7f080211;

  public static final int ic_group_collapse_08 = 0x7f080212;

  public static final int ic_group_collapse_09 = 0x7f080213;

  public static final int ic_group_collapse_10 = 0x7f080214;

  public static final int ic_group_collapse_11 = 0x7f080215;

  public static final int ic_group_collapse_12 = 0x7f080216;

  public static final int ic_group_collapse_13 = 0x7f080217;

  public static final int ic_group_collapse_14 = 0x7f080218;

  public static final int ic_group_collapse_15 = 0x7f080219;

  /**
   * ic_group_expand_00 to _15 continue at 0x21a to 0x229 (538 to 553), so expand frame k is
   * collapse frame k plus 16.
   */
  public static final int ic_group_expand_00 = 0x7f08021a;

  public static final int ic_group_expand_01 = 0x7f08021b;

  public static final int ic_group_expand_02 = 0x7f08021c;

  public static final int ic_group_expand_03 = 0x7f08021d;

  public static final int ic_group_expand_04 = 0x7f08021e;

  public static final int ic_group_expand_05 = 0x7f08021f;

  public static final int ic_group_expand_06 = 0x7f080220;

  public static final int ic_group_expand_07 = 0x7f080221;

  public static final int ic_group_expand_08 = 0x7f080222;

  public static final int ic_group_expand_09 = 0x7f080223;

  public static final int ic_group_expand_10 = 0x7f080224;

  public static final int ic_group_expand_11 = 0x7f080225;

  public static final int ic_group_expand_12 = 0x7f080226;

  public static final int ic_group_expand_13 = 0x7f080227;

  public static final int ic_group_expand_14 = 0x7f080228;

  public static final int ic_group_expand_15 = 0x7f080229;

  public static final int ic_left = 0x7f08022a;

  /**
   * The ic_media_ icons take 0x22b to 0x230 as pause, play, stop, each with dark then light.
   */
  public static final int ic_media_pause_dark = 0x7f08022b;

  public static final int ic_media_pause_light = 0x7f08022c;

  public static final int ic_media_play_dark = 0x7f08022d;

  public static final int ic_media_play_light = 0x7f08022e;

  public static final int ic_media_stop_dark = 0x7f08022f;

  public static final int ic_media_stop_light = 0x7f080230;

  /**
   * ic_mr_button_connected_ frames 00 to 30 each have a dark and a light name: 31 x 2 = 62 entries
   * from 0x231 = 561 to 0x26e. Frame k has its dark id at 0x231 + 2k and its light id one above;
   * frame 15 gives 0x24f and 0x250.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f080231;

  public static final int ic_mr_button_connected_00_light = 0x7f080232;

  public static final int ic_mr_button_connected_01_dark = 0x7f080233;

  public static final int ic_mr_button_connected_01_light = 0x7f080234;

  public static final int ic_mr_button_connected_02_dark = 0x7f080235;

  public static final int ic_mr_button_connected_02_light = 0x7f080236;

  public static final int ic_mr_button_connected_03_dark = 0x7f080237;

  public static final int ic_mr_button_connected_03_light = 0x7f080238;

  public static final int ic_mr_button_connected_04_dark = 0x7f080239;

  public static final int ic_mr_button_connected_04_light = 0x7f08023a;

  public static final int ic_mr_button_connected_05_dark = 0x7f08023b;

  public static final int ic_mr_button_connected_05_light = 0x7f08023c;

  public static final int ic_mr_button_connected_06_dark = 0x7f08023d;

  public static final int ic_mr_button_connected_06_light = 0x7f08023e;

  public static final int ic_mr_button_connected_07_dark = 0x7f08023f;

  public static final int ic_mr_button_connected_07_light = 0x7f080240;

  public static final int ic_mr_button_connected_08_dark = 0x7f080241;

  public static final int ic_mr_button_connected_08_light = 0x7f080242;

  public static final int ic_mr_button_connected_09_dark = 0x7f080243;

  public static final int ic_mr_button_connected_09_light = 0x7f080244;

  public static final int ic_mr_button_connected_10_dark = 0x7f080245;

  public static final int ic_mr_button_connected_10_light = 0x7f080246;

  public static final int ic_mr_button_connected_11_dark = 0x7f080247;

  public static final int ic_mr_button_connected_11_light = 0x7f080248;

  public static final int ic_mr_button_connected_12_dark = 0x7f080249;

  public static final int ic_mr_button_connected_12_light = 0x7f08024a;

  public static final int ic_mr_button_connected_13_dark = 0x7f08024b;

  public static final int ic_mr_button_connected_13_light = 0x7f08024c;

  public static final int ic_mr_button_connected_14_dark = 0x7f08024d;

  public static final int ic_mr_button_connected_14_light = 0x7f08024e;

  /**
   * A check of the frame rule: 0x231 + 2 x 15 = 0x231 + 0x1e = 0x24f, this constant's value.
   */
  public static final int ic_mr_button_connected_15_dark = 0x7f08024f;

  public static final int ic_mr_button_connected_15_light = 0x7f080250;

  public static final int ic_mr_button_connected_16_dark = 0x7f080251;

  public static final int ic_mr_button_connected_16_light = 0x7f080252;

  public static final int ic_mr_button_connected_17_dark = 0x7f080253;

  public static final int ic_mr_button_connected_17_light = 0x7f080254;

  public static final int ic_mr_button_connected_18_dark = 0x7f080255;

  public static final int ic_mr_button_connected_18_light = 0x7f080256;

  public static final int ic_mr_button_connected_19_dark = 0x7f080257;

  public static final int ic_mr_button_connected_19_light = 0x7f080258;

  public static final int ic_mr_button_connected_20_dark = 0x7f080259;

  public static final int ic_mr_button_connected_20_light = 0x7f08025a;

  public static final int ic_mr_button_connected_21_dark = 0x7f08025b;

  public static final int ic_mr_button_connected_21_light = 0x7f08025c;

  public static final int ic_mr_button_connected_22_dark = 0x7f08025d;

  public static final int ic_mr_button_connected_22_light = 0x7f08025e;

  public static final int ic_mr_button_connected_23_dark = 0x7f08025f;

  public static final int ic_mr_button_connected_23_light = 0x7f080260;

  public static final int ic_mr_button_connected_24_dark = 0x7f080261;

  public static final int ic_mr_button_connected_24_light = 0x7f080262;

  public static final int ic_mr_button_connected_25_dark = 0x7f080263;

  public static final int ic_mr_button_connected_25_light = 0x7f080264;

  public static final int ic_mr_button_connected_26_dark = 0x7f080265;

  public static final int ic_mr_button_connected_26_light = 0x7f080266;

  public static final int ic_mr_button_connected_27_dark = 0x7f080267;

  public static final int ic_mr_button_connected_27_light = 0x7f080268;

  public static final int ic_mr_button_connected_28_dark = 0x7f080269;

  public static final int ic_mr_button_connected_28_light = 0x7f08026a;

  public static final int ic_mr_button_connected_29_dark = 0x7f08026b;

  public static final int ic_mr_button_connected_29_light = 0x7f08026c;

  public static final int ic_mr_button_connected_30_dark = 0x7f08026d;

  public static final int ic_mr_button_connected_30_light = 0x7f08026e;

  /**
   * ic_mr_button_connecting_ uses the same layout from 0x26f = 623: frame k dark at 0x26f + 2k,
   * light one above. "connected" sorts before "connecting" because 'e' < 'i' at the eighth
   * character.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f08026f;

  public static final int ic_mr_button_connecting_00_light = 0x7f080270;

  public static final int ic_mr_button_connecting_01_dark = 0x7f080271;

  public static final int ic_mr_button_connecting_01_light = 0x7f080272;

  public static final int ic_mr_button_connecting_02_dark = 0x7f080273;

  public static final int ic_mr_button_connecting_02_light = 0x7f080274;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080275;

  public static final int ic_mr_button_connecting_03_light = 0x7f080276;

  public static final int ic_mr_button_connecting_04_dark = 0x7f080277;

  public static final int ic_mr_button_connecting_04_light = 0x7f080278;

  public static final int ic_mr_button_connecting_05_dark = 0x7f080279;

  public static final int ic_mr_button_connecting_05_light = 0x7f08027a;

  public static final int ic_mr_button_connecting_06_dark = 0x7f08027b;

  public static final int ic_mr_button_connecting_06_light = 0x7f08027c;

  public static final int ic_mr_button_connecting_07_dark = 0x7f08027d;

  public static final int ic_mr_button_connecting_07_light = 0x7f08027e;

  public static final int ic_mr_button_connecting_08_dark = 0x7f08027f;

  public static final int ic_mr_button_connecting_08_light = 0x7f080280;

  public static final int ic_mr_button_connecting_09_dark = 0x7f080281;

  public static final int ic_mr_button_connecting_09_light = 0x7f080282;

  public static final int ic_mr_button_connecting_10_dark = 0x7f080283;

  public static final int ic_mr_button_connecting_10_light = 0x7f080284;

  public static final int ic_mr_button_connecting_11_dark = 0x7f080285;

  public static final int ic_mr_button_connecting_11_light = 0x7f080286;

  public static final int ic_mr_button_connecting_12_dark = 0x7f080287;

  public static final int ic_mr_button_connecting_12_light = 0x7f080288;

  public static final int ic_mr_button_connecting_13_dark = 0x7f080289;

  public static final int ic_mr_button_connecting_13_light = 0x7f08028a;

  public static final int ic_mr_button_connecting_14_dark = 0x7f08028b;

  public static final int ic_mr_button_connecting_14_light = 0x7f08028c;

  public static final int ic_mr_button_connecting_15_dark = 0x7f08028d;

  public static final int ic_mr_button_connecting_15_light = 0x7f08028e;

  public static final int ic_mr_button_connecting_16_dark = 0x7f08028f;

  public static final int ic_mr_button_connecting_16_light = 0x7f080290;

  public static final int ic_mr_button_connecting_17_dark = 0x7f080291;

  public static final int ic_mr_button_connecting_17_light = 0x7f080292;

  public static final int ic_mr_button_connecting_18_dark = 0x7f080293;

  public static final int ic_mr_button_connecting_18_light = 0x7f080294;

  public static final int ic_mr_button_connecting_19_dark = 0x7f080295;

  public static final int ic_mr_button_connecting_19_light = 0x7f080296;

  public static final int ic_mr_button_connecting_20_dark = 0x7f080297;

  public static final int ic_mr_button_connecting_20_light = 0x7f080298;

  public static final int ic_mr_button_connecting_21_dark = 0x7f080299;

  public static final int ic_mr_button_connecting_21_light = 0x7f08029a;

  public static final int ic_mr_button_connecting_22_dark = 0x7f08029b;

  public static final int ic_mr_button_connecting_22_light = 0x7f08029c;

  public static final int ic_mr_button_connecting_23_dark = 0x7f08029d;

  public static final int ic_mr_button_connecting_23_light = 0x7f08029e;

  public static final int ic_mr_button_connecting_24_dark = 0x7f08029f;

  public static final int ic_mr_button_connecting_24_light = 0x7f0802a0;

  public static final int ic_mr_button_connecting_25_dark = 0x7f0802a1;

  public static final int ic_mr_button_connecting_25_light = 0x7f0802a2;

  public static final int ic_mr_button_connecting_26_dark = 0x7f0802a3;

  public static final int ic_mr_button_connecting_26_light = 0x7f0802a4;

  public static final int ic_mr_button_connecting_27_dark = 0x7f0802a5;

  public static final int ic_mr_button_connecting_27_light = 0x7f0802a6;

  public static final int ic_mr_button_connecting_28_dark = 0x7f0802a7;

  public static final int ic_mr_button_connecting_28_light = 0x7f0802a8;

  public static final int ic_mr_button_connecting_29_dark = 0x7f0802a9;

  public static final int ic_mr_button_connecting_29_light = 0x7f0802aa;

  /**
   * Frame 30 of the connecting set: 0x26f + 60 = 0x2ab, and its light partner closes the set at
   * 0x2ac.
   */
  public static final int ic_mr_button_connecting_30_dark = 0x7f0802ab;

  public static final int ic_mr_button_connecting_30_light = 0x7f0802ac;

  /**
   * disabled (0x2ad) and disconnected (0x2af) both start with "dis"; at the fourth character 'a' <
   * 'c' puts disabled first.
   */
  public static final int ic_mr_button_disabled_dark = 0x7f0802ad;

  public static final int ic_mr_button_disabled_light = 0x7f0802ae;

  public static final int ic_mr_button_disconnected_dark = 0x7f0802af;

  public static final int ic_mr_button_disconnected_light = 0x7f0802b0;

  /**
   * ic_mr_button_grey (0x2b1) follows the disconnected names because 'g' > 'd'.
   */
  public static final int ic_mr_button_grey = 0x7f0802b1;

  /**
   * The ic_mtrl_chip_ names take 0x2b2 to 0x2b4. checked_black precedes checked_circle because 'b'
   * < 'c'.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f0802b2;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802b3;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802b4;

  public static final int ic_photo_camera_white_24dp = 0x7f0802b5;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0802b6;

  /**
   * ic_preview_radio_off (0x2b7) precedes _on (0x2b8) because 'f' < 'n' at the second letter of
   * the suffix.
   */
  public static final int ic_preview_radio_off = 0x7f0802b7;

  public static final int ic_preview_radio_on = 0x7f0802b8;

  public static final int ic_rating_star_border = 0x7f0802b9;

  public static final int ic_rating_star_solid = 0x7f0802ba;

  public static final int ic_right = 0x7f0802bb;

  public static final int ic_up = 0x7f0802bc;

  public static final int ic_verified_badge = 0x7f0802bd;

  /**
   * Speaker and speaker_group variants interleave by the prefix rule: speaker_dark 0x2be,
   * speaker_group_dark 0x2bf, speaker_group_light 0x2c0, speaker_light 0x2c1, since "group" sorts
   * before "light" ('g' < 'l').
   */
  public static final int ic_vol_type_speaker_dark = 0x7f0802be;

  public static final int ic_vol_type_speaker_group_dark = 0x7f0802bf;

  public static final int ic_vol_type_speaker_group_light = 0x7f0802c0;

  public static final int ic_vol_type_speaker_light = 0x7f0802c1;

  public static final int ic_vol_type_tv_dark = 0x7f0802c2;

  public static final int ic_vol_type_tv_light = 0x7f0802c3;

  /**
   * Starts the largest group, 424 icon_ names from 0x2c4 = 708 to icon_write at 0x46b = 1131.
   * icon_ sorts after every ic_ name because at the third character '_' (0x5F) is below 'o'.
   */
  public static final int icon_account_birthday = 0x7f0802c4;

  public static final int icon_account_nickname = 0x7f0802c5;

  public static final int icon_action_follow = 0x7f0802c6;

  public static final int icon_action_unfollow = 0x7f0802c7;

  public static final int icon_add_camera = 0x7f0802c8;

  public static final int icon_add_gallery = 0x7f0802c9;

  public static final int icon_add_logo = 0x7f0802ca;

  public static final int icon_add_talent = 0x7f0802cb;

  public static final int icon_add_unkonw = 0x7f0802cc;

  public static final int icon_all = 0x7f0802cd;

  public static final int icon_area_default = 0x7f0802ce;

  /**
   * icon_arrow_down (0x2cf) is followed by icon_arrow_down2 (0x2d0) before icon_arrow_pack_up
   * (0x2d1): the shorter name first, then its digit extension.
   */
  public static final int icon_arrow_down = 0x7f0802cf;

  public static final int icon_arrow_down2 = 0x7f0802d0;

  public static final int icon_arrow_pack_up = 0x7f0802d1;

  public static final int icon_arrow_right = 0x7f0802d2;

  public static final int icon_arrow_up = 0x7f0802d3;

  public static final int icon_arrow_up2 = 0x7f0802d4;

  /**
   * icon_asc (0x2d5) precedes icon_assist (0x2d6) because 'c' < 's' at the third letter;
   * icon_assist_white follows at 0x2d7.
   */
  public static final int icon_asc = 0x7f0802d5;

  public static final int icon_assist = 0x7f0802d6;

  public static final int icon_assist_white = 0x7f0802d7;

  public static final int icon_base_info_guide = 0x7f0802d8;

  public static final int icon_base_info_info = 0x7f0802d9;

  public static final int icon_base_info_library = 0x7f0802da;

  public static final int icon_battle_analysis_mvp = 0x7f0802db;

  public static final int icon_battle_analysis_mvp_grey = 0x7f0802dc;

  public static final int icon_battle_analysis_rwr_no_1 = 0x7f0802dd;

  public static final int icon_battle_analysis_victory = 0x7f0802de;

  public static final int icon_battle_matches = 0x7f0802df;

  public static final int icon_battle_win_rate = 0x7f0802e0;

  public static final int icon_big = 0x7f0802e1;

  /**
   * The icon_bt_ names take 0x2e2 to 0x2fa. Most come in _0/_1 pairs on adjacent entries, and the
   * l1 to l7 set sits at 0x2e4 to 0x2ea, so level k is 0x2e3 + k.
   */
  public static final int icon_bt_firstblood_0 = 0x7f0802e2;

  public static final int icon_bt_firstblood_1 = 0x7f0802e3;

  /**
   * Check of the level rule: k = 1 gives 0x2e3 + 1 = 0x2e4. The rule lasts only while the suffixes
   * stay single-digit.
   */
  public static final int icon_bt_l1 = 0x7f0802e4;

  public static final int icon_bt_l2 = 0x7f0802e5;

  public static final int icon_bt_l3 = 0x7f0802e6;

  public static final int icon_bt_l4 = 0x7f0802e7;

  public static final int icon_bt_l5 = 0x7f0802e8;

  public static final int icon_bt_l6 = 0x7f0802e9;

  public static final int icon_bt_l7 = 0x7f0802ea;

  public static final int icon_bt_legendary_0 = 0x7f0802eb;

  public static final int icon_bt_legendary_1 = 0x7f0802ec;

  public static final int icon_bt_maniac_0 = 0x7f0802ed;

  public static final int icon_bt_maniac_1 = 0x7f0802ee;

  public static final int icon_bt_match_0 = 0x7f0802ef;

  public static final int icon_bt_match_1 = 0x7f0802f0;

  public static final int icon_bt_mvp_0 = 0x7f0802f1;

  public static final int icon_bt_mvp_1 = 0x7f0802f2;

  public static final int icon_bt_savage_0 = 0x7f0802f3;

  public static final int icon_bt_savage_1 = 0x7f0802f4;

  public static final int icon_bt_triplekill_0 = 0x7f0802f5;

  public static final int icon_bt_triplekill_1 = 0x7f0802f6;

  public static final int icon_bt_winrate_0 = 0x7f0802f7;

  public static final int icon_bt_winrate_1 = 0x7f0802f8;

  public static final int icon_bt_winstreak_0 = 0x7f0802f9;

  public static final int icon_bt_winstreak_1 = 0x7f0802fa;

  public static final int icon_camera = 0x7f0802fb;

  public static final int icon_camera_male = 0x7f0802fc;

  public static final int icon_card_chat = 0x7f0802fd;

  public static final int icon_card_delete = 0x7f0802fe;

  public static final int icon_card_like = 0x7f0802ff;

  public static final int icon_card_star = 0x7f080300;

  /**
   * The icon_character_empty_0 to _2 names take 0x301 to 0x303, so suffix k is 0x301 + k for these
   * three.
   */
  public static final int icon_character_empty_0 = 0x7f080301;

  public static final int icon_character_empty_1 = 0x7f080302;

  public static final int icon_character_empty_2 = 0x7f080303;

  /**
   * icon_chat (0x304), icon_chat2 (0x305), icon_chat2_night (0x306), icon_chat_night (0x307),
   * icon_chat_people (0x308). The digit '2' (0x32) sorts below '_' (0x5F), so both chat2 names
   * come before chat_night.
   */
  public static final int icon_chat = 0x7f080304;

  public static final int icon_chat2 = 0x7f080305;

  public static final int icon_chat2_night = 0x7f080306;

  public static final int icon_chat_night = 0x7f080307;

  public static final int icon_chat_people = 0x7f080308;

  public static final int icon_checkbox_selected = 0x7f080309;

  public static final int icon_checkbox_unselected = 0x7f08030a;

  /**
   * The misspelled icon_chess_all_slected (0x30b) and _unslected (0x30c) are ordered by their
   * spelling, and 's' < 'u' puts slected first.
   */
  public static final int icon_chess_all_slected = 0x7f08030b;

  public static final int icon_chess_all_unslected = 0x7f08030c;

  public static final int icon_chess_coin = 0x7f08030d;

  public static final int icon_chess_commander = 0x7f08030e;

  public static final int icon_chess_encyclopedia = 0x7f08030f;

  public static final int icon_chess_eqiupment = 0x7f080310;

  public static final int icon_chess_hero = 0x7f080311;

  public static final int icon_chess_hotlineup = 0x7f080312;

  public static final int icon_chess_simulator = 0x7f080313;

  /**
   * icon_close (0x314), _12 (0x315), _16 (0x316), then _blue, _grey, _habi, _habi_night and _small
   * up to 0x31b. Digit suffixes sort before letter suffixes.
   */
  public static final int icon_close = 0x7f080314;

  public static final int icon_close_12 = 0x7f080315;

  public static final int icon_close_16 = 0x7f080316;

  public static final int icon_close_blue = 0x7f080317;

  public static final int icon_close_grey = 0x7f080318;

  public static final int icon_close_habi = 0x7f080319;

  public static final int icon_close_habi_night = 0x7f08031a;

  public static final int icon_close_small = 0x7f08031b;

  public static final int icon_coin = 0x7f08031c;

  public static final int icon_comm_publish = 0x7f08031d;

  public static final int icon_comm_publish_night = 0x7f08031e;

  public static final int icon_comment = 0x7f08031f;

  public static final int icon_comment_send = 0x7f080320;

  public static final int icon_comment_send_disable = 0x7f080321;

  public static final int icon_comment_small = 0x7f080322;

  public static final int icon_comment_white = 0x7f080323;

  /**
   * The misspelled icon_custom_checkbox_unselect (0x325) sits after _selected (0x324) because 'u'
   * > 's'.
   */
  public static final int icon_custom_checkbox_selected = 0x7f080324;

  public static final int icon_custom_checkbox_unselect = 0x7f080325;

  public static final int icon_damage = 0x7f080326;

  public static final int icon_death = 0x7f080327;

  public static final int icon_death_white = 0x7f080328;

  public static final int icon_default_team_logo = 0x7f080329;

  /**
   * icon_defeat (0x32a) precedes icon_delete (0x32b) because 'f' < 'l'. icon_delete2 (0x32c) comes
   * before icon_delete_white (0x32d) since '2' < '_'.
   */
  public static final int icon_defeat = 0x7f08032a;

  public static final int icon_delete = 0x7f08032b;

  public static final int icon_delete2 = 0x7f08032c;

  public static final int icon_delete_white = 0x7f08032d;

  public static final int icon_desc = 0x7f08032e;

  public static final int icon_dialogue_blue = 0x7f08032f;

  public static final int icon_dialogue_white = 0x7f080330;

  public static final int icon_dialogue_white_night = 0x7f080331;

  public static final int icon_diamond = 0x7f080332;

  public static final int icon_distance = 0x7f080333;

  public static final int icon_down_arrow_role_select = 0x7f080334;

  public static final int icon_download_white = 0x7f080335;

  public static final int icon_edit = 0x7f080336;

  public static final int icon_edit_skin = 0x7f080337;

  public static final int icon_effect_talent = 0x7f080338;

  public static final int icon_emblem_calculate = 0x7f080339;

  /**
   * icon_enter is 0x33a; 15 icon_enter_ names follow, down to wallpaper at 0x34a, in letter order
   * of their suffixes.
   */
  public static final int icon_enter = 0x7f08033a;

  public static final int icon_enter_down = 0x7f08033b;

  public static final int icon_enter_emblem = 0x7f08033c;

  public static final int icon_enter_emu_emblem = 0x7f08033d;

  public static final int icon_enter_emu_equip = 0x7f08033e;

  public static final int icon_enter_equipment = 0x7f08033f;

  public static final int icon_enter_esport = 0x7f080340;

  public static final int icon_enter_hero = 0x7f080341;

  public static final int icon_enter_library = 0x7f080342;

  public static final int icon_enter_mc = 0x7f080343;

  public static final int icon_enter_ranking = 0x7f080344;

  public static final int icon_enter_service = 0x7f080345;

  public static final int icon_enter_spells = 0x7f080346;

  public static final int icon_enter_stickers = 0x7f080347;

  public static final int icon_enter_tool = 0x7f080348;

  public static final int icon_enter_voice = 0x7f080349;

  public static final int icon_enter_wallpaper = 0x7f08034a;

  /**
   * icon_equip_add (0x34b) and icon_equip_add_night (0x34c) are adjacent as a base and _night
   * pair, and icon_equip_default follows at 0x34d.
   */
  public static final int icon_equip_add = 0x7f08034b;

  public static final int icon_equip_add_night = 0x7f08034c;

  public static final int icon_equip_default = 0x7f08034d;

  public static final int icon_esport_awards = 0x7f08034e;

  public static final int icon_esport_calendar = 0x7f08034f;

  public static final int icon_esport_calendar_night = 0x7f080350;

  public static final int icon_esport_division = 0x7f080351;

  public static final int icon_esport_founded = 0x7f080352;

  public static final int icon_esport_head_coach = 0x7f080353;

  public static final int icon_esport_match_win = 0x7f080354;

  public static final int icon_esport_team_win = 0x7f080355;

  public static final int icon_esport_video_vs = 0x7f080356;

  public static final int icon_explore_time = 0x7f080357;

  public static final int icon_eye = 0x7f080358;

  public static final int icon_eyes_count = 0x7f080359;

  public static final int icon_facebook = 0x7f08035a;

  public static final int icon_fans = 0x7f08035b;

  public static final int icon_favorite = 0x7f08035c;

  public static final int icon_female = 0x7f08035d;

  public static final int icon_female_white = 0x7f08035e;

  public static final int icon_finish = 0x7f08035f;

  public static final int icon_fire_white = 0x7f080360;

  public static final int icon_folder_white = 0x7f080361;

  public static final int icon_forbidden = 0x7f080362;

  public static final int icon_full_level = 0x7f080363;

  public static final int icon_game_machine = 0x7f080364;

  public static final int icon_gear_edit = 0x7f080365;

  public static final int icon_gender_none = 0x7f080366;

  public static final int icon_gif = 0x7f080367;

  public static final int icon_googleplay = 0x7f080368;

  /**
   * The icon_grade_ names take 0x369 to 0x36e. mvp_loss (0x36c) sorts before mvp_win (0x36d)
   * because 'l' < 'w'.
   */
  public static final int icon_grade_copper = 0x7f080369;

  public static final int icon_grade_escape = 0x7f08036a;

  public static final int icon_grade_gold = 0x7f08036b;

  public static final int icon_grade_mvp_loss = 0x7f08036c;

  public static final int icon_grade_mvp_win = 0x7f08036d;

  public static final int icon_grade_silver = 0x7f08036e;

  public static final int icon_greet_read_all = 0x7f08036f;

  public static final int icon_greet_read_all_disable = 0x7f080370;

  public static final int icon_habi = 0x7f080371;

  public static final int icon_habi_night = 0x7f080372;

  public static final int icon_habo_unlogin = 0x7f080373;

  public static final int icon_header_default2 = 0x7f080374;

  public static final int icon_header_default_rect = 0x7f080375;

  /**
   * icon_hero is 0x376 = 886. The icon_hero_ names follow through 0x38e, and icon_heros closes the
   * stem at 0x38f.
   */
  public static final int icon_hero = 0x7f080376;

  public static final int icon_hero_banrate = 0x7f080377;

  public static final int icon_hero_base_info_arrow = 0x7f080378;

  public static final int icon_hero_bio = 0x7f080379;

  public static final int icon_hero_chip = 0x7f08037a;

  public static final int icon_hero_comment_edit = 0x7f08037b;

  public static final int icon_hero_counter_divider = 0x7f08037c;

  public static final int icon_hero_coupon = 0x7f08037d;

  public static final int icon_hero_crown_1 = 0x7f08037e;

  public static final int icon_hero_decor = 0x7f08037f;

  public static final int icon_hero_default = 0x7f080380;

  public static final int icon_hero_detail_cover_left_night = 0x7f080381;

  public static final int icon_hero_detail_cover_right = 0x7f080382;

  public static final int icon_hero_detail_cover_right_night = 0x7f080383;

  public static final int icon_hero_edit = 0x7f080384;

  public static final int icon_hero_edit_finish = 0x7f080385;

  public static final int icon_hero_free = 0x7f080386;

  public static final int icon_hero_masonry = 0x7f080387;

  public static final int icon_hero_new = 0x7f080388;

  public static final int icon_hero_no1 = 0x7f080389;

  public static final int icon_hero_own = 0x7f08038a;

  public static final int icon_hero_popularity = 0x7f08038b;

  public static final int icon_hero_skill_no_video_cover = 0x7f08038c;

  public static final int icon_hero_skill_video_cover = 0x7f08038d;

  public static final int icon_hero_winrate = 0x7f08038e;

  /**
   * icon_heros (0x38f) follows icon_hero_winrate (0x38e) because '_' (0x5F) sorts below 's' (0x73)
   * at the character after "hero".
   */
  public static final int icon_heros = 0x7f08038f;

  public static final int icon_hot = 0x7f080390;

  public static final int icon_hot_left = 0x7f080391;

  public static final int icon_hot_right = 0x7f080392;

  public static final int icon_im_block_warning = 0x7f080393;

  public static final int icon_im_conversation_app_msg = 0x7f080394;

  public static final int icon_im_conversation_guest = 0x7f080395;

  public static final int icon_im_conversation_tap_notice = 0x7f080396;

  public static final int icon_im_copy = 0x7f080397;

  public static final int icon_im_input_gif = 0x7f080398;

  public static final int icon_im_no_message = 0x7f080399;

  public static final int icon_im_quote = 0x7f08039a;

  public static final int icon_im_report = 0x7f08039b;

  public static final int icon_im_updated_version = 0x7f08039c;

  public static final int icon_image = 0x7f08039d;

  public static final int icon_image_add = 0x7f08039e;

  public static final int icon_image_white = 0x7f08039f;

  public static final int icon_indicator_arrow = 0x7f0803a0;

  public static final int icon_indicator_arrow_night = 0x7f0803a1;

  public static final int icon_input_keyboard = 0x7f0803a2;

  public static final int icon_input_sticker = 0x7f0803a3;

  public static final int icon_input_sticker_blue = 0x7f0803a4;

  /**
   * icon_kill (0x3a5) and icon_kill_white (0x3a6) show the base-then-suffix pattern;
   * icon_level_down follows at 0x3a7.
   */
  public static final int icon_kill = 0x7f0803a5;

  public static final int icon_kill_white = 0x7f0803a6;

  public static final int icon_level_down = 0x7f0803a7;

  public static final int icon_level_up = 0x7f0803a8;

  public static final int icon_lib_voice_play = 0x7f0803a9;

  public static final int icon_library = 0x7f0803aa;

  /**
   * icon_like is 0x3ab, and six icon_like_ names follow to 0x3b0. _normal (0x3ac) and
   * _normal_white (0x3ad) come before _selected (0x3ae) since 'n' < 's'.
   */
  public static final int icon_like = 0x7f0803ab;

  public static final int icon_like_normal = 0x7f0803ac;

  public static final int icon_like_normal_white = 0x7f0803ad;

  public static final int icon_like_selected = 0x7f0803ae;

  public static final int icon_like_selected_small = 0x7f0803af;

  public static final int icon_like_small = 0x7f0803b0;

  public static final int icon_link = 0x7f0803b1;

  public static final int icon_link_white = 0x7f0803b2;

  public static final int icon_live = 0x7f0803b3;

  public static final int icon_location = 0x7f0803b4;

  public static final int icon_location2 = 0x7f0803b5;

  public static final int icon_login_enter = 0x7f0803b6;

  public static final int icon_lose = 0x7f0803b7;

  public static final int icon_loss_history = 0x7f0803b8;

  public static final int icon_loss_point = 0x7f0803b9;

  public static final int icon_loss_team = 0x7f0803ba;

  public static final int icon_male = 0x7f0803bb;

  public static final int icon_male_white = 0x7f0803bc;

  public static final int icon_mask_gif_power = 0x7f0803bd;

  public static final int icon_match_fliter = 0x7f0803be;

  public static final int icon_match_live = 0x7f0803bf;

  public static final int icon_match_more = 0x7f0803c0;

  public static final int icon_message = 0x7f0803c1;

  public static final int icon_message_dark = 0x7f0803c2;

  public static final int icon_message_tip = 0x7f0803c3;

  public static final int icon_mine_activity = 0x7f0803c4;

  public static final int icon_mine_label = 0x7f0803c5;

  public static final int icon_mine_message = 0x7f0803c6;

  public static final int icon_mine_post = 0x7f0803c7;

  public static final int icon_mine_signature = 0x7f0803c8;

  /**
   * icon_ml_logo (0x3c9) follows icon_mine_signature (0x3c8): at the seventh character 'l' > 'i'.
   */
  public static final int icon_ml_logo = 0x7f0803c9;

  public static final int icon_more = 0x7f0803ca;

  public static final int icon_more_big = 0x7f0803cb;

  public static final int icon_more_big_night = 0x7f0803cc;

  public static final int icon_more_night = 0x7f0803cd;

  public static final int icon_more_small = 0x7f0803ce;

  public static final int icon_more_small_night = 0x7f0803cf;

  public static final int icon_more_view = 0x7f0803d0;

  public static final int icon_multi_select_selected = 0x7f0803d1;

  public static final int icon_multi_select_unselect = 0x7f0803d2;

  public static final int icon_mute = 0x7f0803d3;

  public static final int icon_mvp = 0x7f0803d4;

  public static final int icon_nav_arrow_black = 0x7f0803d5;

  public static final int icon_nav_arrow_black_night = 0x7f0803d6;

  public static final int icon_nav_arrow_white = 0x7f0803d7;

  /**
   * icon_new_45 (0x3d8) comes before icon_news_board (0x3d9) because '_' (0x5F) sorts below 's'.
   */
  public static final int icon_new_45 = 0x7f0803d8;

  public static final int icon_news_board = 0x7f0803d9;

  public static final int icon_no_content = 0x7f0803da;

  public static final int icon_no_content2 = 0x7f0803db;

  public static final int icon_no_data = 0x7f0803dc;

  public static final int icon_no_data_2 = 0x7f0803dd;

  public static final int icon_no_favorite = 0x7f0803de;

  public static final int icon_no_msg = 0x7f0803df;

  public static final int icon_no_video = 0x7f0803e0;

  public static final int icon_notification = 0x7f0803e1;

  public static final int icon_ok_white = 0x7f0803e2;

  public static final int icon_player_enter = 0x7f0803e3;

  public static final int icon_post_count = 0x7f0803e4;

  public static final int icon_post_count_small = 0x7f0803e5;

  /**
   * icon_praise_1 starts at 0x3e6 = 998. The 20 praise names run to 0x3f9 in text order 1, 10 to
   * 19, 2, 20, 3 to 9, so the suffix does not give the id: icon_praise_2 is 0x3f1, not 0x3e7.
   */
  public static final int icon_praise_1 = 0x7f0803e6;

  /**
   * icon_praise_10 is 0x3e7, directly after icon_praise_1, because "10" extends the shorter "1"
   * and sorts next.
   */
  public static final int icon_praise_10 = 0x7f0803e7;

  public static final int icon_praise_11 = 0x7f0803e8;

  public static final int icon_praise_12 = 0x7f0803e9;

  public static final int icon_praise_13 = 0x7f0803ea;

  public static final int icon_praise_14 = 0x7f0803eb;

  public static final int icon_praise_15 = 0x7f0803ec;

  public static final int icon_praise_16 = 0x7f0803ed;

  public static final int icon_praise_17 = 0x7f0803ee;

  public static final int icon_praise_18 = 0x7f0803ef;

  public static final int icon_praise_19 = 0x7f0803f0;

  /**
   * icon_praise_2 is 0x3f1 = 0x3e6 + 11: the ten names _10 to _19 sit between _1 and _2.
   */
  public static final int icon_praise_2 = 0x7f0803f1;

  /**
   * icon_praise_20 (0x3f2) follows _2 by the prefix rule, ahead of _3 at 0x3f3.
   */
  public static final int icon_praise_20 = 0x7f0803f2;

  public static final int icon_praise_3 = 0x7f0803f3;

  public static final int icon_praise_4 = 0x7f0803f4;

  public static final int icon_praise_5 = 0x7f0803f5;

  public static final int icon_praise_6 = 0x7f0803f6;

  public static final int icon_praise_7 = 0x7f0803f7;

  public static final int icon_praise_8 = 0x7f0803f8;

  /**
   * The last praise name, _9, is at 0x3f9 = 0x3e6 + 19, the twentieth entry of the run.
   */
  public static final int icon_praise_9 = 0x7f0803f9;

  public static final int icon_publish = 0x7f0803fa;

  public static final int icon_publish_image_enable = 0x7f0803fb;

  public static final int icon_publish_night = 0x7f0803fc;

  public static final int icon_rank = 0x7f0803fd;

  public static final int icon_rank_down = 0x7f0803fe;

  public static final int icon_rank_up = 0x7f0803ff;

  public static final int icon_recent = 0x7f080400;

  public static final int icon_refresh = 0x7f080401;

  /**
   * icon_res0 to icon_res2 take 0x402 to 0x404 (1026 to 1028), with icon_reset after them at 0x405
   * since digits sort below 'e'.
   */
  public static final int icon_res0 = 0x7f080402;

  public static final int icon_res1 = 0x7f080403;

  public static final int icon_res2 = 0x7f080404;

  public static final int icon_reset = 0x7f080405;

  public static final int icon_review_hot = 0x7f080406;

  public static final int icon_scroll_to_bottom = 0x7f080407;

  public static final int icon_search = 0x7f080408;

  public static final int icon_search_48 = 0x7f080409;

  public static final int icon_search_48_night = 0x7f08040a;

  public static final int icon_search_blue = 0x7f08040b;

  public static final int icon_search_image = 0x7f08040c;

  public static final int icon_search_voice = 0x7f08040d;

  public static final int icon_select_handle_left = 0x7f08040e;

  public static final int icon_select_handle_right = 0x7f08040f;

  public static final int icon_setting = 0x7f080410;

  public static final int icon_setting_dark = 0x7f080411;

  public static final int icon_setting_voice = 0x7f080412;

  public static final int icon_share = 0x7f080413;

  public static final int icon_share_download = 0x7f080414;

  public static final int icon_share_equip_item0 = 0x7f080415;

  public static final int icon_share_equip_item1 = 0x7f080416;

  public static final int icon_share_share = 0x7f080417;

  public static final int icon_share_white = 0x7f080418;

  public static final int icon_sharp = 0x7f080419;

  public static final int icon_sharp_topic = 0x7f08041a;

  public static final int icon_skill_switch_a = 0x7f08041b;

  public static final int icon_skill_switch_b = 0x7f08041c;

  public static final int icon_skin = 0x7f08041d;

  public static final int icon_skin_chip_601 = 0x7f08041e;

  public static final int icon_skin_chip_602 = 0x7f08041f;

  public static final int icon_skin_masonry = 0x7f080420;

  public static final int icon_slogan = 0x7f080421;

  /**
   * icon_sort (0x422) is followed by _0, _1 and _2 at 0x423 to 0x425.
   */
  public static final int icon_sort = 0x7f080422;

  public static final int icon_sort_0 = 0x7f080423;

  public static final int icon_sort_1 = 0x7f080424;

  public static final int icon_sort_2 = 0x7f080425;

  /**
   * The star icons interleave by suffix: star_off 0x426, star_off_2 0x427, star_on 0x428,
   * star_on_2 0x429, as "off" < "on" ('f' < 'n').
   */
  public static final int icon_star_off = 0x7f080426;

  public static final int icon_star_off_2 = 0x7f080427;

  public static final int icon_star_on = 0x7f080428;

  public static final int icon_star_on_2 = 0x7f080429;

  public static final int icon_sticky_top = 0x7f08042a;

  public static final int icon_sticky_top_remove = 0x7f08042b;

  public static final int icon_success = 0x7f08042c;

  public static final int icon_tab_battle_normal = 0x7f08042d;

  public static final int icon_tab_battle_normal_night = 0x7f08042e;

  public static final int icon_tab_battle_selected = 0x7f08042f;

  public static final int icon_tab_community_normal = 0x7f080430;

  public static final int icon_tab_community_normal_night = 0x7f080431;

  public static final int icon_tab_community_selected = 0x7f080432;

  public static final int icon_tab_home_normal = 0x7f080433;

  public static final int icon_tab_home_normal_night = 0x7f080434;

  public static final int icon_tab_home_selected = 0x7f080435;

  public static final int icon_tab_matches_selected = 0x7f080436;

  /**
   * icon_tab_message_normal (0x437), _normal_night (0x438), _normal_selected (0x439) and then
   * icon_tab_message_selected (0x43a). Every name under "normal" sorts before "selected" because
   * 'n' < 's'.
   */
  public static final int icon_tab_message_normal = 0x7f080437;

  public static final int icon_tab_message_normal_night = 0x7f080438;

  public static final int icon_tab_message_normal_selected = 0x7f080439;

  public static final int icon_tab_message_selected = 0x7f08043a;

  public static final int icon_tab_mine_normal = 0x7f08043b;

  public static final int icon_tab_mine_normal_night = 0x7f08043c;

  public static final int icon_tab_mine_selected = 0x7f08043d;

  public static final int icon_tab_video_normal = 0x7f08043e;

  public static final int icon_tab_video_selected = 0x7f08043f;

  public static final int icon_tags = 0x7f080440;

  public static final int icon_text_add = 0x7f080441;

  public static final int icon_thin_square_arrow_right = 0x7f080442;

  public static final int icon_to_top = 0x7f080443;

  /**
   * The icon_tool_ names take 0x444 to 0x44f. The ping set, ping, ping_bg, ping_highlight,
   * ping_yeah, sits at 0x448 to 0x44b in letter order of its suffixes.
   */
  public static final int icon_tool_bandwidth = 0x7f080444;

  public static final int icon_tool_download = 0x7f080445;

  public static final int icon_tool_lets_go = 0x7f080446;

  public static final int icon_tool_loading = 0x7f080447;

  public static final int icon_tool_ping = 0x7f080448;

  public static final int icon_tool_ping_bg = 0x7f080449;

  public static final int icon_tool_ping_highlight = 0x7f08044a;

  public static final int icon_tool_ping_yeah = 0x7f08044b;

  public static final int icon_tool_reset = 0x7f08044c;

  public static final int icon_tool_reset_pressed = 0x7f08044d;

  public static final int icon_tool_router_delay = 0x7f08044e;

  public static final int icon_tool_upload = 0x7f08044f;

  /**
   * icon_top1 (0x450), top1_w (0x451), top2 (0x452), top2_w (0x453), top3 (0x454), top3_w (0x455).
   * Each _w name directly follows its base, so top k is 0x450 + 2(k-1) and its _w is one more.
   */
  public static final int icon_top1 = 0x7f080450;

  public static final int icon_top1_w = 0x7f080451;

  public static final int icon_top2 = 0x7f080452;

  public static final int icon_top2_w = 0x7f080453;

  public static final int icon_top3 = 0x7f080454;

  public static final int icon_top3_w = 0x7f080455;

  public static final int icon_unknown_gray = 0x7f080456;

  public static final int icon_unknown_gray_night = 0x7f080457;

  public static final int icon_victory = 0x7f080458;

  public static final int icon_video_play = 0x7f080459;

  public static final int icon_voice_alarm = 0x7f08045a;

  public static final int icon_voice_loading = 0x7f08045b;

  public static final int icon_voice_next = 0x7f08045c;

  public static final int icon_voice_next_disable = 0x7f08045d;

  public static final int icon_voice_notification = 0x7f08045e;

  public static final int icon_voice_paused = 0x7f08045f;

  public static final int icon_voice_play = 0x7f080460;

  public static final int icon_voice_pre = 0x7f080461;

  public static final int icon_voice_pre_disable = 0x7f080462;

  public static final int icon_voice_ringtone = 0x7f080463;

  public static final int icon_vs = 0x7f080464;

  public static final int icon_vs2 = 0x7f080465;

  public static final int icon_water_marker = 0x7f080466;

  public static final int icon_win = 0x7f080467;

  public static final int icon_win_history = 0x7f080468;

  public static final int icon_win_point = 0x7f080469;

  public static final int icon_win_team = 0x7f08046a;

  /**
   * Last icon_ name, at 0x46b = 1131.
   */
  public static final int icon_write = 0x7f08046b;

  /**
   * The nine layer_list_ names fill 0x46c = 1132 to 0x474 = 1140.
   */
  public static final int layer_list_divider_14 = 0x7f08046c;

  /**
   * layer_list_divider_14 (0x46c), _44_14 (0x46d) and _l14_r14 (0x46e) follow digit-before-letter
   * order after "divider_".
   */
  public static final int layer_list_divider_44_14 = 0x7f08046d;

  public static final int layer_list_divider_l14_r14 = 0x7f08046e;

  public static final int layer_list_esport_video_discussion_input_panel = 0x7f08046f;

  public static final int layer_list_im_profile_card_rank = 0x7f080470;

  public static final int layer_list_level_bg = 0x7f080471;

  public static final int layer_list_level_bg_night = 0x7f080472;

  public static final int layer_list_ratingbar = 0x7f080473;

  public static final int layer_list_white_bg_bottom_gray_border = 0x7f080474;

  /**
   * loading_01 to loading_12 take 0x475 = 1141 to 0x480 = 1152. The two-digit padding keeps frame
   * k at 0x474 + k, and loading_gif (0x481) follows because digits sort below 'g'.
   */
  public static final int loading_01 = 0x7f080475;

  public static final int loading_02 = 0x7f080476;

  public static final int loading_03 = 0x7f080477;

  public static final int loading_04 = 0x7f080478;

  public static final int loading_05 = 0x7f080479;

  public static final int loading_06 = 0x7f08047a;

  public static final int loading_07 = 0x7f08047b;

  public static final int loading_08 = 0x7f08047c;

  public static final int loading_09 = 0x7f08047d;

  public static final int loading_10 = 0x7f08047e;

  public static final int loading_11 = 0x7f08047f;

  public static final int loading_12 = 0x7f080480;

  public static final int loading_gif = 0x7f080481;

  /**
   * mc_1 starts at 0x482 = 1154. Twenty mc_ names run to 0x495 in text order 1, 10, 2, 3, 4, 5, 50
   * to 59, 6, 60, 7, 9, so the number is no offset: mc_6 is 0x492.
   */
  public static final int mc_1 = 0x7f080482;

  public static final int mc_10 = 0x7f080483;

  public static final int mc_2 = 0x7f080484;

  public static final int mc_3 = 0x7f080485;

  public static final int mc_4 = 0x7f080486;

  public static final int mc_5 = 0x7f080487;

  /**
   * mc_50 is 0x488, after mc_5 at 0x487. The ten names mc_50 to mc_59 fill 0x488 to 0x491 before
   * mc_6.
   */
  public static final int mc_50 = 0x7f080488;

  public static final int mc_51 = 0x7f080489;

  public static final int mc_52 = 0x7f08048a;

  public static final int mc_53 = 0x7f08048b;

  public static final int mc_54 = 0x7f08048c;

  public static final int mc_55 = 0x7f08048d;

  public static final int mc_56 = 0x7f08048e;

  public static final int mc_57 = 0x7f08048f;

  public static final int mc_58 = 0x7f080490;

  public static final int mc_59 = 0x7f080491;

  public static final int mc_6 = 0x7f080492;

  /**
   * mc_60 (0x493) sorts between mc_6 (0x492) and mc_7 (0x494) by the shorter-prefix-first rule.
   */
  public static final int mc_60 = 0x7f080493;

  public static final int mc_7 = 0x7f080494;

  /**
   * mc_9 closes the mc_ names at 0x495. There is no mc_8, and the ids stay consecutive anyway,
   * since they follow position and not the suffix.
   */
  public static final int mc_9 = 0x7f080495;

  /**
   * The nine messenger_ names fill 0x496 to 0x49e. bubble_large (blue, white) precedes
   * bubble_small (blue, white), and then the button_ names follow.
   */
  public static final int messenger_bubble_large_blue = 0x7f080496;

  public static final int messenger_bubble_large_white = 0x7f080497;

  public static final int messenger_bubble_small_blue = 0x7f080498;

  public static final int messenger_bubble_small_white = 0x7f080499;

  public static final int messenger_button_blue_bg_round = 0x7f08049a;

  public static final int messenger_button_blue_bg_selector = 0x7f08049b;

  public static final int messenger_button_send_round_shadow = 0x7f08049c;

  public static final int messenger_button_white_bg_round = 0x7f08049d;

  public static final int messenger_button_white_bg_selector = 0x7f08049e;

  /**
   * The four mine_ gradients sit at 0x49f to 0x4a2: full, full_night, top, top_night.
   */
  public static final int mine_full_gradient = 0x7f08049f;

  public static final int mine_full_gradient_night = 0x7f0804a0;

  public static final int mine_top_gradient = 0x7f0804a1;

  public static final int mine_top_gradient_night = 0x7f0804a2;

  /**
   * Twenty mr_ names span 0x4a3 to 0x4b6. button_connected, button_connecting and plain button
   * each have dark and light entries, with connected before connecting ('e' < 'i').
   */
  public static final int mr_button_connected_dark = 0x7f0804a3;

  public static final int mr_button_connected_light = 0x7f0804a4;

  public static final int mr_button_connecting_dark = 0x7f0804a5;

  public static final int mr_button_connecting_light = 0x7f0804a6;

  public static final int mr_button_dark = 0x7f0804a7;

  public static final int mr_button_light = 0x7f0804a8;

  public static final int mr_dialog_close_dark = 0x7f0804a9;

  public static final int mr_dialog_close_light = 0x7f0804aa;

  public static final int mr_dialog_material_background_dark = 0x7f0804ab;

  public static final int mr_dialog_material_background_light = 0x7f0804ac;

  public static final int mr_group_collapse = 0x7f0804ad;

  public static final int mr_group_expand = 0x7f0804ae;

  public static final int mr_media_pause_dark = 0x7f0804af;

  public static final int mr_media_pause_light = 0x7f0804b0;

  public static final int mr_media_play_dark = 0x7f0804b1;

  public static final int mr_media_play_light = 0x7f0804b2;

  public static final int mr_media_stop_dark = 0x7f0804b3;

  public static final int mr_media_stop_light = 0x7f0804b4;

  public static final int mr_vol_type_audiotrack_dark = 0x7f0804b5;

  public static final int mr_vol_type_audiotrack_light = 0x7f0804b6;

  /**
   * mtrl_snackbar_background (0x4b7) follows every mr_ name because 't' > 'r' at the second
   * character.
   */
  public static final int mtrl_snackbar_background = 0x7f0804b7;

  public static final int mtrl_tabs_default_indicator = 0x7f0804b8;

  /**
   * my_divider (0x4b9), _color (0x4ba), _color2 (0x4bb) and _night (0x4bc). _color2 stays next to
   * _color because it extends that name by one digit.
   */
  public static final int my_divider = 0x7f0804b9;

  public static final int my_divider_color = 0x7f0804ba;

  public static final int my_divider_color2 = 0x7f0804bb;

  public static final int my_divider_night = 0x7f0804bc;

  public static final int navigation_empty_icon = 0x7f0804bd;

  /**
   * The eleven notification_ names span 0x4be to 0x4c8. Within the bg names the order is bg,
   * bg_low, bg_low_normal, bg_low_pressed, bg_normal, bg_normal_pressed.
   */
  public static final int notification_action_background = 0x7f0804be;

  public static final int notification_bg = 0x7f0804bf;

  public static final int notification_bg_low = 0x7f0804c0;

  public static final int notification_bg_low_normal = 0x7f0804c1;

  public static final int notification_bg_low_pressed = 0x7f0804c2;

  public static final int notification_bg_normal = 0x7f0804c3;

  public static final int notification_bg_normal_pressed = 0x7f0804c4;

  public static final int notification_icon_background = 0x7f0804c5;

  public static final int notification_template_icon_bg = 0x7f0804c6;

  public static final int notification_template_icon_low_bg = 0x7f0804c7;

  public static final int notification_tile_bg = 0x7f0804c8;

  /**
   * notify_panel_notification_icon_bg (0x4c9) follows every notification_ name: at the sixth
   * character 'y' > 'i'.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0804c9;

  public static final int ok_button = 0x7f0804ca;

  public static final int original_bk_logo = 0x7f0804cb;

  /**
   * The place_holder_ names (0x4cc to 0x4ce) precede the placeholder_ names (0x4cf to 0x4d3)
   * because '_' (0x5F) sorts below 'h' (0x68).
   */
  public static final int place_holder_big = 0x7f0804cc;

  public static final int place_holder_hero_detail_header = 0x7f0804cd;

  public static final int place_holder_middle = 0x7f0804ce;

  public static final int placeholder_loading = 0x7f0804cf;

  public static final int placeholder_loading_info = 0x7f0804d0;

  public static final int placeholder_loading_info_night = 0x7f0804d1;

  public static final int placeholder_loading_v = 0x7f0804d2;

  public static final int placeholder_loading_video = 0x7f0804d3;

  /**
   * pop_bg_arrow_down (0x4d4) precedes pop_bg_arrow_up (0x4d5) because 'd' < 'u', and
   * popup_dialog_bg follows at 0x4d6 since '_' < 'u' at the fourth character.
   */
  public static final int pop_bg_arrow_down = 0x7f0804d4;

  public static final int pop_bg_arrow_up = 0x7f0804d5;

  public static final int popup_dialog_bg = 0x7f0804d6;

  public static final int popup_dialog_bg_night = 0x7f0804d7;

  /**
   * progress_indeterminate_horizontal starts a run of 31 names from 0x4d8 = 1240 to 0x4f6 = 1270.
   * The plain name comes first, then _copper, _gold, _left, _left_disable, _normal, _right,
   * _right_disable, _sliver and the 22 _type_ names.
   */
  public static final int progress_indeterminate_horizontal = 0x7f0804d8;

  public static final int progress_indeterminate_horizontal_copper = 0x7f0804d9;

  public static final int progress_indeterminate_horizontal_gold = 0x7f0804da;

  public static final int progress_indeterminate_horizontal_left = 0x7f0804db;

  public static final int progress_indeterminate_horizontal_left_disable = 0x7f0804dc;

  public static final int progress_indeterminate_horizontal_normal = 0x7f0804dd;

  public static final int progress_indeterminate_horizontal_right = 0x7f0804de;

  public static final int progress_indeterminate_horizontal_right_disable = 0x7f0804df;

  public static final int progress_indeterminate_horizontal_sliver = 0x7f0804e0;

  /**
   * _type_0 is 0x4e1. The 22 type names run in text order 0, 1, 10 to 19, 2, 20, 21, 3 to 9, so
   * _type_N is not 0x4e1 + N past 1: _type_2 is 0x4ed.
   */
  public static final int progress_indeterminate_horizontal_type_0 = 0x7f0804e1;

  public static final int progress_indeterminate_horizontal_type_1 = 0x7f0804e2;

  /**
   * _type_10 is 0x4e3, right after _type_1 (0x4e2), because "10" extends the shorter "1".
   */
  public static final int progress_indeterminate_horizontal_type_10 = 0x7f0804e3;

  public static final int progress_indeterminate_horizontal_type_11 = 0x7f0804e4;

  public static final int progress_indeterminate_horizontal_type_12 = 0x7f0804e5;

  public static final int progress_indeterminate_horizontal_type_13 = 0x7f0804e6;

  public static final int progress_indeterminate_horizontal_type_14 = 0x7f0804e7;

  public static final int progress_indeterminate_horizontal_type_15 = 0x7f0804e8;

  public static final int progress_indeterminate_horizontal_type_16 = 0x7f0804e9;

  public static final int progress_indeterminate_horizontal_type_17 = 0x7f0804ea;

  public static final int progress_indeterminate_horizontal_type_18 = 0x7f0804eb;

  public static final int progress_indeterminate_horizontal_type_19 = 0x7f0804ec;

  /**
   * _type_2 is 0x4ed = 0x4e1 + 12: eleven names (_type_1 and _type_10 to _type_19) sit between
   * _type_0 and _type_2.
   */
  public static final int progress_indeterminate_horizontal_type_2 = 0x7f0804ed;

  public static final int progress_indeterminate_horizontal_type_20 = 0x7f0804ee;

  public static final int progress_indeterminate_horizontal_type_21 = 0x7f0804ef;

  /**
   * _type_3 follows _type_21 at 0x4f0. From here _type_3 to _type_9 are consecutive, so _type_k =
   * 0x4ed + k for k from 3 to 9; k = 9 gives 0x4f6.
   */
  public static final int progress_indeterminate_horizontal_type_3 = 0x7f0804f0;

  public static final int progress_indeterminate_horizontal_type_4 = 0x7f0804f1;

  public static final int progress_indeterminate_horizontal_type_5 = 0x7f0804f2;

  public static final int progress_indeterminate_horizontal_type_6 = 0x7f0804f3;

  public static final int progress_indeterminate_horizontal_type_7 = 0x7f0804f4;

  public static final int progress_indeterminate_horizontal_type_8 = 0x7f0804f5;

  public static final int progress_indeterminate_horizontal_type_9 = 0x7f0804f6;

  /**
   * progressbar_match_stat_bg (0x4f7) follows every progress_ name because at the ninth character
   * '_' (0x5F) sorts below 'b' (0x62).
   */
  public static final int progressbar_match_stat_bg = 0x7f0804f7;

  /**
   * The 41 quantum_ names fill 0x4f8 = 1272 to 0x520 = 1312.
   */
  public static final int quantum_ic_art_track_grey600_48 = 0x7f0804f8;

  public static final int quantum_ic_bigtop_updates_white_24 = 0x7f0804f9;

  public static final int quantum_ic_cast_connected_white_24 = 0x7f0804fa;

  public static final int quantum_ic_cast_white_36 = 0x7f0804fb;

  public static final int quantum_ic_clear_white_24 = 0x7f0804fc;

  public static final int quantum_ic_closed_caption_grey600_36 = 0x7f0804fd;

  public static final int quantum_ic_closed_caption_white_36 = 0x7f0804fe;

  /**
   * forward_10_white_24 (0x4ff) precedes the three forward_30 names, and those run grey600_36,
   * white_24, white_36, since 'g' < 'w' and '2' < '3'.
   */
  public static final int quantum_ic_forward_10_white_24 = 0x7f0804ff;

  public static final int quantum_ic_forward_30_grey600_36 = 0x7f080500;

  public static final int quantum_ic_forward_30_white_24 = 0x7f080501;

  public static final int quantum_ic_forward_30_white_36 = 0x7f080502;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f080503;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f080504;

  public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f080505;

  /**
   * pause_grey600_36 (0x506) precedes pause_grey600_48 (0x507) by digit order; both are two digits
   * wide, so text and numeric order match.
   */
  public static final int quantum_ic_pause_grey600_36 = 0x7f080506;

  public static final int quantum_ic_pause_grey600_48 = 0x7f080507;

  public static final int quantum_ic_pause_white_24 = 0x7f080508;

  public static final int quantum_ic_play_arrow_grey600_36 = 0x7f080509;

  public static final int quantum_ic_play_arrow_grey600_48 = 0x7f08050a;

  public static final int quantum_ic_play_arrow_white_24 = 0x7f08050b;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f08050c;

  public static final int quantum_ic_play_circle_filled_white_36 = 0x7f08050d;

  public static final int quantum_ic_refresh_white_24 = 0x7f08050e;

  public static final int quantum_ic_replay_10_white_24 = 0x7f08050f;

  public static final int quantum_ic_replay_30_grey600_36 = 0x7f080510;

  public static final int quantum_ic_replay_30_white_24 = 0x7f080511;

  public static final int quantum_ic_replay_30_white_36 = 0x7f080512;

  public static final int quantum_ic_replay_white_24 = 0x7f080513;

  public static final int quantum_ic_skip_next_grey600_36 = 0x7f080514;

  public static final int quantum_ic_skip_next_white_24 = 0x7f080515;

  public static final int quantum_ic_skip_next_white_36 = 0x7f080516;

  public static final int quantum_ic_skip_previous_grey600_36 = 0x7f080517;

  public static final int quantum_ic_skip_previous_white_24 = 0x7f080518;

  public static final int quantum_ic_skip_previous_white_36 = 0x7f080519;

  public static final int quantum_ic_stop_grey600_36 = 0x7f08051a;

  public static final int quantum_ic_stop_grey600_48 = 0x7f08051b;

  public static final int quantum_ic_stop_white_24 = 0x7f08051c;

  public static final int quantum_ic_volume_off_grey600_36 = 0x7f08051d;

  public static final int quantum_ic_volume_off_white_36 = 0x7f08051e;

  public static final int quantum_ic_volume_up_grey600_36 = 0x7f08051f;

  public static final int quantum_ic_volume_up_white_36 = 0x7f080520;

  /**
   * The ten rotate_ names fill 0x521 to 0x52a. rotate_arrow_down (0x521) precedes
   * rotate_arrow_down_thin (0x522) by the shorter-prefix rule.
   */
  public static final int rotate_arrow_down = 0x7f080521;

  public static final int rotate_arrow_down_thin = 0x7f080522;

  public static final int rotate_arrow_left = 0x7f080523;

  public static final int rotate_arrow_right_2 = 0x7f080524;

  public static final int rotate_arrow_up_22_26 = 0x7f080525;

  public static final int rotate_arrow_up_thin = 0x7f080526;

  public static final int rotate_hate_normal = 0x7f080527;

  public static final int rotate_hate_selected = 0x7f080528;

  public static final int rotate_square_arrow_down_thin = 0x7f080529;

  public static final int rotate_square_arrow_up_thin = 0x7f08052a;

  /**
   * round_rect_gray (0x52b) follows every rotate_ name because at the third character 'u' > 't'.
   */
  public static final int round_rect_gray = 0x7f08052b;

  public static final int seek_bar_drawable = 0x7f08052c;

  /**
   * The 22 selector_ names fill 0x52d to 0x542. selector_account_female (0x52d) precedes _male
   * (0x52e) because 'f' < 'm'.
   */
  public static final int selector_account_female = 0x7f08052d;

  public static final int selector_account_male = 0x7f08052e;

  public static final int selector_arrow_toggle_down_up = 0x7f08052f;

  public static final int selector_button = 0x7f080530;

  public static final int selector_chess_commander_avatar_bg = 0x7f080531;

  public static final int selector_fill_arrow = 0x7f080532;

  public static final int selector_greet_read_all = 0x7f080533;

  public static final int selector_hate = 0x7f080534;

  public static final int selector_hero_comment_share = 0x7f080535;

  public static final int selector_input_sticker = 0x7f080536;

  public static final int selector_like = 0x7f080537;

  /**
   * selector_list_item (0x538) and selector_list_item_night (0x539) are an adjacent base and
   * _night pair.
   */
  public static final int selector_list_item = 0x7f080538;

  public static final int selector_list_item_night = 0x7f080539;

  public static final int selector_multi_choice = 0x7f08053a;

  public static final int selector_rb_left = 0x7f08053b;

  public static final int selector_rb_right = 0x7f08053c;

  public static final int selector_sticky_top = 0x7f08053d;

  public static final int selector_thin_arrow = 0x7f08053e;

  public static final int selector_thin_square_arrow = 0x7f08053f;

  public static final int selector_voice_next = 0x7f080540;

  public static final int selector_voice_play_paused = 0x7f080541;

  public static final int selector_voice_pre = 0x7f080542;

  /**
   * shadow_background starts 39 shadow_ names from 0x543 to 0x569. All shadow_background_* names
   * precede shadow_bg_* because at the eighth character 'a' < 'g'.
   */
  public static final int shadow_background = 0x7f080543;

  public static final int shadow_background_emblem_emulator = 0x7f080544;

  public static final int shadow_background_emblem_emulator_night = 0x7f080545;

  /**
   * shadow_background_follow (0x546), follow2 (0x547), follow2_night (0x548), follow_night
   * (0x549). The digit '2' sorts below '_', so both follow2 names sit between follow and
   * follow_night.
   */
  public static final int shadow_background_follow = 0x7f080546;

  public static final int shadow_background_follow2 = 0x7f080547;

  public static final int shadow_background_follow2_night = 0x7f080548;

  public static final int shadow_background_follow_night = 0x7f080549;

  public static final int shadow_background_game_delay = 0x7f08054a;

  public static final int shadow_background_game_delay_night = 0x7f08054b;

  public static final int shadow_background_grey = 0x7f08054c;

  public static final int shadow_background_hot = 0x7f08054d;

  public static final int shadow_background_hot_night = 0x7f08054e;

  public static final int shadow_background_level = 0x7f08054f;

  public static final int shadow_background_level_night = 0x7f080550;

  public static final int shadow_background_main_search = 0x7f080551;

  public static final int shadow_background_main_search_night = 0x7f080552;

  public static final int shadow_background_night = 0x7f080553;

  /**
   * shadow_background_normal (0x554) is followed by _border, _border_night, _d4, _d4_night, _f5,
   * _f5_night and then _night at 0x55b. 'n' sorts above 'b', 'd' and 'f', so the plain _night
   * variant comes last.
   */
  public static final int shadow_background_normal = 0x7f080554;

  public static final int shadow_background_normal_border = 0x7f080555;

  public static final int shadow_background_normal_border_night = 0x7f080556;

  public static final int shadow_background_normal_d4 = 0x7f080557;

  public static final int shadow_background_normal_d4_night = 0x7f080558;

  public static final int shadow_background_normal_f5 = 0x7f080559;

  public static final int shadow_background_normal_f5_night = 0x7f08055a;

  public static final int shadow_background_normal_night = 0x7f08055b;

  /**
   * The misspelled shadow_background_tag_drak names (0x55d, 0x55e) are placed by their spelling,
   * between _tag (0x55c) and _tag_night (0x55f), since 'd' < 'n'.
   */
  public static final int shadow_background_tag = 0x7f08055c;

  public static final int shadow_background_tag_drak = 0x7f08055d;

  public static final int shadow_background_tag_drak_night = 0x7f08055e;

  public static final int shadow_background_tag_night = 0x7f08055f;

  public static final int shadow_bg_blue_corner_10dp = 0x7f080560;

  public static final int shadow_bg_corner = 0x7f080561;

  public static final int shadow_bg_corner_bottom_10dp = 0x7f080562;

  public static final int shadow_bg_corner_bottom_10dp_night = 0x7f080563;

  public static final int shadow_bg_corner_night = 0x7f080564;

  public static final int shadow_bg_corner_top = 0x7f080565;

  public static final int shadow_bg_corner_top_10dp = 0x7f080566;

  public static final int shadow_bg_corner_top_10dp_night = 0x7f080567;

  public static final int shadow_bg_tablayout = 0x7f080568;

  public static final int shadow_bg_white_corner_10dp = 0x7f080569;

  /**
   * Starts the 168 shape_ names, from 0x56a = 1386 to shape_yellow_radius at 0x611 = 1553.
   */
  public static final int shape_analysis_role_radius_4 = 0x7f08056a;

  public static final int shape_analysis_role_radius_4_night = 0x7f08056b;

  public static final int shape_battle_analysis_progress_bar_personal = 0x7f08056c;

  public static final int shape_battle_analysis_progress_bar_server = 0x7f08056d;

  public static final int shape_bg_battle_daily_hero_left_bottom = 0x7f08056e;

  public static final int shape_bg_battle_daily_hero_right_bottom = 0x7f08056f;

  public static final int shape_bg_battle_level = 0x7f080570;

  public static final int shape_bg_battle_level_night = 0x7f080571;

  public static final int shape_bg_battle_me = 0x7f080572;

  public static final int shape_bg_battle_me2 = 0x7f080573;

  public static final int shape_bg_blue = 0x7f080574;

  public static final int shape_bg_history = 0x7f080575;

  public static final int shape_bg_match_live = 0x7f080576;

  public static final int shape_bg_match_reply = 0x7f080577;

  public static final int shape_bg_selected = 0x7f080578;

  public static final int shape_bg_selected_not = 0x7f080579;

  /**
   * shape_bg_text (0x57a) comes before shape_bg_text_2 (0x57b), _2_selected (0x57c) and the two
   * _2_white_selected names. The bare "_2" extension precedes all of its longer forms.
   */
  public static final int shape_bg_text = 0x7f08057a;

  public static final int shape_bg_text_2 = 0x7f08057b;

  public static final int shape_bg_text_2_selected = 0x7f08057c;

  public static final int shape_bg_text_2_white_selected = 0x7f08057d;

  public static final int shape_bg_text_2_white_selected_night = 0x7f08057e;

  public static final int shape_bg_text_blue_border_bottom_round = 0x7f08057f;

  public static final int shape_bg_text_blue_border_bottom_round_night = 0x7f080580;

  public static final int shape_bg_text_dark_2 = 0x7f080581;

  /**
   * The shape_bg_text_grey names take 0x582 to 0x58a. grey_border precedes grey_night because 'b'
   * < 'n', and grey_round precedes grey_round_2 by the prefix rule.
   */
  public static final int shape_bg_text_grey = 0x7f080582;

  public static final int shape_bg_text_grey_border = 0x7f080583;

  public static final int shape_bg_text_grey_border_night = 0x7f080584;

  public static final int shape_bg_text_grey_night = 0x7f080585;

  public static final int shape_bg_text_grey_round = 0x7f080586;

  public static final int shape_bg_text_grey_round_2 = 0x7f080587;

  public static final int shape_bg_text_grey_round_2_night = 0x7f080588;

  public static final int shape_bg_text_grey_round_night = 0x7f080589;

  public static final int shape_bg_text_grey_selected = 0x7f08058a;

  public static final int shape_bg_text_light = 0x7f08058b;

  public static final int shape_bg_text_white_round = 0x7f08058c;

  public static final int shape_bg_text_white_round_2 = 0x7f08058d;

  public static final int shape_bg_text_white_round_2_night = 0x7f08058e;

  public static final int shape_bg_text_white_round_night = 0x7f08058f;

  public static final int shape_bg_text_white_round_transparent = 0x7f080590;

  public static final int shape_bg_text_white_round_transparent_night = 0x7f080591;

  /**
   * shape_bg_text_white_round_true (0x592) sits after _transparent_night (0x591): "tru" sorts
   * above "tra" because 'u' > 'a'.
   */
  public static final int shape_bg_text_white_round_true = 0x7f080592;

  /**
   * The with_border names run with_border (0x593), _grey (0x594), _grey2 (0x595), _grey2_night,
   * _grey3, _grey3_night (0x598), the digit-suffixed names after their shared prefix.
   */
  public static final int shape_bg_text_white_round_with_border = 0x7f080593;

  public static final int shape_bg_text_white_round_with_border_grey = 0x7f080594;

  public static final int shape_bg_text_white_round_with_border_grey2 = 0x7f080595;

  public static final int shape_bg_text_white_round_with_border_grey2_night = 0x7f080596;

  public static final int shape_bg_text_white_round_with_border_grey3 = 0x7f080597;

  public static final int shape_bg_text_white_round_with_border_grey3_night = 0x7f080598;

  public static final int shape_bg_text_yellow = 0x7f080599;

  public static final int shape_bg_white = 0x7f08059a;

  public static final int shape_bg_white2 = 0x7f08059b;

  public static final int shape_bg_white2_night = 0x7f08059c;

  public static final int shape_bg_white_night = 0x7f08059d;

  public static final int shape_blue_border = 0x7f08059e;

  public static final int shape_blue_border_2dp = 0x7f08059f;

  public static final int shape_blue_bottom_8 = 0x7f0805a0;

  public static final int shape_blue_confirm = 0x7f0805a1;

  public static final int shape_blue_confirm2 = 0x7f0805a2;

  public static final int shape_blue_confirm_corner = 0x7f0805a3;

  public static final int shape_blue_confirm_corner_night = 0x7f0805a4;

  public static final int shape_blue_d7_border_radius_2dp = 0x7f0805a5;

  /**
   * shape_blue_dot_4dp is entry 0x5a6. The 4dp in the name is part of the sort key only.
   */
  public static final int shape_blue_dot_4dp = 0x7f0805a6;

  public static final int shape_blue_grey_corner = 0x7f0805a7;

  public static final int shape_blue_radius = 0x7f0805a8;

  public static final int shape_blue_radius2 = 0x7f0805a9;

  public static final int shape_blue_right_bottom_8 = 0x7f0805aa;

  /**
   * shape_btn_transparent_border_white30_1 (0x5ab) precedes _white_1 (0x5ac) because '3' (0x33)
   * sorts below '_' (0x5F).
   */
  public static final int shape_btn_transparent_border_white30_1 = 0x7f0805ab;

  public static final int shape_btn_transparent_border_white_1 = 0x7f0805ac;

  public static final int shape_channel_selector = 0x7f0805ad;

  public static final int shape_channel_selector_black = 0x7f0805ae;

  public static final int shape_circle_black50 = 0x7f0805af;

  public static final int shape_circle_white = 0x7f0805b0;

  public static final int shape_contract_level = 0x7f0805b1;

  public static final int shape_contract_level_night = 0x7f0805b2;

  public static final int shape_divider_h = 0x7f0805b3;

  public static final int shape_dot_blue = 0x7f0805b4;

  /**
   * The shape_esport_ names take 0x5b5 to 0x5bf. agenda_now (0x5b5) precedes calendar_current
   * (0x5b6) since 'a' < 'c', and the header and team_info groups follow.
   */
  public static final int shape_esport_agenda_now = 0x7f0805b5;

  public static final int shape_esport_calendar_current = 0x7f0805b6;

  public static final int shape_esport_header_agenda_all = 0x7f0805b7;

  public static final int shape_esport_header_agenda_card = 0x7f0805b8;

  public static final int shape_esport_header_agenda_date = 0x7f0805b9;

  public static final int shape_esport_header_agenda_empty_all = 0x7f0805ba;

  public static final int shape_esport_team_info_base_info_award = 0x7f0805bb;

  public static final int shape_esport_team_info_base_info_card = 0x7f0805bc;

  public static final int shape_esport_team_info_base_info_card_night = 0x7f0805bd;

  public static final int shape_esport_team_info_base_info_team_name = 0x7f0805be;

  public static final int shape_esport_team_info_base_info_toggle = 0x7f0805bf;

  public static final int shape_explore_level = 0x7f0805c0;

  public static final int shape_female_border = 0x7f0805c1;

  public static final int shape_gray_border_radius_2dp = 0x7f0805c2;

  /**
   * shape_gray_dot_2dp (0x5c3) sits among the shape_gray_ names, while shape_grey_ names begin at
   * 0x5c9. The spellings "gray" and "grey" sort separately, 'a' < 'e'.
   */
  public static final int shape_gray_dot_2dp = 0x7f0805c3;

  public static final int shape_gray_loading = 0x7f0805c4;

  public static final int shape_gray_tag = 0x7f0805c5;

  public static final int shape_gray_tag_night = 0x7f0805c6;

  public static final int shape_green_dot = 0x7f0805c7;

  public static final int shape_green_radius = 0x7f0805c8;

  public static final int shape_grey_corner_normal = 0x7f0805c9;

  public static final int shape_grey_corner_normal_night = 0x7f0805ca;

  public static final int shape_grey_dot = 0x7f0805cb;

  public static final int shape_grey_radius = 0x7f0805cc;

  public static final int shape_grey_right_bottom_8 = 0x7f0805cd;

  public static final int shape_hero_bio = 0x7f0805ce;

  public static final int shape_hero_detail_weekly_stats_title_bar_night = 0x7f0805cf;

  public static final int shape_hero_detail_yellow = 0x7f0805d0;

  public static final int shape_hero_my_review = 0x7f0805d1;

  public static final int shape_hero_progress_bar_ability = 0x7f0805d2;

  public static final int shape_hero_progress_bar_ability_night = 0x7f0805d3;

  public static final int shape_hero_rank_top = 0x7f0805d4;

  public static final int shape_hero_search_input = 0x7f0805d5;

  public static final int shape_hero_search_input_night = 0x7f0805d6;

  /**
   * The four shape_im_dialog_ names, left, left_night, right, right_night, take 0x5d7 to 0x5da.
   */
  public static final int shape_im_dialog_left = 0x7f0805d7;

  public static final int shape_im_dialog_left_night = 0x7f0805d8;

  public static final int shape_im_dialog_right = 0x7f0805d9;

  public static final int shape_im_dialog_right_night = 0x7f0805da;

  public static final int shape_im_picture_placeholder = 0x7f0805db;

  public static final int shape_im_picture_placeholder_night = 0x7f0805dc;

  public static final int shape_im_profile_card_child_rank = 0x7f0805dd;

  public static final int shape_input_bg = 0x7f0805de;

  public static final int shape_input_bg_night = 0x7f0805df;

  public static final int shape_library_hero = 0x7f0805e0;

  public static final int shape_library_hero_night = 0x7f0805e1;

  public static final int shape_library_voice = 0x7f0805e2;

  public static final int shape_male_border = 0x7f0805e3;

  /**
   * shape_mc_hero_quality_0 to _5 take 0x5e4 to 0x5e9. With only single digits, quality k maps to
   * 0x5e4 + k, for example k = 3 gives 0x5e7.
   */
  public static final int shape_mc_hero_quality_0 = 0x7f0805e4;

  public static final int shape_mc_hero_quality_1 = 0x7f0805e5;

  public static final int shape_mc_hero_quality_2 = 0x7f0805e6;

  public static final int shape_mc_hero_quality_3 = 0x7f0805e7;

  public static final int shape_mc_hero_quality_4 = 0x7f0805e8;

  public static final int shape_mc_hero_quality_5 = 0x7f0805e9;

  public static final int shape_pop_black_bg = 0x7f0805ea;

  public static final int shape_progress_loading = 0x7f0805eb;

  public static final int shape_progress_loading_white = 0x7f0805ec;

  /**
   * shape_radius_2_black60 (0x5ed) precedes shape_radius_4_black30 (0x5ee) because '2' < '4'. The
   * trailing numbers do not take part in the ordering.
   */
  public static final int shape_radius_2_black60 = 0x7f0805ed;

  public static final int shape_radius_4_black30 = 0x7f0805ee;

  public static final int shape_rect_stroke_blue = 0x7f0805ef;

  public static final int shape_recyclerview_divider = 0x7f0805f0;

  public static final int shape_red_border_round = 0x7f0805f1;

  public static final int shape_red_dot = 0x7f0805f2;

  public static final int shape_round_rect_blue_c3 = 0x7f0805f3;

  public static final int shape_tab_indicator = 0x7f0805f4;

  /**
   * The misspelled shape_tag_offical_ names (0x5f5 to 0x5f9) run comics, esport, events, guide,
   * others; esport precedes events because 's' < 'v' at the second letter.
   */
  public static final int shape_tag_offical_comics = 0x7f0805f5;

  public static final int shape_tag_offical_esport = 0x7f0805f6;

  public static final int shape_tag_offical_events = 0x7f0805f7;

  public static final int shape_tag_offical_guide = 0x7f0805f8;

  public static final int shape_tag_offical_others = 0x7f0805f9;

  public static final int shape_test_result = 0x7f0805fa;

  public static final int shape_test_result_night = 0x7f0805fb;

  public static final int shape_tip_bg = 0x7f0805fc;

  /**
   * The shape_top_player_ names run crown (0x5fd), cu (0x5fe), normal (0x5ff) and sliver (0x600).
   * "cr" sorts before "cu" because 'r' < 'u'.
   */
  public static final int shape_top_player_crown = 0x7f0805fd;

  public static final int shape_top_player_cu = 0x7f0805fe;

  public static final int shape_top_player_normal = 0x7f0805ff;

  public static final int shape_top_player_sliver = 0x7f080600;

  public static final int shape_trans = 0x7f080601;

  public static final int shape_unread = 0x7f080602;

  public static final int shape_wallpaper_night = 0x7f080603;

  public static final int shape_wallpaper_size = 0x7f080604;

  public static final int shape_weekly_stats = 0x7f080605;

  public static final int shape_weekly_stats_position = 0x7f080606;

  public static final int shape_white_dot_2dp = 0x7f080607;

  /**
   * shape_white_radius_10 (0x608), _10_night (0x609), _12 (0x60a), _8 (0x60b), _8_0 (0x60c),
   * _8_night (0x60d). Text order puts "8" after "12" because '8' > '1'.
   */
  public static final int shape_white_radius_10 = 0x7f080608;

  public static final int shape_white_radius_10_night = 0x7f080609;

  public static final int shape_white_radius_12 = 0x7f08060a;

  public static final int shape_white_radius_8 = 0x7f08060b;

  public static final int shape_white_radius_8_0 = 0x7f08060c;

  public static final int shape_white_radius_8_night = 0x7f08060d;

  public static final int shape_white_radius_bottom_12 = 0x7f08060e;

  public static final int shape_white_radius_corner = 0x7f08060f;

  public static final int shape_white_top_10 = 0x7f080610;

  /**
   * Last shape_ name, at 0x611 = 1553.
   */
  public static final int shape_yellow_radius = 0x7f080611;

  /**
   * The twelve skill_ names fill 0x612 to 0x61d. The codes are all five digits wide, so text order
   * equals numeric order, but the ids are packed and do not track the code gaps (20080 at 0x618,
   * 20100 at 0x619).
   */
  public static final int skill_20020 = 0x7f080612;

  public static final int skill_20030 = 0x7f080613;

  public static final int skill_20040 = 0x7f080614;

  public static final int skill_20050 = 0x7f080615;

  public static final int skill_20060 = 0x7f080616;

  public static final int skill_20070 = 0x7f080617;

  public static final int skill_20080 = 0x7f080618;

  public static final int skill_20100 = 0x7f080619;

  public static final int skill_20140 = 0x7f08061a;

  public static final int skill_20150 = 0x7f08061b;

  public static final int skill_20160 = 0x7f08061c;

  public static final int skill_20190 = 0x7f08061d;

  /**
   * The six skin_btn_ names fill 0x61e to 0x623. skin_btn_check (0x61e) precedes _check_box
   * (0x61f) and _check_box_outline_blank (0x620) by the prefix rule.
   */
  public static final int skin_btn_check = 0x7f08061e;

  public static final int skin_btn_check_box = 0x7f08061f;

  public static final int skin_btn_check_box_outline_blank = 0x7f080620;

  public static final int skin_btn_radio = 0x7f080621;

  public static final int skin_btn_radio_checked = 0x7f080622;

  public static final int skin_btn_radio_unchecked = 0x7f080623;

  /**
   * splash_content is 0x624 = 1572, just below the sticker_ run.
   */
  public static final int splash_content = 0x7f080624;

  /**
   * sticker_01 starts 95 sticker_ names at 0x625 = 1573 and ending at sticker_99, 0x683 = 1667.
   * The zero-padded 01 to 09 come first at 0x625 to 0x62d, then mixed two- and three-digit names
   * in text order.
   */
  public static final int sticker_01 = 0x7f080625;

  public static final int sticker_02 = 0x7f080626;

  public static final int sticker_03 = 0x7f080627;

  public static final int sticker_04 = 0x7f080628;

  public static final int sticker_05 = 0x7f080629;

  public static final int sticker_06 = 0x7f08062a;

  public static final int sticker_07 = 0x7f08062b;

  public static final int sticker_08 = 0x7f08062c;

  public static final int sticker_09 = 0x7f08062d;

  /**
   * sticker_10 is 0x62e, directly after sticker_09, because '1' follows '0' at the first digit.
   */
  public static final int sticker_10 = 0x7f08062e;

  /**
   * sticker_100 (0x62f) follows sticker_10, which is its prefix, and precedes sticker_11.
   * sticker_100 to sticker_109 fill 0x62f to 0x638.
   */
  public static final int sticker_100 = 0x7f08062f;

  public static final int sticker_101 = 0x7f080630;

  public static final int sticker_102 = 0x7f080631;

  public static final int sticker_103 = 0x7f080632;

  public static final int sticker_104 = 0x7f080633;

  public static final int sticker_105 = 0x7f080634;

  public static final int sticker_106 = 0x7f080635;

  public static final int sticker_107 = 0x7f080636;

  public static final int sticker_108 = 0x7f080637;

  public static final int sticker_109 = 0x7f080638;

  /**
   * sticker_11 is 0x639 = 0x62e + 11: the ten names sticker_100 to sticker_109 sit between
   * sticker_10 and sticker_11.
   */
  public static final int sticker_11 = 0x7f080639;

  /**
   * sticker_110 (0x63a) and sticker_111 (0x63b) follow sticker_11 by the prefix rule, so
   * sticker_12 lands at 0x63c.
   */
  public static final int sticker_110 = 0x7f08063a;

  public static final int sticker_111 = 0x7f08063b;

  public static final int sticker_12 = 0x7f08063c;

  public static final int sticker_13 = 0x7f08063d;

  public static final int sticker_14 = 0x7f08063e;

  public static final int sticker_15 = 0x7f08063f;

  public static final int sticker_16 = 0x7f080640;

  public static final int sticker_17 = 0x7f080641;

  public static final int sticker_18 = 0x7f080642;

  public static final int sticker_19 = 0x7f080643;

  /**
   * From sticker_20 onward no three-digit names remain, so the run is consecutive in number up to
   * sticker_51: sticker_k = 0x644 + (k - 20) for k from 20 to 51, for example k = 51 gives 0x663.
   */
  public static final int sticker_20 = 0x7f080644;

  public static final int sticker_21 = 0x7f080645;

  public static final int sticker_22 = 0x7f080646;

  public static final int sticker_23 = 0x7f080647;

  public static final int sticker_24 = 0x7f080648;

  public static final int sticker_25 = 0x7f080649;

  public static final int sticker_26 = 0x7f08064a;

  public static final int sticker_27 = 0x7f08064b;

  public static final int sticker_28 = 0x7f08064c;

  public static final int sticker_29 = 0x7f08064d;

  public static final int sticker_30 = 0x7f08064e;

  public static final int sticker_31 = 0x7f08064f;

  public static final int sticker_32 = 0x7f080650;

  public static final int sticker_33 = 0x7f080651;

  public static final int sticker_34 = 0x7f080652;

  public static final int sticker_35 = 0x7f080653;

  public static final int sticker_36 = 0x7f080654;

  public static final int sticker_37 = 0x7f080655;

  public static final int sticker_38 = 0x7f080656;

  public static final int sticker_39 = 0x7f080657;

  public static final int sticker_40 = 0x7f080658;

  public static final int sticker_41 = 0x7f080659;

  public static final int sticker_42 = 0x7f08065a;

  public static final int sticker_43 = 0x7f08065b;

  public static final int sticker_44 = 0x7f08065c;

  public static final int sticker_45 = 0x7f08065d;

  public static final int sticker_46 = 0x7f08065e;

  public static final int sticker_47 = 0x7f08065f;

  public static final int sticker_48 = 0x7f080660;

  public static final int sticker_49 = 0x7f080661;

  public static final int sticker_50 = 0x7f080662;

  public static final int sticker_51 = 0x7f080663;

  /**
   * sticker_62 is 0x664, one above sticker_51, though the suffix jumps by 11. The id follows the
   * position in name order, not the number in the name.
   */
  public static final int sticker_62 = 0x7f080664;

  public static final int sticker_63 = 0x7f080665;

  public static final int sticker_64 = 0x7f080666;

  public static final int sticker_65 = 0x7f080667;

  public static final int sticker_66 = 0x7f080668;

  public static final int sticker_67 = 0x7f080669;

  public static final int sticker_68 = 0x7f08066a;

  public static final int sticker_69 = 0x7f08066b;

  public static final int sticker_70 = 0x7f08066c;

  public static final int sticker_71 = 0x7f08066d;

  public static final int sticker_72 = 0x7f08066e;

  public static final int sticker_73 = 0x7f08066f;

  public static final int sticker_74 = 0x7f080670;

  public static final int sticker_75 = 0x7f080671;

  public static final int sticker_76 = 0x7f080672;

  public static final int sticker_77 = 0x7f080673;

  public static final int sticker_78 = 0x7f080674;

  public static final int sticker_79 = 0x7f080675;

  public static final int sticker_80 = 0x7f080676;

  public static final int sticker_81 = 0x7f080677;

  public static final int sticker_82 = 0x7f080678;

  public static final int sticker_83 = 0x7f080679;

  public static final int sticker_84 = 0x7f08067a;

  public static final int sticker_85 = 0x7f08067b;

  public static final int sticker_86 = 0x7f08067c;

  public static final int sticker_87 = 0x7f08067d;

  public static final int sticker_88 = 0x7f08067e;

  public static final int sticker_89 = 0x7f08067f;

  public static final int sticker_90 = 0x7f080680;

  public static final int sticker_91 = 0x7f080681;

  /**
   * sticker_98 (0x682) directly follows sticker_91 (0x681), and sticker_99 closes the run at
   * 0x683.
   */
  public static final int sticker_98 = 0x7f080682;

  public static final int sticker_99 = 0x7f080683;

  /**
   * tag_select (0x684) precedes tag_uncheck (0x685) because 's' < 'u'.
   */
  public static final int tag_select = 0x7f080684;

  public static final int tag_uncheck = 0x7f080685;

  /**
   * tooltip_frame_dark (0x686) and tooltip_frame_light (0x687) keep the dark-before-light order.
   */
  public static final int tooltip_frame_dark = 0x7f080686;

  public static final int tooltip_frame_light = 0x7f080687;

  public static final int torch_icon = 0x7f080688;

  /**
   * txt_login_tip (0x689) precedes txt_login_tip2 (0x68a) by the prefix rule.
   */
  public static final int txt_login_tip = 0x7f080689;

  public static final int txt_login_tip2 = 0x7f08068a;

  /**
   * The 19 ucrop_ names fill 0x68b = 1675 to 0x69d = 1693. ucrop_crop (0x68b) precedes every
   * ucrop_ic_ name because 'c' < 'i'.
   */
  public static final int ucrop_crop = 0x7f08068b;

  public static final int ucrop_ic_angle = 0x7f08068c;

  /**
   * ucrop_ic_crop (0x68d) is followed by _crop_unselected (0x68e). The rotate (0x693, 0x694) and
   * scale (0x695, 0x696) pairs repeat the base-then-_unselected pattern.
   */
  public static final int ucrop_ic_crop = 0x7f08068d;

  public static final int ucrop_ic_crop_unselected = 0x7f08068e;

  public static final int ucrop_ic_cross = 0x7f08068f;

  public static final int ucrop_ic_done = 0x7f080690;

  public static final int ucrop_ic_next = 0x7f080691;

  public static final int ucrop_ic_reset = 0x7f080692;

  public static final int ucrop_ic_rotate = 0x7f080693;

  public static final int ucrop_ic_rotate_unselected = 0x7f080694;

  public static final int ucrop_ic_scale = 0x7f080695;

  public static final int ucrop_ic_scale_unselected = 0x7f080696;

  public static final int ucrop_rotate = 0x7f080697;

  public static final int ucrop_scale = 0x7f080698;

  public static final int ucrop_shadow_upside = 0x7f080699;

  /**
   * The three ucrop_vector_ names sit at 0x69a to 0x69c. ucrop_vector_loader (0x69b) precedes
   * ucrop_vector_loader_animated (0x69c) by the prefix rule.
   */
  public static final int ucrop_vector_ic_crop = 0x7f08069a;

  public static final int ucrop_vector_loader = 0x7f08069b;

  public static final int ucrop_vector_loader_animated = 0x7f08069c;

  public static final int ucrop_wrapper_controls_shape = 0x7f08069d;

  /**
   * Highest id in the class: 0x7f08069e = 2131230720 + 1694 = 2131232414, below Integer.MAX_VALUE,
   * so every id here is a positive int. The entries run from 7 to 1694, a range 1694 - 7 + 1 =
   * 1688 wide, which equals the 1688 constants declared, one per entry.
   */
  public static final int zfcg = 0x7f08069e;

  /**
   * Private so that no instance of the class can be created; it is a holder for static constants
   * only, and together with the final modifier it leaves nothing to subclass or construct.
   */
  private R$drawable() {
  }
}
