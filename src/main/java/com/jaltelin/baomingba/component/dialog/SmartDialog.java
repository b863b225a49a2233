/*
 * Builds a configurable alert dialog from a SmartDialogBuilder, whose fields choose the layout,
 * texts, buttons, list mode, progress style and callbacks. onCreate inflates and binds the views
 * through DialogLayouts, onStart may play the appear animation, and onShow places the input cursor
 * and forwards to the caller's show listener. Button clicks are dispatched by the DialogAction
 * stored in each button's tag. List clicks follow the list mode, keeping single-choice state in
 * builder.selectedIndex and multi-choice state in selectedItems. The builder is shared: the dialog
 * writes the chosen index back into it.
 */
package com.jaltelin.baomingba.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jaltelin.infrastructure.AnimRes;
import com.jaltelin.infrastructure.IdRes;
import com.jaltelin.infrastructure.LayoutRes;
import com.jaltelin.infrastructure.StyleRes;

public class SmartDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener, AdapterView.OnItemClickListener {
    protected final SmartDialogBuilder builder;
    protected ListType listType;
    /**
     * Positions checked in a MULTI list; the list may be unsorted until notifyMultiChoiceCallback
     * sorts it in place.
     */
    protected List<Integer> selectedItems;
    protected View contentView;
    protected View rootView;
    protected View dividerView;
    protected ImageView iconView;
    protected ImageView secondIconView;
    protected ImageView thirdIconView;
    protected TextView titleView;
    protected TextView messageView;
    protected ListView listView;
    protected ProgressBar progressBar;
    protected EditText inputField;
    protected FrameLayout customContainer;
    protected View buttonBar;
    protected TextView positiveButton;
    protected TextView negativeButton;
    protected TextView neutralButton;
    protected View footerView;
    protected TextView positiveView;
    protected TextView negativeView;
    private final Handler handler;
    private AnimationSet appearAnimation;
    private DialogInterface.OnShowListener showListener;

