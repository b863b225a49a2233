/*
 * Mirrors entries of the generated R.dimen class as public constants, one field per resource name.
 * Each field copies the same-named R.dimen field, and with no imports R resolves to
 * com.jaltelin.infrastructure.R. The stored values are resource ids; the actual size comes from a
 * Resources dimension lookup, which applies the display metrics and the unit from the resource
 * definition. No field reads another and nothing runs beyond field initialization, so fields can
 * be added, removed or reordered freely as long as the R.dimen name exists.
 */
package com.jaltelin.infrastructure;

/**
 * 尺寸资源索引。
 */
public final class DimenRes {
    /**
     * Each constant forwards one R.dimen id; a size is changed in the dimension resources, and
     * this line keeps yielding the same id.
     */
    public static final int abc_switch_padding = R.dimen.abc_switch_padding;
    public static final int abc_search_view_text_min_width = R.dimen.abc_search_view_text_min_width;
    /**
     * The abc_action_bar_ and abc_action_button_ entries are separate ids for height, padding and
     * width; each must be resolved on its own.
     */
    public static final int abc_action_bar_default_height_material = R.dimen.abc_action_bar_default_height_material;
    public static final int abc_action_bar_default_padding_end_material = R.dimen.abc_action_bar_default_padding_end_material;
    public static final int abc_action_bar_default_padding_start_material = R.dimen.abc_action_bar_default_padding_start_material;
    public static final int abc_action_bar_icon_vertical_padding_material = R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static final int abc_action_bar_overflow_padding_end_material = R.dimen.abc_action_bar_overflow_padding_end_material;
    public static final int abc_action_bar_overflow_padding_start_material = R.dimen.abc_action_bar_overflow_padding_start_material;
    public static final int abc_action_bar_stacked_max_height = R.dimen.abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width = R.dimen.abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static final int abc_action_bar_subtitle_top_margin_material = R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static final int abc_action_button_min_height_material = R.dimen.abc_action_button_min_height_material;
    public static final int abc_action_button_min_width_material = R.dimen.abc_action_button_min_width_material;
    public static final int abc_action_button_min_width_overflow_material = R.dimen.abc_action_button_min_width_overflow_material;
    /**
     * abc_config_prefDialogWidth keeps the mixed case of its resource name; the right-hand
     * reference must match R.dimen exactly or compilation fails, while the field name just repeats
     * it.
     */
    public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
    /**
     * Major and minor variants are separate constants; choosing between them is left to the
     * caller.
     */
    public static final int abc_dialog_fixed_height_major = R.dimen.abc_dialog_fixed_height_major;
    public static final int abc_dialog_fixed_height_minor = R.dimen.abc_dialog_fixed_height_minor;
    public static final int abc_dialog_fixed_width_major = R.dimen.abc_dialog_fixed_width_major;
    public static final int abc_dialog_fixed_width_minor = R.dimen.abc_dialog_fixed_width_minor;
    public static final int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;
    public static final int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;
    public static final int abc_action_bar_content_inset_material = R.dimen.abc_action_bar_content_inset_material;
    public static final int abc_action_bar_progress_bar_size = R.dimen.abc_action_bar_progress_bar_size;
    public static final int abc_alert_dialog_button_bar_height = R.dimen.abc_alert_dialog_button_bar_height;
    public static final int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;
    /**
     * Inset, padding and corner ids for buttons and controls are listed together, but each is
     * resolved independently.
     */
    public static final int abc_button_inset_horizontal_material = R.dimen.abc_button_inset_horizontal_material;
    public static final int abc_button_inset_vertical_material = R.dimen.abc_button_inset_vertical_material;
    public static final int abc_button_padding_horizontal_material = R.dimen.abc_button_padding_horizontal_material;
    public static final int abc_button_padding_vertical_material = R.dimen.abc_button_padding_vertical_material;
    public static final int abc_control_corner_material = R.dimen.abc_control_corner_material;
    public static final int abc_control_inset_material = R.dimen.abc_control_inset_material;
    public static final int abc_control_padding_material = R.dimen.abc_control_padding_material;
    public static final int abc_dialog_list_padding_vertical_material = R.dimen.abc_dialog_list_padding_vertical_material;
    public static final int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;
    public static final int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;
    /**
     * The disabled_alpha_ entries here and further down sit in R.dimen like every other field in
     * this class, whatever their names suggest.
     */
    public static final int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;
    public static final int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;
    /**
     * The dropdown and edit_text inset ids follow; left, right, top and bottom values are separate
     * resources, so adjusting one side leaves the others unchanged.
     */
    public static final int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;
    public static final int abc_edit_text_inset_bottom_material = R.dimen.abc_edit_text_inset_bottom_material;
    public static final int abc_edit_text_inset_horizontal_material = R.dimen.abc_edit_text_inset_horizontal_material;
    public static final int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;
    public static final int abc_floating_window_z = R.dimen.abc_floating_window_z;
    public static final int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;
    public static final int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;
    public static final int abc_seekbar_track_background_height_material = R.dimen.abc_seekbar_track_background_height_material;
    public static final int abc_seekbar_track_progress_height_material = R.dimen.abc_seekbar_track_progress_height_material;
    public static final int abc_select_dialog_padding_start_material = R.dimen.abc_select_dialog_padding_start_material;
    /**
     * The abc_text_size_ series runs from body through title; each is a separate text size id, and
     * the two toolbar variants appear later, near the end of the class.
     */
    public static final int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;
    public static final int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;
    public static final int abc_text_size_button_material = R.dimen.abc_text_size_button_material;
    public static final int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;
    public static final int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;
    public static final int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;
    public static final int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;
    public static final int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;
    public static final int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;
    public static final int abc_text_size_large_material = R.dimen.abc_text_size_large_material;
    public static final int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;
    public static final int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;
    public static final int abc_text_size_small_material = R.dimen.abc_text_size_small_material;
    public static final int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;
    public static final int abc_text_size_title_material = R.dimen.abc_text_size_title_material;
    /**
     * From alert_width on, the names leave the abc_ prefix; these ids come from the same R.dimen
     * class and behave no differently.
     */
    public static final int alert_width = R.dimen.alert_width;
    public static final int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;
    public static final int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;
    /**
     * The four dot_ sizes are independent ids; any relation between the max, mid, min and wrapper
     * sizes lives in the resource values, not in this class.
     */
    public static final int dot_max_size = R.dimen.dot_max_size;
    public static final int dot_mid_size = R.dimen.dot_mid_size;
    public static final int dot_min_size = R.dimen.dot_min_size;
    public static final int dot_wrapper_size = R.dimen.dot_wrapper_size;
    public static final int highlight_alpha_material_colored = R.dimen.highlight_alpha_material_colored;
    public static final int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;
    public static final int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;
    /**
     * Notification icon width and height are separate ids, so a caller that needs both must look
     * up each one.
     */
    public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
    public static final int notification_subtext_size = R.dimen.notification_subtext_size;
    /**
     * The place_holder_ height and width ids are copied as a pair; their values are set entirely
     * in resources.
     */
    public static final int place_holder_height = R.dimen.place_holder_height;
    public static final int place_holder_width = R.dimen.place_holder_width;
    /**
     * The smart_ entries give margin, height and text size ids; the smart_dialog_ ones near the
     * end share the prefix but are declared apart.
     */
    public static final int smart_icon_margin = R.dimen.smart_icon_margin;
    public static final int smart_listitem_control_margin = R.dimen.smart_listitem_control_margin;
    public static final int smart_listitem_height = R.dimen.smart_listitem_height;
    public static final int smart_listitem_textsize = R.dimen.smart_listitem_textsize;
    public static final int smart_listitem_vertical_margin_choice = R.dimen.smart_listitem_vertical_margin_choice;
    public static final int smart_action_btn_font_size = R.dimen.smart_action_btn_font_size;
    public static final int smart_content_textsize = R.dimen.smart_content_textsize;
    public static final int smart_dialog_frame_margin = R.dimen.smart_dialog_frame_margin;
    /**
     * The md_listitem_ ids parallel the smart_listitem_ ones by name but point at different
     * R.dimen entries, so changing one set leaves the other untouched.
     */
    public static final int md_listitem_height = R.dimen.md_listitem_height;
    public static final int md_listitem_margin_left = R.dimen.md_listitem_margin_left;
    public static final int md_listitem_textsize = R.dimen.md_listitem_textsize;
    public static final int md_listitem_vertical_margin = R.dimen.md_listitem_vertical_margin;
    public static final int md_listitem_vertical_margin_choice = R.dimen.md_listitem_vertical_margin_choice;
    /**
     * The toolbar title and subtitle text sizes are separate from the abc_text_size_title_material
     * entry above, so each must be updated on its own.
     */
    public static final int abc_text_size_subtitle_material_toolbar = R.dimen.abc_text_size_subtitle_material_toolbar;
    public static final int abc_text_size_title_material_toolbar = R.dimen.abc_text_size_title_material_toolbar;

    /**
     * After the blank line come three md_ frame and padding ids plus three smart_dialog_ sizes,
     * copied the same way as every other field.
     */
    public static final int md_dialog_frame_margin = R.dimen.md_dialog_frame_margin;
    public static final int md_content_padding_top = R.dimen.md_content_padding_top;
    public static final int md_content_padding_bottom = R.dimen.md_content_padding_bottom;
    public static final int smart_dialog_title_font = R.dimen.smart_dialog_title_font;
    public static final int smart_dialog_content_font = R.dimen.smart_dialog_content_font;
    /**
     * smart_dialog_corner_size is the last entry; any new dimension constant can follow it using
     * the same R.dimen copy pattern.
     */
    public static final int smart_dialog_corner_size = R.dimen.smart_dialog_corner_size;
}
