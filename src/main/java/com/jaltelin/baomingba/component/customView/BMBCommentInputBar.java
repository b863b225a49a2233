/*
 * Comment entry bar inflated from a layout, with a text field, an emoji panel, a keyboard button
 * and a send button. Callers aim it at a reply target with setTarget, submit or reload, which set
 * the hint, keep or clear the draft and show the bar. reset returns everything to its defaults.
 * showKeyboard, hideKeyboard and the emoji panel methods keep softInputShown and emojiPanelShown
 * in step with the screen, and the back key and reset read those flags. Separate listener classes
 * handle clicks, text changes, layout changes and keyboard visibility, and each one receives this
 * bar.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Map;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.emoji.EmojPanel;
import com.jaltelin.baomingba.utils.SharedState;

public class BMBCommentInputBar extends LinearLayout {

	public BMBCommentInputBar(Context context) {
		this(context, null);
	}

	public BMBCommentInputBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BMBCommentInputBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        // Stored before initViews, which needs it to load the animations and fetch the input
        // method service.
        this.context         = context;
		initViews();
	}

	/***************************************************************************
	 * Private vars
	 **************************************************************************/
	EditText              inputEditText;
	ImageView             emojiButton;
	ImageView             keyboardButton;
	Button                sendButton;
	InputMethodManager    inputMethodManager;
    Context               context;
	InputBarCallback delegate;

    View.OnClickListener emojiClickListener;
    View.OnClickListener keyboardClickListener;
    View.OnClickListener sendClickListener;

    EmojPanel emojPanel;

	/**
	 * Kept by this class rather than asked of the system. showKeyboard sets softInputShown as soon
	 * as it makes the request, and hideKeyboard clears it.
	 */
	boolean softInputShown = false;
    boolean emojiPanelShown = false;

	boolean sendOnEnter   = true;
	boolean emojiPanelAllowed = true;
	boolean inputHidden   = false;

	/**
	 * Values that reset restores. setTarget falls back to defaultHint when it is given no hint.
	 */
	long defaultTargetId = -1;
	String defaultTargetName = null;
	String defaultHint = "评论";
	String defaultText = "";
	
	long     targetId                    = -1;
	String   targetName                  = null;
	String   hint                        = "";
    String   text                        = "";
	Object   targetData = null;

    int inputColor = SharedState.screenHeight;

    boolean pendingShowKeyboard = false;

    Animation pushOutAnimation;
    Animation pushInAnimation;

    /***************************************************************************
     * Input bar set up
     **************************************************************************/
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_input_bar, this, true);
        inputEditText  = (EditText) view.findViewById(R.id.editText_comment_input);
        emojiButton    = (ImageView) view.findViewById(R.id.btn_comment_input_emoji);
        keyboardButton = (ImageView) view.findViewById(R.id.btn_comment_input_keyboard);
        sendButton     = (Button) view.findViewById(R.id.btn_comment_input_send);

        // Only the emoji button shows at first.
        keyboardButton.setVisibility(GONE);

        pushOutAnimation = AnimationUtils.loadAnimation(context, R.anim.comment_input_bar_push_out);
        pushInAnimation = AnimationUtils.loadAnimation(context, R.anim.comment_input_bar_push_in);

        emojPanel = (EmojPanel) view.findViewById(R.id.emoj_panel);
        // The panel is handed the edit text it works with, and it starts hidden in step with
        // emojiPanelShown.
        emojPanel.setDelegateEditText(inputEditText);
        emojPanel.setVisibility(View.GONE);
        emojiPanelShown = false;

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        initListeners();
    }

    /***************************************************************************
     * Keyboard state
     **************************************************************************/
    final void toggleEmojiPanel(boolean currentlyShowing){
        // A true argument hides the soft keyboard if it is up. A false argument calls
        // showKeyboard, which also closes the panel.
        updateKeyboardState(currentlyShowing, true);
    }

    final void updateKeyboardState(boolean showKeyboard, boolean isEmoji){
        if(showKeyboard){
            // Hide the keyboard and remember that it should come back
            if(isEmoji && softInputShown) {
                pendingShowKeyboard = true;
                hideKeyboard();
            }
        } else {
            // With isEmoji false, as hideEmojiPanel passes, neither branch runs and the keyboard
            // is left as it is.
            if(isEmoji) {
                showKeyboard();
            }
        }
    }

	/***************************************************************************
	 * Set up listeners for widgets in the view
	 **************************************************************************/
	private void initListeners() {
		// Send button
        sendClickListener = new SendClickListener(this);
		sendButton.setOnClickListener(sendClickListener);

		// Show Emoji
        emojiClickListener = new EmojiClickListener(this);
		emojiButton.setOnClickListener(emojiClickListener);
	
		keyboardClickListener = new KeyboardClickListener(this);
		keyboardButton.setOnClickListener(keyboardClickListener);

		// Input text changed
		inputEditText.addTextChangedListener(new CommentTextWatcher(this));

        inputEditText.addOnLayoutChangeListener(new CommentInputLayoutListener(this));

        inputEditText.setOnClickListener(new CommentInputHideClickListener(this));

        getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardVisibilityListener(this));
	}

    @Override
    public boolean dispatchKeyEventPreIme (KeyEvent event){
        boolean result = true;
        int keyCode = event.getKeyCode();
        // Handled before the input method sees it, so the first back press (repeat count 0) closes
        // this bar's own UI. It hides the whole bar if inputHidden, otherwise the keyboard,
        // otherwise the emoji panel. Returning true consumes the key. Any other key, or back with
        // nothing open, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && (softInputShown || emojiPanelShown)) {
            if (inputHidden) {
                hide();
            } else if(softInputShown){
                hideKeyboard();
            } else {
                hideEmojiPanel(true);
            }
        } else {
            result = super.dispatchKeyEventPreIme (event);
        }

        return result;
    }

	/***************************************************************************
	 * Setters
	 **************************************************************************/

    public void setDelegate(InputBarCallback delegate) {
        this.delegate = delegate;
    }

	/***************************************************************************
	 * Getters
	 **************************************************************************/

	public EditText getEditTextInput() {
		return inputEditText;
	}

	public Editable getInputText() {
		return inputEditText.getText();
	}

	/***************************************************************************
	 * Methods for the outside world to call
	 **************************************************************************/

	/**
	 * Hides the input bar and remembers whether it should stay hidden.
	 */
	public void setInputHidden(boolean isHidden) {
		// The view becomes GONE for either value. The flag only decides whether back and reset
		// later hide the whole bar.
		inputHidden = isHidden;
		this.setVisibility(View.GONE);
	}

	/**
	 * Set new target ID and reset input box if the old and new target
	 * doesn't match. Show/hide based on input boolean No forced display update,
	 * except for the hint text.
	 */
 	public void setTarget(long newTargetId, String newTargetName, String newHint,
                          boolean showKeyboard, Object data) {
        text = "";
		// The condition is true when the ids differ, when exactly one name is null, or when both
		// names are non-null and unequal. Two null names count as equal. With target 5 named "a",
		// calling again with 5 and "a" keeps the typed draft, while 6 or "b" replaces it.
		if (targetId != newTargetId
                || (((targetName == null || newTargetName == null) || !targetName.equals(newTargetName))
                    && (targetName != null || newTargetName != null))) {
            if (targetName != null) {
                inputEditText.setText(text);
            } else {
                inputEditText.setText(defaultText);
            }
		}
		targetId   = newTargetId;
		targetName = newTargetName;
		// A null hint falls back to defaultHint, not to the previous hint.
		if (newHint != null) {
			hint = newHint;
		} else {
			hint = defaultHint;
		}
		inputEditText.setHint(hint);
		targetData = data;
		// The bar always becomes visible, and the keyboard opens only when asked.
		show(showKeyboard);
	}

	/**
	 * Clears input and target, then hides the input bar or the keyboard and
	 * the emoji panel.
	 */
	public void reset() {
		targetId   = defaultTargetId;
		targetName = defaultTargetName;
		hint       = defaultHint;
		text       = defaultText;
		targetData = null;
		inputEditText.setHint(defaultHint);
		inputEditText.setText(defaultText);
		// With inputHidden set, the whole bar goes. Otherwise the keyboard and panel close only
		// when emojiPanelAllowed is set, and the bar stays visible.
		if (inputHidden) {
			hide();
		} else if(emojiPanelAllowed){
            hideKeyboard();
            hideEmojiPanel(true);
        }
	}

	/**
	 * Opens the bar for a reply: the position and key become the target id and name, the map comes
	 * back to the delegate with the keyboard events and the sent text.
	 */
	public void submit(int position, String key, String hint, boolean showKeyboard, Map data) {
		// The int position widens to the long target id. reload forwards in the same way.
		setTarget(position, key, hint, showKeyboard, data);
	}

	public void reload(int position, String key, String hint, boolean showKeyboard, Map data) {
		setTarget(position, key, hint, showKeyboard, data);
	}

	public void show(boolean showKeyboard) {
		if (getVisibility() != View.VISIBLE) {
			this.setVisibility(View.VISIBLE);
		}
		if (showKeyboard) {
			showKeyboard();
		}
	}

	/**
	 * Hides the input bar and the keyboard.
	 */
	public void hide() {
		if (this.getVisibility() != View.GONE) {
			this.setVisibility(View.GONE);
		}
		hideKeyboard();
	}

	/**
	 * Hides the emoji panel and shows the keyboard.
	 */
	public void showKeyboard() {
        // The panel and the keyboard are kept exclusive: the panel closes before the keyboard
        // opens.
        emojPanel.setVisibility(View.GONE);
        emojiPanelShown = false;

        // Focus comes first because the input method attaches to the focused view. The flag is set
        // without waiting for the keyboard to appear.
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
        softInputShown = true;
    }

    public void hideKeyboard(){
        IBinder windowToken = getWindowToken();
        // Without a window token, as before the view is attached, no request is sent, but the flag
        // is still cleared.
        if (windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        softInputShown = false;
    }

	public void showEmojiPanel(boolean keyboardShown) {
        emojPanel.setVisibility(View.VISIBLE);
        // The panel shows at once. The follow-up runs later from the panel's message queue, and
        // only when a delegate is set.
        if(delegate != null){
            emojPanel.post(new DelayedKeyboardCallback(this, keyboardShown));
        }
    }

    public void hideEmojiPanel(boolean keyboardShown){
        // The push-out animation plays only when the caller passes true, and the panel goes GONE
        // either way.
        if(keyboardShown) {
            emojPanel.startAnimation(pushOutAnimation);
        }
        emojPanel.setVisibility(View.GONE);
        updateKeyboardState(false, false);
        emojiPanelShown = false;
    }

    public int getInputTop(){
        // getLocationOnScreen fills x and then y, so index 1 is the bar's top edge in screen
        // pixels.
        int[] loc = new int[2];
        this.getLocationOnScreen(loc);
        return loc[1];
    }

}