    public SmartDialog(SmartDialogBuilder builder) {
        super(builder.context, StyleRes.alert_dialog);
        this.builder = builder;
        // Handler on the looper of the constructing thread, used by setProgress to post
        // ProgressUpdater, so the dialog must be built on a thread with a looper.
        this.handler = new Handler();
        this.setCancelable(this.builder.cancelable);
        this.appearAnimation = AnimationLoader.loadAnimation(this.getContext(), AnimRes.smart_dialog_appear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after the builder's layout is set as content, and rootView must
        // exist before onStart can animate it.
        this.setContentView(DialogLayouts.inflateLayout(this.builder));
        this.rootView = this.findViewById(IdRes.root);
        DialogLayouts.bindViews(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.builder.animateAppear) {
            this.rootView.startAnimation(this.appearAnimation);
        }

    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Moves the cursor to the end of any prefilled text so typing appends to it.
        if (this.inputField != null) {
            DialogHelper.initInput(this, this.builder);
            if (this.inputField.getText().length() > 0) {
                this.inputField.setSelection(this.inputField.getText().length());
            }
        }

        if (this.showListener != null) {
            this.showListener.onShow(this);
        }

    }

    protected final void setupListAdapter() {
        // The adapter is attached only when the builder has a non-empty items array or an adapter
        // of its own, and the dialog then handles the item clicks itself.
        if (this.listView != null && (this.builder.items != null && this.builder.items.length != 0 || this.builder.adapter != null)) {
            this.listView.setAdapter(this.builder.adapter);
            this.listView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Every button given this listener must carry a DialogAction tag, since switching on a
        // null tag throws a NullPointerException.
        DialogAction which = (DialogAction) v.getTag();
        switch (which) {
            // Positive runs in this order: the positive callback, the single-choice and
            // multi-choice callbacks with the current selection, the input callback with the field
            // text unless input is suppressed, and last the dismissal if autoDismiss is set.
            case POSITIVE:
                if (this.builder.positiveCallback != null) {
                    this.builder.positiveCallback.onClick(this, which);
                }

                this.notifyButtonCallback(v);
                this.notifyMultiChoiceCallback();
                if (this.builder.inputCallback != null && this.inputField != null && !this.builder.inputSuppressed) {
                    this.builder.inputCallback.onInput(this, this.inputField.getText());
                }

                if (this.builder.autoDismiss) {
                    this.dismiss();
                }
                break;
            case NEGATIVE:
                if (this.builder.negativeCallback != null) {
                    this.builder.negativeCallback.onClick(this, which);
                }

                if (this.builder.autoDismiss) {
                    this.dismiss();
                }
                break;
            case NEUTRAL:
                if (this.builder.neutralCallback != null) {
                    this.builder.neutralCallback.onClick(this, which);
                }

                if (this.builder.autoDismiss) {
                    this.dismiss();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean allowSelection1 = true;
        CharSequence text;
        SingleChoiceAdapter adapter1;
        // A selectionCallback takes precedence over every list mode, and the item text is passed
        // only when the clicked view is a TextView.
        if (this.builder.selectionCallback != null) {
            text = view instanceof TextView ? ((TextView) view).getText() : null;
            this.builder.selectionCallback.onSelection(this, view, position, text);
        } else if (this.listType != null && this.listType != ListType.REGULAR) {
            if (this.listType == ListType.MULTI) {
                // True when the position is not yet selected, so this click selects it.
                boolean adapter = !this.selectedItems.contains(Integer.valueOf(position));
                CheckBox textView = (CheckBox) view.findViewById(IdRes.control);
                if (adapter) {
                    this.selectedItems.add(Integer.valueOf(position));
                    // With confirmOnSelect, the multi-choice callback sees the selection including
                    // the new position, and its result decides: false removes the position again
                    // and the box stays unchecked. With no callback set, the result is false, so
                    // nothing can be selected this way.
                    if (this.builder.confirmOnSelect) {
                        if (this.notifyMultiChoiceCallback()) {
                            textView.setChecked(true);
                        } else {
                            this.selectedItems.remove(Integer.valueOf(position));
                        }
                    } else {
                        textView.setChecked(true);
                    }
                } else {
                    // Deselecting always takes effect; the callback is notified, but its result is
                    // ignored.
                    this.selectedItems.remove(Integer.valueOf(position));
                    textView.setChecked(false);
                    if (this.builder.confirmOnSelect) {
                        this.notifyMultiChoiceCallback();
                    }
                }
            } else if (this.listType == ListType.SINGLE) {
                adapter1 = this.builder.adapter;
                RadioButton rb = (RadioButton) view.findViewById(IdRes.control);
                // With autoDismiss and no positive text, a tap commits and closes: the dialog is
                // dismissed first, then the index is stored and the callback is told.
                if (this.builder.autoDismiss && this.builder.positiveText == null) {
                    this.dismiss();
                    this.builder.selectedIndex = position;
                    this.notifyButtonCallback(view);
                } else {
                    if (this.builder.confirmSingleChoice) {
                        // The new index is stored only while the callback runs, so it sees the
                        // candidate choice, and then the old index is restored. The tap is applied
                        // only if the callback returns true; without confirmSingleChoice every tap
                        // is applied.
                        int originalIndex = this.builder.selectedIndex;
                        this.builder.selectedIndex = position;
                        allowSelection1 = this.notifyButtonCallback(view);
                        this.builder.selectedIndex = originalIndex;
                    }

                    if (allowSelection1) {
                        this.builder.selectedIndex = position;
                        rb.setChecked(true);
                        // The adapter is told its data changed so the list redraws its rows.
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Regular lists dismiss before calling itemCallback, which gets the text from
            // builder.items at the clicked position.
            if (this.builder.autoDismiss) {
                this.dismiss();
            }

            if (this.builder.itemCallback != null) {
                text = this.builder.items[position];
                this.builder.itemCallback.onSelection(this, view, position, text);
            }
        }

    }

    public final View getRootView() {
        return this.rootView;
    }

    public final EditText getInputField() {
        return this.inputField;
    }

    private boolean notifyButtonCallback(View view) {
        // Without a single-choice callback the result is false, which in onItemClick blocks a
        // confirmed single choice.
        if (this.builder.singleChoiceCallback == null) {
            return false;
        } else {
            // An out-of-range index yields null text, for example selectedIndex -1 when nothing is
            // chosen.
            CharSequence text = this.builder.selectedIndex >= 0 && this.builder.selectedIndex < this.builder.items.length ? this.builder.items[this.builder.selectedIndex] : null;
            return this.builder.singleChoiceCallback.onChoice(this, view, this.builder.selectedIndex, text);
        }
    }

    private boolean notifyMultiChoiceCallback() {
        if (this.builder.multiChoiceCallback == null) {
            return false;
        } else {
            // Sorting is in place, so selectedItems stays in ascending order afterwards.
            Collections.sort(this.selectedItems);
            ArrayList list = new ArrayList();
            for (Integer i : this.selectedItems) {
                // Positions outside builder.items are left out of the text array but kept in the
                // index array, so the two can differ in length: selected [3, 0] with three items
                // becomes indices [0, 3] and texts [items[0]].
                if (i.intValue() >= 0 && i.intValue() <= this.builder.items.length - 1) {
                    list.add(this.builder.items[i.intValue()]);
                }
            }

            return this.builder.multiChoiceCallback.onChoices(this, this.selectedItems.toArray(new Integer[this.selectedItems.size()]), (CharSequence[]) list.toArray(new CharSequence[list.size()]));
        }
    }

    public final int getProgress() {
        // -1 stands for a dialog without a progress bar.
        return this.progressBar == null ? -1 : this.progressBar.getProgress();
    }

    public final void setProgress(int progress) {
        // A progressStyle of -2 or less marks a dialog without progress and makes this throw;
        // otherwise the bar is set at once and ProgressUpdater is posted to the handler's thread.
        if (this.builder.progressStyle > -2) {
            this.progressBar.setProgress(progress);
            this.handler.post(new ProgressUpdater(this));
        } else {
            throw new IllegalStateException("Cannot use setProgress() on this dialog.");
        }
    }

    public final int getMaxProgress() {
        return this.progressBar == null ? -1 : this.progressBar.getMax();
    }

    protected void attachInputWatcher() {
        if (this.inputField != null) {
            this.inputField.addTextChangedListener(new InputWatcher(this));
        }
    }

    public final TextView getButtonView(DialogAction which) {
        // Any value other than NEGATIVE or NEUTRAL maps to the positive button.
        switch (which) {
            case NEGATIVE:
                return this.negativeButton;
            case POSITIVE:
            default:
                return this.positiveButton;
            case NEUTRAL:
                return this.neutralButton;
        }
    }

    protected final Drawable getIconDrawable() {
        // An iconRes of 0 means no icon and yields null.
        return this.builder.iconRes != 0 ? ResourcesCompat.getDrawable(this.builder.context.getResources(), this.builder.iconRes, null) : null;
    }

    public void registerShowListener() {
        // The platform show listener is set only here, to this dialog, and onShow then forwards to
        // the listener stored by setOnShowListener.
        super.setOnShowListener(this);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        // Does not register with Dialog itself; registerShowListener must be called for show
        // events to reach onShow and so this listener.
        this.showListener = showListener;
    }

    public enum DialogAction {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

    public enum ListType {
        REGULAR,
        SINGLE,
        MULTI;

        /**
         * Maps each list mode to its row layout resource.
         */
        public static int getItemLayoutRes(ListType type) {
            switch (type) {
                case REGULAR:
                    return LayoutRes.smart_listitem;
                case SINGLE:
                    return LayoutRes.smart_listitem_singlechoice;
                case MULTI:
                    return LayoutRes.smart_listitem_multichoice;
                default:
                    throw new IllegalArgumentException("Not a valid list type");
            }
        }
    }
}
