/*
 * Mirrors entries of the generated R.color class as public constants, so other code can name color
 * resources through one holder. Each field copies the same-named R.color field. Because the file
 * declares no imports, R resolves to com.jaltelin.infrastructure.R. The values are resource ids to
 * pass to a Resources or Context color lookup, not packed ARGB colors. Nothing is computed and no
 * field depends on another, so renaming or removing an R.color entry only makes the matching line
 * fail to compile.
 */
package com.jaltelin.infrastructure;

/**
 * 颜色资源索引。
 */
public final class ColorRes {
    /**
     * Light and dark variants are kept as separately named constants; nothing here picks one by
     * theme, so the caller chooses which id to use.
     */
    public static final int accent_material_dark = R.color.accent_material_dark;
    public static final int accent_material_light = R.color.accent_material_light;
    /**
     * The material_grey_ block copies seven R.color ids; the number suffix is part of the resource
     * name only and is never used as a value in this class.
     */
    public static final int material_grey_100 = R.color.material_grey_100;
    public static final int material_grey_300 = R.color.material_grey_300;
    public static final int material_grey_50 = R.color.material_grey_50;
    public static final int material_grey_600 = R.color.material_grey_600;
    public static final int material_grey_800 = R.color.material_grey_800;
    public static final int material_grey_850 = R.color.material_grey_850;
    public static final int material_grey_900 = R.color.material_grey_900;
    /**
     * accent_disabled and accent_pressed (further down) are listed apart from accent_color;
     * grouping related ids is only a reading aid and changes none of their values.
     */
    public static final int accent_disabled = R.color.accent_disabled;
    /**
     * Normal and pressed background ids are separate constants; any state-dependent choice between
     * them has to be built by the caller from both values.
     */
    public static final int white_btn_bkg_normal1 = R.color.white_btn_bkg_normal1;
    public static final int white_btn_bkg_pressed1 = R.color.white_btn_bkg_pressed1;
    public static final int button_material_light = R.color.button_material_light;
    public static final int hint_foreground_material_dark = R.color.hint_foreground_material_dark;
    /**
     * The font_ ids are plain color resource ids like the rest; a change of text color is made in
     * the resource files, not here, because these fields only forward the R values.
     */
    public static final int font_sublevel = R.color.font_sublevel;
    public static final int font_subtitle = R.color.font_subtitle;
    public static final int font_subtitle_new = R.color.font_subtitle_new;
    public static final int font_title = R.color.font_title;
    public static final int accent_pressed = R.color.accent_pressed;
    public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
    /**
     * text_background, font_only_tab and the two gray_holo ids copy R.color as they stand; each
     * can be changed in resources without touching this class.
     */
    public static final int text_background = R.color.text_background;
    public static final int font_only_tab = R.color.font_only_tab;
    public static final int gray_holo_dark = R.color.gray_holo_dark;
    public static final int gray_holo_light = R.color.gray_holo_light;
    /**
     * main_color is copied like any other entry; the constant does not hold the color itself, so
     * reading it gives an id that must still be resolved.
     */
    public static final int main_color = R.color.main_color;
    public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
    public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
    public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
    public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
    public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
    /**
     * The smart_dialog_ pair and the dialog_ entries near the end are distinct R.color names;
     * updating one pair leaves the other unchanged.
     */
    public static final int smart_dialog_btn_bkg = R.color.smart_dialog_btn_bkg;
    public static final int smart_dialog_btn_bkg_pressed = R.color.smart_dialog_btn_bkg_pressed;
    public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    public static final int primary_dark_material_light = R.color.primary_dark_material_light;
    public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
    public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
    public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
    public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
    public static final int disabled_text_color = R.color.disabled_text_color;
    public static final int time_picker_divider = R.color.time_picker_divider;
    /**
     * white and transparent are ordinary resource ids here, so comparing them with Color constants
     * or 0 is not meaningful; resolve them first.
     */
    public static final int white = R.color.white;
    public static final int transparent = R.color.transparent;
    public static final int accent_color = R.color.accent_color;
    public static final int float_transparent = R.color.float_transparent;
    /**
     * dot_max and dot_mid are declared here and dot_min a few lines later; all three come straight
     * from R.color and are read independently.
     */
    public static final int dot_max = R.color.dot_max;
    public static final int dot_mid = R.color.dot_mid;
    public static final int gray_gradient_1_end = R.color.gray_gradient_1_end;
    public static final int gray_gradient_1_start = R.color.gray_gradient_1_start;
    public static final int separator_color = R.color.separator_color;
    public static final int dot_min = R.color.dot_min;
    /**
     * dialog_btn_bkg, dialog_btn_pressed and dialog_item_pressed form a second group of
     * dialog-named ids, separate from the smart_dialog_ pair.
     */
    public static final int progress_dialog_bkg = R.color.progress_dialog_bkg;
    public static final int dialog_btn_bkg = R.color.dialog_btn_bkg;
    public static final int dialog_btn_pressed = R.color.dialog_btn_pressed;
    public static final int dialog_item_pressed = R.color.dialog_item_pressed;

    /**
     * switch_thumb_material_light stands alone here, while its dark counterpart and the other
     * switch_thumb_ ids appear at the end of the class.
     */
    public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;

    /**
     * The abc_ block mirrors R.color entries under their full names; if R.color drops one of these
     * names, only the matching line stops compiling, which points straight at the missing
     * resource.
     */
    public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
    public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
    public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
    public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
    public static final int abc_search_url_text = R.color.abc_search_url_text;
    public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
    public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
    /**
     * From here the entries follow the R.color names in alphabetical order for easier lookup; a
     * new constant placed anywhere works the same.
     */
    public static final int background_floating_material_dark = R.color.background_floating_material_dark;
    public static final int background_floating_material_light = R.color.background_floating_material_light;
    public static final int background_material_dark = R.color.background_material_dark;
    public static final int background_material_light = R.color.background_material_light;
    public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
    public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
    public static final int button_material_dark = R.color.button_material_dark;
    public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
    public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
    public static final int foreground_material_dark = R.color.foreground_material_dark;
    public static final int foreground_material_light = R.color.foreground_material_light;
    public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
    public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
    public static final int hint_foreground_material_light = R.color.hint_foreground_material_light;
    /**
     * Some dark and light variants in this tail have their partner earlier in the class, such as
     * primary_dark_material_light, so a search by name is more reliable than scanning neighbors.
     */
    public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
    public static final int primary_material_dark = R.color.primary_material_dark;
    public static final int primary_material_light = R.color.primary_material_light;
    public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
    public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
    public static final int ripple_material_dark = R.color.ripple_material_dark;
    public static final int ripple_material_light = R.color.ripple_material_light;
    public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
    public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
    public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
    /**
     * These switch_thumb_ ids complete the set started by the light variants above; the four
     * remaining dark and disabled ids are copied unchanged.
     */
    public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
    public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
    public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
    public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;

}
