/*
 * Mirrors entries of the generated R.id class as public constants, so views can be looked up
 * through one holder. Each field copies the same-named R.id field; without imports, R resolves to
 * com.jaltelin.infrastructure.R. A value is only an id: findViewById on a view or activity returns
 * null when the inflated layout has no view with that id, so a caller must handle that case.
 * Fields are independent of each other, and a removed R.id entry stops compilation at the matching
 * line.
 */
package com.jaltelin.infrastructure;

/**
 * 控件 ID 资源索引。
 */
public final class IdRes {
            /**
             * The first entries name panels and containers; the ids themselves carry no hierarchy,
             * which is defined wherever the layouts using them are declared.
             */
            public static final int title = R.id.title;
            /**
             * scrollIndicatorUp and scrollIndicatorDown are separate ids placed apart in this
             * list; each is found on its own.
             */
            public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
            public static final int buttonPanel = R.id.buttonPanel;
            public static final int spacer = R.id.spacer;
            public static final int topPanel = R.id.topPanel;
            public static final int scrollView = R.id.scrollView;
            public static final int title_template = R.id.title_template;
            public static final int content = R.id.content;
            public static final int contentPanel = R.id.contentPanel;
            /**
             * The action_ ids here and further down share a prefix but are unrelated fields; a
             * lookup with one never finds a view tagged with another.
             */
            public static final int action_context_bar = R.id.action_context_bar;
            public static final int action_mode_bar = R.id.action_mode_bar;
            public static final int action_bar_root = R.id.action_bar_root;
            public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
            public static final int decor_content_parent = R.id.decor_content_parent;
            public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
            public static final int parentPanel = R.id.parentPanel;
            public static final int customPanel = R.id.customPanel;
            public static final int custom = R.id.custom;
            public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
            public static final int default_activity_button = R.id.default_activity_button;
            /**
             * Short generic names such as root, add, up, end or none are still just R.id values; a
             * field name must stay unique within the class, so a new id with a clashing name needs
             * a different field name.
             */
            public static final int root = R.id.root;
            public static final int add = R.id.add;
            public static final int screen = R.id.screen;
            public static final int radio = R.id.radio;
            public static final int end_padder = R.id.end_padder;
            /**
             * multiply, screen, src_atop, src_in and src_over are copied like any view id; this
             * class treats them no differently from the panel ids.
             */
            public static final int multiply = R.id.multiply;
            public static final int mirror = R.id.mirror;
            public static final int always = R.id.always;
            public static final int beginning = R.id.beginning;
            public static final int up = R.id.up;
            public static final int checkbox = R.id.checkbox;
            public static final int chronometer = R.id.chronometer;
            public static final int expanded_menu = R.id.expanded_menu;
            public static final int circular = R.id.circular;
            public static final int clamp = R.id.clamp;
            public static final int cancel_action = R.id.cancel_action;
            public static final int end = R.id.end;
            public static final int collapseActionView = R.id.collapseActionView;
            public static final int horizontal = R.id.horizontal;
            public static final int icon = R.id.icon;
            public static final int ifRoom = R.id.ifRoom;
            public static final int image = R.id.image;
            public static final int label = R.id.label;
            /**
             * list_item, listMode and tabMode are ordinary R.id copies; a mode name here is an id
             * value, not a mode setting.
             */
            public static final int list_item = R.id.list_item;
            public static final int home = R.id.home;
            public static final int listMode = R.id.listMode;
            /**
             * line1 and line3 are both present, while text2 appears far below, so a search by name
             * is safer than scanning neighbors.
             */
            public static final int line3 = R.id.line3;
            public static final int line1 = R.id.line1;
            public static final int middle = R.id.middle;
            public static final int media_actions = R.id.media_actions;
            public static final int none = R.id.none;
            public static final int normal = R.id.normal;
            public static final int never = R.id.never;
            public static final int progress_circular = R.id.progress_circular;
            public static final int progress_horizontal = R.id.progress_horizontal;
            public static final int repeat = R.id.repeat;
            public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
            public static final int split_action_bar = R.id.split_action_bar;
            /**
             * search_src_text is the first of the search_ ids; the remaining ones are spread over
             * the list and each must be resolved separately.
             */
            public static final int search_src_text = R.id.search_src_text;
            public static final int showTitle = R.id.showTitle;
            public static final int src_atop = R.id.src_atop;
            public static final int src_in = R.id.src_in;
            public static final int src_over = R.id.src_over;
            public static final int showCustom = R.id.showCustom;
            public static final int showHome = R.id.showHome;
            public static final int tabMode = R.id.tabMode;
            public static final int text = R.id.text;
            public static final int time = R.id.time;
            public static final int useLogo = R.id.useLogo;
            public static final int withText = R.id.withText;
            /**
             * action_bar and its neighbors share the action_ prefix with the ids near the top;
             * none of them depends on another.
             */
            public static final int action_bar = R.id.action_bar;
            public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
            public static final int action_bar_spinner = R.id.action_bar_spinner;
            public static final int action_divider = R.id.action_divider;
            public static final int action_menu_presenter = R.id.action_menu_presenter;
            public static final int action_menu_divider = R.id.action_menu_divider;
            public static final int action_mode_close_button = R.id.action_mode_close_button;
            public static final int action_bar_subtitle = R.id.action_bar_subtitle;
            public static final int action_bar_title = R.id.action_bar_title;
            public static final int edit_query = R.id.edit_query;
            public static final int homeAsUp = R.id.homeAsUp;
            public static final int search_badge = R.id.search_badge;
            public static final int search_bar = R.id.search_bar;
            public static final int search_button = R.id.search_button;
            public static final int search_voice_btn = R.id.search_voice_btn;
            public static final int submit_area = R.id.submit_area;
            public static final int select_dialog_listview = R.id.select_dialog_listview;
      /**
       * alert_frame and alert_img start a group of ids for alert and custom content views, named
       * after their R.id entries.
       */
      public static final int alert_frame = R.id.alert_frame;
      public static final int alert_img = R.id.alert_img;
      public static final int root_head = R.id.root_head;
      public static final int custom_image = R.id.custom_image;
      public static final int customViewFrame = R.id.customViewFrame;
      public static final int contentListViewFrame = R.id.contentListViewFrame;
      public static final int contentListView = R.id.contentListView;
      public static final int control = R.id.control;
      /**
       * Each of the negative, neutral and positive buttons has a plain id and a flat_ id; a lookup
       * for one variant never returns the other, because they are different ids.
       */
      public static final int negative_button = R.id.negative_button;
      public static final int neutral_button = R.id.neutral_button;
      public static final int negative_right_line = R.id.negative_right_line;
      public static final int neutral_right_line = R.id.neutral_right_line;
      public static final int flat_negative_button = R.id.flat_negative_button;
      public static final int flat_neutral_button = R.id.flat_neutral_button;
      public static final int positive_button = R.id.positive_button;
      public static final int minMax = R.id.minMax;
      public static final int flat_positive_button = R.id.flat_positive_button;
      public static final int flat_btn_wrapper = R.id.flat_btn_wrapper;
      /**
       * cancel_btn, clean_btn and done_btn are grouped with btn_wrapper by name only; any wrapping
       * relation is set in layouts.
       */
      public static final int cancel_btn = R.id.cancel_btn;
      public static final int clean_btn = R.id.clean_btn;
      public static final int btn_wrapper = R.id.btn_wrapper;
      public static final int done_btn = R.id.done_btn;
      public static final int buttonHorizontalDivider = R.id.buttonHorizontalDivider;
      public static final int pickers = R.id.pickers;
      /**
       * action0 and the action_bar_ entries that follow round out the action ids; alertTitle is
       * separate from the title id at the top.
       */
      public static final int action0 = R.id.action0;
      public static final int action_bar_activity_content = R.id.action_bar_activity_content;
      public static final int action_bar_container = R.id.action_bar_container;
      public static final int alertTitle = R.id.alertTitle;
      public static final int contentScrollView = R.id.contentScrollView;
      public static final int disableHome = R.id.disableHome;
      public static final int expand_activities_button = R.id.expand_activities_button;
      public static final int info = R.id.info;
      /**
       * The search_ controls here complete the set begun with search_src_text; each is its own
       * R.id value.
       */
      public static final int search_close_btn = R.id.search_close_btn;
      public static final int search_edit_frame = R.id.search_edit_frame;
      public static final int search_go_btn = R.id.search_go_btn;
      public static final int search_mag_icon = R.id.search_mag_icon;
      public static final int search_plate = R.id.search_plate;
      public static final int shortcut = R.id.shortcut;
      public static final int text2 = R.id.text2;
      public static final int titleFrame = R.id.titleFrame;
      /**
       * wrap_content is an R.id name here, not the layout parameter constant, so it cannot stand
       * in for a width or height value.
       */
      public static final int wrap_content = R.id.wrap_content;
}
