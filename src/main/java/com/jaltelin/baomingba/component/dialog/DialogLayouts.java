/*
 * Builds the dialog's whole view tree in code and gives each part an IdRes id. bindViews later
 * finds the parts by those ids, so a part left out here is null in the dialog, and each binding
 * step checks for that. The head column holds icon, title, content and progress, and the list,
 * custom view and button bar go below it in the root. inflateLayout has to run before bindViews,
 * because bindViews looks parts up by the ids set here.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.infrastructure.ColorRes;
import com.jaltelin.infrastructure.IdRes;

/**
 * Builds a SmartDialog's content from its builder: icon, title, content, list, progress, custom
 * view and the button bar (positive on the left, negative on the right, neutral between), each
 * part only when the builder asks for it. bindViews looks the parts up by id and wires them to the
 * dialog.
 */
public class DialogLayouts {

    public static View inflateLayout(SmartDialogBuilder builder) {
        Context context = builder.context;
        // 20 dp padding for the head; half of it is the margin between the parts.
        int padding = DensityUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setId(IdRes.root);
        root.setOrientation(LinearLayout.VERTICAL);
        // A 280 dp minimum width keeps short dialogs readable.
        root.setMinimumWidth(DensityUtils.dip2px(context, 280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dip2px(context, 6));
        root.setBackgroundDrawable(background);

        LinearLayout head = new LinearLayout(context);
        head.setId(IdRes.root_head);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setGravity(Gravity.CENTER_HORIZONTAL);
        head.setPadding(padding, padding, padding, padding / 2);
        root.addView(head, matchWrap());

        // The icon view is created when either a resource id or a drawable is set; bindViews fills
        // it.
        if (builder.iconRes != 0 || builder.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setId(IdRes.icon);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(context, 48), DensityUtils.dip2px(context, 48));
            params.bottomMargin = padding / 2;
            head.addView(icon, params);
        }

        // Needs both titleVisible and non-empty text; otherwise there is no title view, and
        // titleView stays null.
        if (builder.titleVisible && !TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setId(IdRes.title);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(context.getResources().getColor(ColorRes.font_title));
            head.addView(title, matchWrap());
        }

        if (!TextUtils.isEmpty(builder.content)) {
            TextView content = new TextView(context);
            content.setId(IdRes.content);
            content.setGravity(Gravity.CENTER);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(context.getResources().getColor(ColorRes.font_subtitle));
            content.setLineSpacing(0, 1.2f);
            LinearLayout.LayoutParams params = matchWrap();
            params.topMargin = padding / 2;
            head.addView(content, params);
        }

        // -2 and below add no bar, -1 adds an indeterminate spinner, and any other value a
        // horizontal bar with max progressMax. Both kinds get the progress_horizontal id, so
        // bindViews finds either.
        if (builder.progressStyle > -2) {
            ProgressBar progress;
            if (builder.progressStyle == -1) {
                progress = new ProgressBar(context);
                progress.setIndeterminate(true);
            } else {
                progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(builder.progressMax);
            }
            progress.setId(IdRes.progress_horizontal);
            LinearLayout.LayoutParams params = matchWrap();
            params.topMargin = padding / 2;
            head.addView(progress, params);
            // The min/max label exists only alongside a progress bar; its text is not set here.
            if (builder.showMinMax) {
                TextView minMax = new TextView(context);
                minMax.setId(IdRes.minMax);
                minMax.setGravity(Gravity.END);
                minMax.setTextColor(context.getResources().getColor(ColorRes.font_subtitle));
                head.addView(minMax, matchWrap());
            }
        }

        // Height 0 with weight 1 lets the list take the root's leftover height instead of sizing
        // itself to its items.
        if (builder.items != null && builder.items.length > 0) {
            ListView list = new ListView(context);
            list.setId(IdRes.contentListView);
            list.setDivider(null);
            root.addView(list, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        if (builder.customView != null) {
            FrameLayout frame = new FrameLayout(context);
            frame.setId(IdRes.customViewFrame);
            // addView throws for a child that already has a parent, so the custom view is first
            // detached from any earlier one.
            ViewGroup parent = (ViewGroup) builder.customView.getParent();
            if (parent != null) {
                parent.removeView(builder.customView);
            }
            // With wrapCustomViewInScroll the custom view sits inside a ScrollView, so tall
            // content scrolls.
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(builder.customView);
                frame.addView(scroll);
            } else {
                frame.addView(builder.customView);
            }
            root.addView(frame, matchWrap());
        }

        // A local copy, so the builder's negativeText stays null when showNegative supplies the
        // default text.
        CharSequence negativeText = builder.negativeText;
        if (negativeText == null && builder.showNegative) {
            negativeText = "取消";
        }
        // The divider and bar are built only when at least one button has text; with none,
        // bindViews finds no bar and every button field is null.
        if (builder.positiveText != null || negativeText != null || builder.neutralText != null) {
            View divider = new View(context);
            divider.setId(IdRes.buttonHorizontalDivider);
            divider.setBackgroundColor(context.getResources().getColor(ColorRes.separator_color));
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout bar = new LinearLayout(context);
            bar.setId(IdRes.btn_wrapper);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(bar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 48)));
            // first records whether the bar already holds a button, so separator lines go only
            // between buttons: two for three buttons, none for one.
            boolean first = true;
            if (builder.positiveText != null) {
                // A positiveColor of 0 counts as unset and falls back to accent_color;
                // negativeColor works the same way.
                addButton(bar, IdRes.positive_button, builder.positiveText,
                        builder.positiveColor != 0 ? builder.positiveColor
                                : context.getResources().getColor(ColorRes.accent_color), first);
                first = false;
            }
            if (builder.neutralText != null) {
                addButton(bar, IdRes.neutral_button, builder.neutralText,
                        context.getResources().getColor(ColorRes.font_subtitle), first);
                first = false;
            }
            if (negativeText != null) {
                addButton(bar, IdRes.negative_button, negativeText,
                        builder.negativeColor != 0 ? builder.negativeColor
                                : context.getResources().getColor(ColorRes.font_subtitle), first);
            }
        }
        return root;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Buttons get width 0 and weight 1, so they share the bar equally; a 1 px line goes before
     * every button but the first.
     */
    private static void addButton(LinearLayout bar, int id, CharSequence text, int color, boolean first) {
        Context context = bar.getContext();
        if (!first) {
            View line = new View(context);
            line.setBackgroundColor(context.getResources().getColor(ColorRes.separator_color));
            bar.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView button = new TextView(context);
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        button.setClickable(true);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Looks up the parts inflateLayout made, fills them from the builder and makes the dialog the
     * listener of its buttons and list.
     */
    public static void bindViews(SmartDialog dialog) {
        SmartDialogBuilder builder = dialog.builder;
        dialog.contentView = dialog.rootView;
        // Each lookup can return null for a part inflateLayout left out, and every later step
        // checks for that before using it.
        dialog.iconView = (ImageView) dialog.findViewById(IdRes.icon);
        dialog.titleView = (TextView) dialog.findViewById(IdRes.title);
        dialog.messageView = (TextView) dialog.findViewById(IdRes.content);
        dialog.listView = (ListView) dialog.findViewById(IdRes.contentListView);
        dialog.progressBar = (ProgressBar) dialog.findViewById(IdRes.progress_horizontal);
        dialog.customContainer = (FrameLayout) dialog.findViewById(IdRes.customViewFrame);
        dialog.dividerView = dialog.findViewById(IdRes.buttonHorizontalDivider);
        dialog.buttonBar = dialog.findViewById(IdRes.btn_wrapper);
        dialog.positiveButton = (TextView) dialog.findViewById(IdRes.positive_button);
        dialog.negativeButton = (TextView) dialog.findViewById(IdRes.negative_button);
        dialog.neutralButton = (TextView) dialog.findViewById(IdRes.neutral_button);
        // positiveView and negativeView are the same TextViews under a second pair of names.
        dialog.positiveView = dialog.positiveButton;
        dialog.negativeView = dialog.negativeButton;

        if (dialog.iconView != null) {
            // A drawable set on the builder wins; otherwise getIconDrawable supplies the image.
            dialog.iconView.setImageDrawable(builder.icon != null ? builder.icon : dialog.getIconDrawable());
        }
        if (dialog.titleView != null) {
            dialog.titleView.setText(builder.title);
        }
        // Without content there is no message view: a custom view's own R.id.content is left alone.
        if (dialog.messageView != null && !TextUtils.isEmpty(builder.content)) {
            dialog.messageView.setText(builder.content);
        }
        bindButton(dialog.positiveButton, SmartDialog.DialogAction.POSITIVE, dialog);
        bindButton(dialog.negativeButton, SmartDialog.DialogAction.NEGATIVE, dialog);
        bindButton(dialog.neutralButton, SmartDialog.DialogAction.NEUTRAL, dialog);

        if (dialog.listView != null) {
            // Multi-choice wins if both callbacks are set; with neither, the list is a plain one.
            if (builder.multiChoiceCallback != null) {
                dialog.listType = SmartDialog.ListType.MULTI;
            } else if (builder.singleChoiceCallback != null) {
                dialog.listType = SmartDialog.ListType.SINGLE;
            } else {
                dialog.listType = SmartDialog.ListType.REGULAR;
            }
            // Every bind creates a fresh selection list and adapter, replacing any builder.adapter
            // set earlier; the item layout follows the list type.
            dialog.selectedItems = new ArrayList<Integer>();
            builder.adapter = new SingleChoiceAdapter(dialog, SmartDialog.ListType.getItemLayoutRes(dialog.listType));
            dialog.setupListAdapter();
        }

        if (dialog.progressBar != null) {
            // Called directly rather than posted, so it runs once before this method returns.
            new ProgressUpdater(dialog).run();
        }
        // Called for every dialog; the show listener is registered last, after all the views are
        // bound.
        dialog.attachInputWatcher();
        dialog.registerShowListener();
    }

    /**
     * Each button carries its DialogAction as a tag and the dialog as its click listener, so one
     * onClick serves all three; missing buttons are skipped.
     */
    private static void bindButton(TextView button, SmartDialog.DialogAction action, SmartDialog dialog) {
        if (button != null) {
            button.setTag(action);
            button.setOnClickListener(dialog);
        }
    }
}
