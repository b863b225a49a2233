/*
 * A rich-text editor screen for an event introduction. The text passes in and out through a static
 * map rather than Intent extras. A caller stashes its text with startEditorForResult, which puts a
 * millisecond-timestamp key in the intent. The activity reads the entry under that key, writes the
 * edited HTML back under the same key when saving, and returns the key. The caller then removes
 * the entry with takeFormat. Unsaved changes are found by comparing the current plain text with
 * the text captured when the editor was loaded. The screen also checks camera and storage
 * permissions.
 */
package com.jaltelin.baomingba.core.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.toolbar.HorizontalRTToolbar;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.RichEditorMediaHandler;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.video.VideoUrlResolver;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.Date;
import java.util.HashMap;

public class EditEventIntroActivity extends BMBBaseActivity {
    @Bind(R.id.editor)
    RTEditText mEditor;
    @Bind(R.id.rte_toolbar)
    HorizontalRTToolbar mEditorToolbar;
    @Bind(R.id.rte_toolbar_container)
    ViewGroup mEditorToolbarContainer;

    /**
     * Static, so it is shared by every instance and every caller; an entry stays until takeFormat
     * removes it.
     */
    private static HashMap<Long, com.onegravity.rteditor.api.format.RTText> sEditorCache
            = new HashMap<Long, com.onegravity.rteditor.api.format.RTText>();

    private RTManager editorManager;

    private String originalText;
    com.onegravity.rteditor.api.format.RTText savedFormat;
    int selection;
    private long intentIndex;

    /**
     * The key is the wall-clock time in milliseconds at the moment of stashing, and it is returned
     * so it can travel in the intent.
     */
    private static long stashFormat(com.onegravity.rteditor.api.format.RTText format) {
        Date d = new Date();
        long now = d.getTime();
        sEditorCache.put(now, format);
        return now;
    }

    /**
     * Returns the entry and drops it from the cache, or returns null when the key has no entry.
     */
    public static com.onegravity.rteditor.api.format.RTText takeFormat(long l) {
        return sEditorCache.remove(l);
    }

    /**
     * Stashes the text first so the key can go into the intent; the result is delivered to the
     * given fragment.
     */
    public static void startEditorForResult(Fragment fragment,
                                            com.onegravity.rteditor.api.format.RTText format, int selection, int requestCode) {
        long now = stashFormat(format);
        Intent intent = buildIntent(fragment.getActivity(), selection, now);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent buildIntent(Activity activity, int selection,
                                      long commentId) {
        Intent intent = new Intent(activity, EditEventIntroActivity.class);
        intent.putExtra("INTENT_SELECTION", selection);
        // Despite the parameter name, this value is the cache key from stashFormat.
        intent.putExtra("INTENT_INDEX", commentId);
        return intent;
    }

    /**
     * Saving overwrites the cache entry with the editor's HTML and returns the key with RESULT_OK.
     * Without saving, no result is set, so the caller sees the default RESULT_CANCELED. The
     * keyboard is hidden in both cases.
     */
    final void finishWithSave(boolean save) {
        if (save) {
            com.onegravity.rteditor.api.format.RTText format = mEditor.getRichText(RTFormat.HTML);
            sEditorCache.put(intentIndex, format);
            Intent result = new Intent();
            result.putExtra("INTENT_INDEX", intentIndex);
            setResult(Activity.RESULT_OK, result);
        }
        NavigationUtils.hideKeyboard(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the extras load savedFormat, then binding fills mEditor, and both are
        // needed by setupEditor.
        readIntentExtras();
        initEditorView();
        setupEditor(savedInstanceState);
        checkCameraPermissions();
    }

    private void initEditorView() {
        setContentView(R.layout.activity_edit_event_intro);
        ButterKnife.bind(this);
    }

    private void readIntentExtras() {
        // A value of -1 means no selection and no cached text were passed.
        selection = getIntent().getIntExtra("INTENT_SELECTION", -1);
        intentIndex = getIntent().getLongExtra("INTENT_INDEX", -1);
        if (intentIndex != -1)
            savedFormat = sEditorCache.get(intentIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        DebugLog.logDebug("Tester", "onRestoreInstanceState");
    }

    @OnClick(R.id.edit_save)
    public void onEditSaveClick() {
        // Writes a result only when the text differs from the baseline; otherwise the screen just
        // closes.
        finishWithSave(hasUnsavedChanges());
    }

    private void checkCameraPermissions() {
        // Runs only when the camera or the write-storage permission is missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            boolean shouldRequest = false;
            // The request is made only when a rationale applies to both permissions; in every
            // other case the explanatory dialog is shown instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shouldRequest = true;
            }

            if (shouldRequest) {
                // Asks for three permissions, including read storage, under code 103, which
                // onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        103);
            } else {
                new SmartDialogBuilder(this).setMessage("活动通需要获得相机及写入存储器权限")
                        .setPositiveText(getString(R.string.dialog_positive_confirm)).setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setPositiveListener(new PermissionDialogConfirmListener(this))
                        .show();
            }
        }
    }

    private void setupEditor(final Bundle savedInstanceState) {
        final RTApi rtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));
        // Passing savedInstanceState lets the manager restore its own state after recreation.
        editorManager = new RTManager(rtApi, savedInstanceState);

        editorManager.setVideoLinkResolver(new VideoUrlResolver());

        editorManager.setMediaClickHandler(new RichEditorMediaHandler(this));
        editorManager.registerEditor(mEditor, true);

        if (mEditorToolbar != null) {
            editorManager.registerToolbar(mEditorToolbarContainer, mEditorToolbar);
        }

        // On a fresh start the cached text is loaded, or empty rich editing is used. The baseline
        // is taken after loading, so loaded content does not count as a change.
        if (savedInstanceState == null) {
            if (savedFormat != null) {
                mEditor.setText(savedFormat);
            } else {
                mEditor.setRichTextEditing(true, "");
            }
            originalText = mEditor.getText().toString();
            // The selection is not applied at once; a runnable posted with a 100 ms delay restores
            // it.
            mEditor.postDelayed(new SelectionRestoreRunnable(this), 100L);
        } else {
            // After recreation, the baseline comes from the "originContent" value written in
            // onSaveInstanceState.
            originalText = savedInstanceState.getString("originContent");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editorManager != null) {
            editorManager.onDestroy(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (editorManager != null) {
            editorManager.onSaveInstanceState(outState);
        }
        outState.putString("originContent", originalText);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // let the RTE manager handle the result
        if (editorManager == null || !editorManager.onActivityResult(requestCode, resultCode, data)) {
            // the RTE manager didn't handle the result, do your normal processing
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        NavigationUtils.hideKeyboard(this);
        // Offers save or discard only when the text differs; otherwise the normal back behavior
        // runs.
        if (hasUnsavedChanges()) {
            new SmartDialogBuilder(this).setTitle("保存本次编辑")
                    .setPositiveText("保存").setNegativeText("不保存")
                    .setPositiveListener(new IntroDialogSaveListener(this))
                    .setNegativeListener(new IntroDialogConfirmListener(this))
                    .show();

        } else {
            super.onBackPressed();
        }
    }

    public boolean hasUnsavedChanges() {
        // Compares plain strings, so a change of formatting alone, such as making an existing word
        // bold, counts as unchanged. A null editor gives false.
        return mEditor != null && !mEditor.getText().toString().equals(originalText);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // All three permissions must be granted, in request order. Any denial, or an empty
                // result from an interrupted request, shows the toast.
                if (!(grantResults.length == 3
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtil.show(EditEventIntroActivity.this, "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
