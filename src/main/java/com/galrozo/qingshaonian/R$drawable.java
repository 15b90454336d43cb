/*
 * Holds integer identifiers for drawable resources, one compile-time constant per asset, which
 * other code hands to Android lookups such as Resources.getDrawable, ContextCompat.getDrawable or
 * ImageView.setImageResource to get the actual image, shape, selector or animation. No mutable
 * state and no methods are involved, so there is no required call order; the class serves only as
 * a namespace of numbers. Every value shares the high bits 0x7f08, and the values rise in the same
 * order as the names sort alphabetically. Since each field is a static final int with a constant
 * initializer, javac inlines the number into every class that reads it, so a changed value reaches
 * those classes only after they are recompiled too.
 */
package com.galrozo.qingshaonian;

/**
 * Declared final with a private constructor so it can neither be subclassed nor instantiated;
 * callers only read its static fields.
 */
public final class R$drawable {

    /**
     * Each field holds an identifier, not a drawable; passing it to a lookup that expects another
     * resource type, such as a string or layout, fails at runtime with Resources.NotFoundException
     * rather than at compile time.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800ce;

    public static final int abc_action_bar_item_background_material = 0x7f0800cf;

    public static final int abc_btn_borderless_material = 0x7f0800d0;

    public static final int abc_btn_check_material = 0x7f0800d1;

    /**
     * Entries ending in _anim or _animation are still plain int IDs; whether the resolved object
     * animates depends on the resource they point to, not on anything in this class.
     */
    public static final int abc_btn_check_material_anim = 0x7f0800d2;

    /**
     * Pairs such as _000 and _015 are separate resources with consecutive IDs, 0x7f0800d3 and
     * 0x7f0800d4; nothing here links them, so any pairing is kept by the code that loads them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800d3;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800d4;

    public static final int abc_btn_colored_material = 0x7f0800d5;

    public static final int abc_btn_default_mtrl_shape = 0x7f0800d6;

    public static final int abc_btn_radio_material = 0x7f0800d7;

    public static final int abc_btn_radio_material_anim = 0x7f0800d8;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800d9;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800da;

    /**
     * The ordering rule holds across prefixes: abc_btn_switch_to_on_mtrl_00001 gets 0x7f0800db and
     * the next name in sort order gets 0x7f0800dc, so a field's position in the list matches its
     * numeric rank.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800db;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800dc;

    public static final int abc_cab_background_internal_bg = 0x7f0800dd;

    public static final int abc_cab_background_top_material = 0x7f0800de;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800df;

    public static final int abc_control_background_material = 0x7f0800e0;

    public static final int abc_dialog_material_background = 0x7f0800e1;

    public static final int abc_edit_text_material = 0x7f0800e2;

    public static final int abc_ic_ab_back_material = 0x7f0800e3;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800e4;

    public static final int abc_ic_clear_material = 0x7f0800e5;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800e6;

    public static final int abc_ic_go_search_api_material = 0x7f0800e7;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800e8;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800e9;

    public static final int abc_ic_menu_overflow_material = 0x7f0800ea;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800eb;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800ec;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800ed;

    public static final int abc_ic_search_api_material = 0x7f0800ee;

    public static final int abc_ic_voice_search_api_material = 0x7f0800ef;

    public static final int abc_item_background_holo_dark = 0x7f0800f0;

    public static final int abc_item_background_holo_light = 0x7f0800f1;

    public static final int abc_list_divider_material = 0x7f0800f2;

    public static final int abc_list_divider_mtrl_alpha = 0x7f0800f3;

    public static final int abc_list_focused_holo = 0x7f0800f4;

    public static final int abc_list_longpressed_holo = 0x7f0800f5;

    public static final int abc_list_pressed_holo_dark = 0x7f0800f6;

    public static final int abc_list_pressed_holo_light = 0x7f0800f7;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800f8;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800f9;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800fa;

    public static final int abc_list_selector_disabled_holo_light = 0x7f0800fb;

    public static final int abc_list_selector_holo_dark = 0x7f0800fc;

    public static final int abc_list_selector_holo_light = 0x7f0800fd;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800fe;

    public static final int abc_popup_background_mtrl_mult = 0x7f0800ff;

    public static final int abc_ratingbar_indicator_material = 0x7f080100;

    public static final int abc_ratingbar_material = 0x7f080101;

    public static final int abc_ratingbar_small_material = 0x7f080102;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080103;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080104;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080105;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080106;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080107;

    public static final int abc_seekbar_thumb_material = 0x7f080108;

    public static final int abc_seekbar_tick_mark_material = 0x7f080109;

    public static final int abc_seekbar_track_material = 0x7f08010a;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08010b;

    public static final int abc_spinner_textfield_background_material = 0x7f08010c;

    /**
     * The numbers are not contiguous: the previous field is 0x7f08010c and this one is 0x7f08010f,
     * so code must never derive one ID from another by adding an offset or iterate over a numeric
     * range expecting every value to be valid here.
     */
    public static final int abc_switch_thumb_material = 0x7f08010f;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080110;

