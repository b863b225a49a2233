/*
 * Fluent builder for SmartDialog: each setter stores one value in a protected field and returns
 * this, and the dialog and SingleChoiceAdapter later read those fields through the dialog's
 * builder reference. Most public setters are aliases that delegate to one canonical setter, so
 * behaviour changes belong in the canonical one. Resource-id overloads resolve their text through
 * the context at the moment they are called. build() creates the dialog and applies the
 * outside-touch and dismiss settings kept on the Dialog itself.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;

import java.util.List;

import com.jaltelin.infrastructure.AlertRes;

/**
 * Collects everything a SmartDialog shows: title, content, icon, list items, custom view,
 * progress and the three buttons with their callbacks. SmartDialog and DialogLayouts read the
 * fields; build() makes the dialog, show() builds and shows it.
 */
public class SmartDialogBuilder {

    /**
     * Tapped button, passed the builder the dialog was made from.
     */
    public interface OnSmartDialogClickListener {
        void onClick(SmartDialogBuilder builder);
    }

    public interface InputCallback {
        void onInput(SmartDialog dialog, Editable input);
    }

    /**
     * which is a row index, the same positions SingleChoiceAdapter uses and selectedIndex holds.
     */
    public interface SingleChoiceCallback {
        boolean onChoice(SmartDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface MultiChoiceCallback {
        boolean onChoices(SmartDialog dialog, Integer[] which, CharSequence[] text);
    }

    /**
     * Used to turn resource ids into text in the setters below; it is final, so a builder stays
     * with one context.
     */
    protected final Context context;
    protected CharSequence title;
    /**
     * Defaults to visible; the title text and its visibility are kept apart, so a title can be set
     * but hidden.
     */
    protected boolean titleVisible = true;
    /**
     * Written by setMessage and all its aliases; there is one content slot, and the last call
     * wins.
     */
    protected CharSequence content;
    /**
     * 0 means no icon; both setIconType and setDialogType write it, and whichever runs last wins.
     */
    protected int iconRes;
    protected Drawable icon;
    /**
     * Stored as given, not copied, so later changes to the caller's array show up in the list;
     * SingleChoiceAdapter counts 0 rows while this is null.
     */
    protected CharSequence[] items;
    protected SingleChoiceAdapter adapter;
    protected View customView;
    protected boolean wrapCustomViewInScroll;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected CharSequence neutralText;
    protected boolean showNegative;
    /**
     * 0 stays when no color is set.
     */
    protected int positiveColor;
    protected int negativeColor;
    protected DialogClickListener positiveCallback;
    protected DialogClickListener negativeCallback;
    protected DialogClickListener neutralCallback;
    protected DialogSelectionListener selectionCallback;
    /**
     * Target of setItemsCallback and every one of its aliases.
     */
    protected DialogSelectionListener itemCallback;
    protected SingleChoiceCallback singleChoiceCallback;
    protected MultiChoiceCallback multiChoiceCallback;
    protected InputCallback inputCallback;
    protected boolean inputSuppressed;
    /**
     * -1 means no row is selected; SingleChoiceAdapter compares this with each row position, so -1
     * checks no row in a single-choice list.
     */
    protected int selectedIndex = -1;
    protected boolean confirmSingleChoice;
    protected boolean confirmOnSelect;
    /**
     * Defaults to true, like canceledOnTouchOutside; build() combines the two.
     */
    protected boolean cancelable = true;
    protected boolean canceledOnTouchOutside = true;
    protected boolean autoDismiss = true;
    protected boolean animateAppear = true;
    /**
     * -2: no progress bar; -1: indeterminate; 0: determinate with a max.
     */
    protected int progressStyle = -2;
    /**
     * Meaningful with progressStyle 0. For example, setProgress(false, 100, true) stores 0, 100
     * and true, and ProgressUpdater later shows 37/100 at progress 37.
     */
    protected int progressMax;
    protected boolean showMinMax;
    /**
     * Applied in build() only when set.
     */
    protected DialogInterface.OnDismissListener dismissListener;

    public SmartDialogBuilder(Context context) {
        this.context = context;
    }

    private CharSequence text(int resId) {
        // Keeps any styling of the resource text; setPositiveText(int) and setNegativeText(int)
        // flatten it afterwards.
        return context.getText(resId);
    }

    // ---- title and content ----

    public SmartDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public SmartDialogBuilder title(CharSequence title) {
        // Alias of setTitle.
        return setTitle(title);
    }

    public SmartDialogBuilder setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public SmartDialogBuilder setMessage(CharSequence message) {
        this.content = message;
        return this;
    }

    public SmartDialogBuilder setContent(CharSequence content) {
        // setContent, message and content all delegate to setMessage, so they share one field.
        return setMessage(content);
    }

    public SmartDialogBuilder message(CharSequence message) {
        return setMessage(message);
    }

    public SmartDialogBuilder content(CharSequence content) {
        return setMessage(content);
    }

    /**
     * 1 shows the error icon, 2 the success icon; anything else shows none.
     */
    public SmartDialogBuilder setIconType(int type) {
        // The numbering differs from setDialogType, where 1 is success and 3 is error:
        // setIconType(1) picks the error icon, but setDialogType(1) picks the success icon.
        switch (type) {
            case 1:
                this.iconRes = AlertRes.smart_alert_error;
                break;
            case 2:
                this.iconRes = AlertRes.smart_alert_success;
                break;
            default:
                // Any other number, such as 0 or 5, clears an icon chosen earlier by either
                // setter.
                this.iconRes = 0;
                break;
        }
        return this;
    }

    public SmartDialogBuilder iconType(int type) {
        return setIconType(type);
    }

    /**
     * An icon of the caller's own; it is shown instead of the icon of the icon type.
     */
    public SmartDialogBuilder icon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /**
     * 1 success, 2 notice (accent icon), 3 error; anything else shows no icon.
     */
    public SmartDialogBuilder setDialogType(int type) {
        switch (type) {
            case 1:
                this.iconRes = AlertRes.smart_alert_success;
                break;
            case 2:
                this.iconRes = AlertRes.smart_alert_accent;
                break;
            case 3:
                this.iconRes = AlertRes.smart_alert_error;
                break;
            default:
                this.iconRes = 0;
                break;
        }
        return this;
    }

    public SmartDialogBuilder setStyle(int style) {
        // Only another name for setDialogType, not a theme or window style.
        return setDialogType(style);
    }

    // ---- custom view ----

    public SmartDialogBuilder setCustomView(View view, boolean wrapInScrollView) {
        // Only one custom view is kept, and the scroll flag travels with it, so each alias must
        // pass both.
        this.customView = view;
        this.wrapCustomViewInScroll = wrapInScrollView;
        return this;
    }

    public SmartDialogBuilder setContentView(View view, boolean wrapInScrollView) {
        return setCustomView(view, wrapInScrollView);
    }

    public SmartDialogBuilder customView(View view, boolean wrapInScrollView) {
        return setCustomView(view, wrapInScrollView);
    }

    public SmartDialogBuilder setView(View view, boolean wrapInScrollView) {
        return setCustomView(view, wrapInScrollView);
    }

    // ---- list ----

    public SmartDialogBuilder setItems(CharSequence... items) {
        // setItems() with no arguments stores an empty array, giving a list with no rows rather
        // than null.
        this.items = items;
        return this;
    }

    public SmartDialogBuilder setItems(List<? extends CharSequence> items) {
        // The list must not be null; toArray copies its contents, so later changes to the list are
        // not seen, unlike with the array overload.
        return setItems(items.toArray(new CharSequence[items.size()]));
    }

    public SmartDialogBuilder setItems(int[] itemsRes) {
        // Unlike the CharSequence overloads, the ints are read as string resource ids, not as
        // values to show.
        return setItemsRes(itemsRes);
    }

    public SmartDialogBuilder items(CharSequence... items) {
        return setItems(items);
    }

    public SmartDialogBuilder items(List<? extends CharSequence> items) {
        return setItems(items);
    }

    /**
     * Items given as string resource ids.
     */
    public SmartDialogBuilder setItemsRes(int[] itemsRes) {
        // Each id is resolved during this call, in order, so texts[i] belongs to itemsRes[i]; an
        // empty id array gives an empty list, and an unknown id fails here rather than at show
        // time.
        CharSequence[] texts = new CharSequence[itemsRes.length];
        for (int i = 0; i < itemsRes.length; i++) {
            texts[i] = text(itemsRes[i]);
        }
        return setItems(texts);
    }

    public SmartDialogBuilder items(int[] itemsRes) {
        return setItemsRes(itemsRes);
    }

    /**
     * Called with the tapped row of a plain list; the dialog closes first unless autoDismiss is
     * off.
     */
    public SmartDialogBuilder setItemsCallback(DialogSelectionListener callback) {
        // Every alias down to setOnConfirmListener(DialogSelectionListener) writes this one field,
        // so setting two of them keeps only the last.
        this.itemCallback = callback;
        return this;
    }

    public SmartDialogBuilder itemsCallback(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder onSelection(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setSelectionListener(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setOnSelectionListener(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setOnItemSelectListener(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setOnItemClickListener(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setClickListener(DialogSelectionListener callback) {
        // setClickListener and setOnConfirmListener are overloaded with DialogClickListener
        // versions below that set the positive button callback instead, so the argument's type
        // picks the target.
        return setItemsCallback(callback);
    }

    public SmartDialogBuilder setOnConfirmListener(DialogSelectionListener callback) {
        return setItemsCallback(callback);
    }

    // ---- progress ----

    public SmartDialogBuilder setProgress(boolean indeterminate, int max, boolean showMinMax) {
        // indeterminate true stores -1 and false stores 0; max is stored in both cases.
        this.progressStyle = indeterminate ? -1 : 0;
        this.progressMax = max;
        this.showMinMax = showMinMax;
        return this;
    }

    // ---- buttons ----

    public SmartDialogBuilder setPositiveText(String text) {
        // The String overloads are the ones that write this field; the int overloads resolve a
        // resource and come back here.
        this.positiveText = text;
        return this;
    }

    public SmartDialogBuilder setPositiveText(int textRes) {
        // toString keeps only the characters, so any styling spans in the string resource are
        // dropped.
        return setPositiveText(text(textRes).toString());
    }

    public SmartDialogBuilder positiveText(String text) {
        return setPositiveText(text);
    }

    public SmartDialogBuilder positiveText(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder setPositiveTextRes(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder positiveTextRes(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder setPositiveTextId(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder setPositiveButton(String text) {
        // Despite its name this sets only the label; the click callback needs setPositiveListener
        // or one of its aliases.
        return setPositiveText(text);
    }

    public SmartDialogBuilder setPositiveButton(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder setConfirmText(String text) {
        return setPositiveText(text);
    }

    /**
     * The positive button is the left one.
     */
    public SmartDialogBuilder setLeftButtonText(int textRes) {
        return setPositiveText(textRes);
    }

    public SmartDialogBuilder setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public SmartDialogBuilder setNegativeText(int textRes) {
        // Flattened the same way as the positive resource overload.
        return setNegativeText(text(textRes).toString());
    }

    public SmartDialogBuilder negativeText(String text) {
        return setNegativeText(text);
    }

    public SmartDialogBuilder negativeText(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder setNegativeTextRes(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder negativeTextRes(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder setNegativeTextId(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder setNegativeButton(String text) {
        // Like setPositiveButton, this sets only the label and no callback.
        return setNegativeText(text);
    }

    public SmartDialogBuilder setNegativeButton(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder setNegativeButtonText(String text) {
        return setNegativeText(text);
    }

    /**
     * The negative button is the right one.
     */
    public SmartDialogBuilder setRightButtonText(int textRes) {
        return setNegativeText(textRes);
    }

    public SmartDialogBuilder setNeutralButton(String text) {
        // Only the label is set here; neutralCallback is a separate field.
        this.neutralText = text;
        return this;
    }

    /**
     * Shows the negative button even when no text was set for it ("取消" is used then).
     */
    public SmartDialogBuilder setShowNegative(boolean show) {
        this.showNegative = show;
        return this;
    }

    public SmartDialogBuilder setPositiveTextColor(int color) {
        // Also written by setPositiveColor and setHighlightColor.
        this.positiveColor = color;
        return this;
    }

    public SmartDialogBuilder setPositiveColor(int color) {
        return setPositiveTextColor(color);
    }

    public SmartDialogBuilder setHighlightColor(int color) {
        return setPositiveTextColor(color);
    }

    public SmartDialogBuilder setNegativeTextColor(int color) {
        this.negativeColor = color;
        return this;
    }

    // ---- button callbacks ----

    public SmartDialogBuilder setPositiveListener(DialogClickListener listener) {
        // This one field is the target of every positive alias below, including the
        // BuilderClickListener wrapper, so the last call of any of them wins.
        this.positiveCallback = listener;
        return this;
    }

    public SmartDialogBuilder onPositive(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setPositiveCallback(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setOnPositiveClick(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder onPositiveClick(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setOnConfirmListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setOnClickListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setClickListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setButtonListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setDialogListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setCallback(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setOnButtonClickListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setOnActionClickListener(DialogClickListener listener) {
        return setPositiveListener(listener);
    }

    public SmartDialogBuilder setPositiveClickListener(OnSmartDialogClickListener listener) {
        // Wraps the listener together with this builder, because
        // OnSmartDialogClickListener.onClick takes the builder and not the dialog.
        return setPositiveListener(new BuilderClickListener(this, listener));
    }

    public SmartDialogBuilder setNegativeListener(DialogClickListener listener) {
        // One field with several aliases; setOnCancelListener and setDismissListener set this
        // button callback, not the Dialog's cancel or dismiss listener, which setOnDismissListener
        // handles.
        this.negativeCallback = listener;
        return this;
    }

    public SmartDialogBuilder onNegative(DialogClickListener listener) {
        return setNegativeListener(listener);
    }

    public SmartDialogBuilder setOnNegativeClick(DialogClickListener listener) {
        return setNegativeListener(listener);
    }

    public SmartDialogBuilder setOnCancelListener(DialogClickListener listener) {
        return setNegativeListener(listener);
    }

    public SmartDialogBuilder setDismissListener(DialogClickListener listener) {
        return setNegativeListener(listener);
    }

    public SmartDialogBuilder setNegativeClickListener(OnSmartDialogClickListener listener) {
        // Same wrapping as setPositiveClickListener, for the negative button.
        return setNegativeListener(new BuilderClickListener(this, listener));
    }

    /**
     * Called whenever the dialog goes away, by a button, the back key or an outside touch.
     */
    public SmartDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    // ---- behaviour ----

    public SmartDialogBuilder setCancelable(boolean cancelable) {
        // build() also reads this, and false there forces outside-touch cancelling off.
        this.cancelable = cancelable;
        return this;
    }

    public SmartDialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public SmartDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        // Takes effect only while cancelable is true; see build().
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public SmartDialogBuilder cancelOnTouchOutside(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    /**
     * With autoDismiss off, a button press leaves the dialog open; its callback closes it.
     */
    public SmartDialogBuilder autoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public SmartDialog build() {
        // Each call makes a new SmartDialog from the current fields. For example, cancelable false
        // with canceledOnTouchOutside true passes false below, while both true passes true.
        SmartDialog dialog = new SmartDialog(this);
        // Turning touch-outside on would make a non-cancelable dialog cancelable again.
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        // Skipped when null, so no dismiss listener is set on the dialog here then.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    public SmartDialog create() {
        return build();
    }

    public SmartDialog show() {
        // The shown dialog is returned so the caller can update or dismiss it later.
        SmartDialog dialog = build();
        dialog.show();
        return dialog;
    }
}