    public static final int abc_tab_indicator_material = 0x7f080111;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080112;

    public static final int abc_text_cursor_material = 0x7f080113;

    /**
     * Another step larger than one, from 0x7f080113 to 0x7f080117, again showing that neighbouring
     * fields need not differ by exactly one.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080117;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080118;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080119;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08011a;

    public static final int abc_textfield_search_material = 0x7f08011b;

    public static final int abc_vector_test = 0x7f08011c;

    /**
     * The values jump from 0x7f08011c to 0x7f080250 at this point; only the sort order of the
     * names is preserved, not a dense numbering.
     */
    public static final int avd_hide_password = 0x7f080250;

    public static final int avd_show_password = 0x7f080251;

    /**
     * Names here carry no prefix shared with the groups above, yet they keep the same 0x7f08 high
     * bits, so every field in the class can be resolved through the same drawable lookup path.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0802d1;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802d2;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0802d3;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802d4;

    public static final int btn_radio_off_mtrl = 0x7f0802d5;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802d6;

    public static final int btn_radio_on_mtrl = 0x7f0802d7;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802d8;

    public static final int design_fab_background = 0x7f0802d9;

    public static final int design_ic_visibility = 0x7f0802da;

    public static final int design_ic_visibility_off = 0x7f0802db;

    public static final int design_password_eye = 0x7f0802dc;

    public static final int design_snackbar_background = 0x7f0802dd;

    /**
     * Fields from here on mix several naming groups; their alphabetical order still decides their
     * numeric order, e.g. ic_arrow_drop_down_white_24dp at 0x7f08033d comes before
     * ic_check_white_18dp at 0x7f08034e.
     */
    public static final int ic_arrow_drop_down_white_24dp = 0x7f08033d;

    public static final int ic_check_white_18dp = 0x7f08034e;

    public static final int ic_empty_dracula = 0x7f080359;

    public static final int ic_empty_zhihu = 0x7f08035b;

    public static final int ic_gif = 0x7f08035c;

    public static final int ic_launcher_background = 0x7f080369;

    public static final int ic_message_empty = 0x7f080370;

    public static final int ic_mtrl_checked_circle = 0x7f08037a;

    public static final int ic_mtrl_chip_checked_black = 0x7f08037b;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08037c;

    public static final int ic_mtrl_chip_close_circle = 0x7f08037d;

    public static final int ic_network_error = 0x7f08037f;

    public static final int ic_photo_camera_white_24dp = 0x7f080383;

    public static final int ic_play_circle_outline_white_48dp = 0x7f080385;

    public static final int ic_preview_radio_off = 0x7f080387;

    public static final int ic_preview_radio_on = 0x7f080388;

    /**
     * Names are used as they stand; the identifier is the only contract, so renaming a field
     * breaks every reference to it at compile time, while renumbering it silently breaks stale
     * compiled callers.
     */
    public static final int icon_jinggao = 0x7f0803a7;

    public static final int icon_nav_search = 0x7f0803ab;

    public static final int iv_back = 0x7f0803ae;

    /**
     * The mtrl_ entries are consecutive from 0x7f0804ba to 0x7f0804bf and then skip to 0x7f0804c1
     * at mtrl_popupmenu_background.
     */
    public static final int mtrl_dialog_background = 0x7f0804ba;

    public static final int mtrl_dropdown_arrow = 0x7f0804bb;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0804bc;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0804bd;

    public static final int mtrl_ic_cancel = 0x7f0804be;

    public static final int mtrl_ic_error = 0x7f0804bf;

    public static final int mtrl_popupmenu_background = 0x7f0804c1;

    public static final int mtrl_popupmenu_background_dark = 0x7f0804c2;

    public static final int mtrl_tabs_default_indicator = 0x7f0804c3;

    public static final int navigation_empty_icon = 0x7f0804c4;

    /**
     * The notification_ entries occupy the unbroken run 0x7f0804c5 through 0x7f0804cf, but that
     * contiguity is incidental and should not be relied on for looping.
     */
    public static final int notification_action_background = 0x7f0804c5;

    public static final int notification_bg = 0x7f0804c6;

    public static final int notification_bg_low = 0x7f0804c7;

    public static final int notification_bg_low_normal = 0x7f0804c8;

    public static final int notification_bg_low_pressed = 0x7f0804c9;

    public static final int notification_bg_normal = 0x7f0804ca;

    public static final int notification_bg_normal_pressed = 0x7f0804cb;

    public static final int notification_icon_background = 0x7f0804cc;

    public static final int notification_template_icon_bg = 0x7f0804cd;

    public static final int notification_template_icon_low_bg = 0x7f0804ce;

    public static final int notification_tile_bg = 0x7f0804cf;

    public static final int notify_panel_notification_icon_bg = 0x7f0804d0;

    public static final int pic_head_default = 0x7f0804eb;

    /**
     * The qingshaonian_ group shares the package name's word and sits in the consecutive run
     * 0x7f08052a to 0x7f080534.
     */
    public static final int qingshaonian_btn_bg_grey = 0x7f08052a;

    public static final int qingshaonian_ic_dialog_close = 0x7f08052b;

    public static final int qingshaonian_ic_ischoose = 0x7f08052c;

    public static final int qingshaonian_ic_jiantou = 0x7f08052d;

    public static final int qingshaonian_ic_teen_icon = 0x7f08052e;

    public static final int qingshaonian_ic_teenager_icon = 0x7f08052f;

    public static final int qingshaonian_ic_white_back = 0x7f080530;

    public static final int qingshaonian_main_bg = 0x7f080531;

    public static final int qingshaonian_main_bg_1 = 0x7f080532;

    public static final int qingshaonian_shape_check_permission = 0x7f080533;

    public static final int qingshaonian_shape_white_corner_top_12 = 0x7f080534;

    /**
     * After the qingshaonian_ run the values resume at 0x7f080537, skipping 0x7f080535 and
     * 0x7f080536.
     */
    public static final int selector_btn_theme_white_circle = 0x7f080537;

    public static final int shape_border_black_transparent = 0x7f080546;

    /**
     * All values are nonzero, so a zero int can serve callers as a "no drawable" marker without
     * colliding with any field here.
     */
    public static final int test_custom_background = 0x7f08056e;

    public static final int tooltip_frame_dark = 0x7f08056f;

    public static final int tooltip_frame_light = 0x7f080570;

    /**
     * The ucrop_ entries are consecutive from 0x7f08057d to 0x7f080588 and hold the highest
     * numbers in the class.
     */
    public static final int ucrop_ic_angle = 0x7f08057d;

    public static final int ucrop_ic_crop = 0x7f08057e;

    public static final int ucrop_ic_cross = 0x7f08057f;

    public static final int ucrop_ic_done = 0x7f080580;

    public static final int ucrop_ic_next = 0x7f080581;

    public static final int ucrop_ic_reset = 0x7f080582;

    public static final int ucrop_ic_rotate = 0x7f080583;

    public static final int ucrop_ic_scale = 0x7f080584;

    public static final int ucrop_shadow_upside = 0x7f080585;

    public static final int ucrop_vector_ic_crop = 0x7f080586;

    public static final int ucrop_vector_loader = 0x7f080587;

    /**
     * Last field in sort order and therefore the largest value, 0x7f080588.
     */
    public static final int ucrop_vector_loader_animated = 0x7f080588;

    /**
     * Private constructor blocks instantiation; a no-argument constructor would otherwise be
     * generated automatically as public.
     */
    private R$drawable() {
    }
}
