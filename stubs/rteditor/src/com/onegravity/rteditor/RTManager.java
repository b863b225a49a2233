package com.onegravity.rteditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTText;
import com.onegravity.rteditor.utils.RTHttpVideo;
import com.onegravity.rteditor.utils.VideoLinkCallback;
import com.onegravity.rteditor.utils.VideoLinkResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Connects editors and toolbars: a toolbar's effects apply to the active editor (the focused one,
 * else the last registered), an image picked through the RTProxy is copied by the media factory
 * and put into that editor, and a video link goes through the resolver (fork-only,
 * setVideoLinkResolver) before it is put in. Also converts texts between the RTFormats.
 */
public class RTManager {

    /** The request code of the image pick; FragmentActivity allows only the lower 16 bits. */
    private static final int REQUEST_PICK_IMAGE = 0x5245;

    private final RTApi api;
    private final List<RTEditText> editors = new ArrayList<RTEditText>();
    private final List<RTToolbar> toolbars = new ArrayList<RTToolbar>();
    MediaClickHandler mediaHandler;
    private VideoLinkResolver videoResolver;
    /** The editor (by view id) and selection an image being picked goes to. */
    private int pendingEditorId;
    private int pendingStart;
    private int pendingEnd;

    private final RTToolbar.Listener toolbarListener = new RTToolbar.Listener() {
        @Override
        public void onEffectSelected(int effect) {
            RTEditText editor = activeEditor();
            if (editor != null) {
                editor.toggleEffect(effect);
            }
        }

        @Override
        public void onPickImage() {
            RTEditText editor = activeEditor();
            if (editor == null || !editor.isRichTextEditing()) {
                return;
            }
            pendingEditorId = editor.getId();
            pendingStart = editor.getSelectionStart();
            pendingEnd = editor.getSelectionEnd();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            api.getProxy().startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK_IMAGE);
        }

        @Override
        public void onInsertVideo() {
            RTEditText editor = activeEditor();
            if (editor != null && editor.isRichTextEditing()) {
                askVideoLink(editor);
            }
        }
    };

    public RTManager(RTApi api, Bundle savedInstanceState) {
        this.api = api;
        if (savedInstanceState != null) {
            pendingEditorId = savedInstanceState.getInt("rte_pending_editor");
            pendingStart = savedInstanceState.getInt("rte_pending_start");
            pendingEnd = savedInstanceState.getInt("rte_pending_end");
        }
    }

    public void registerEditor(RTEditText editor, boolean useRichTextEditing) {
        editor.manager = this;
        editor.setRichTextEditing(useRichTextEditing);
        editors.remove(editor);
        editors.add(editor);
    }

    /**
     * The container is ignored here, so the toolbar stays as the layout shows it. The library's
     * RTManager uses it to show or hide the toolbar as rich-text editors gain or lose focus.
     */
    public void registerToolbar(ViewGroup toolbarContainer, RTToolbar toolbar) {
        toolbar.setToolbarListener(toolbarListener);
        toolbars.add(toolbar);
    }

    /** Fork-only: what a tap on an image or a video link opens. */
    public void setMediaClickHandler(MediaClickHandler handler) {
        mediaHandler = handler;
    }

    /** Fork-only: the resolver a video link goes through before it is inserted. */
    public void setVideoLinkResolver(VideoLinkResolver resolver) {
        videoResolver = resolver;
    }

    /** Fork-only: HTML as the editor writes it (read into spans and written out again). */
    public RTText toEditorHtml(String html) {
        return fromHtml(html).convertTo(RTFormat.SPANNED).convertTo(RTFormat.HTML);
    }

    /** Fork-only: rich text from HTML. */
    public RTText fromHtml(String html) {
        return new RTText(RTFormat.HTML, html);
    }

    /** Fork-only: the text converted to the format. */
    public RTText convert(RTText text, RTFormat format) {
        return text.convertTo(format);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("rte_pending_editor", pendingEditorId);
        outState.putInt("rte_pending_start", pendingStart);
        outState.putInt("rte_pending_end", pendingEnd);
    }

    public void onDestroy(boolean isSaved) {
        for (RTToolbar toolbar : toolbars) {
            toolbar.setToolbarListener(null);
        }
        for (RTEditText editor : editors) {
            editor.manager = null;
        }
        toolbars.clear();
        editors.clear();
        mediaHandler = null;
        videoResolver = null;
    }

    /** Handles the result of the editor's image pick; false for any other request. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return false;
        }
        RTEditText editor = editorById(pendingEditorId);
        Uri picked = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && editor != null && picked != null) {
            try {
                File image = api.getMediaFactory().createImageFile();
                copy(editor.getContext().getContentResolver().openInputStream(picked), image);
                editor.insertImage(image.getAbsolutePath(), pendingStart, pendingEnd);
            } catch (IOException e) {
                Toast.makeText(editor.getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private RTEditText activeEditor() {
        for (RTEditText editor : editors) {
            if (editor.hasFocus()) {
                return editor;
            }
        }
        return editors.isEmpty() ? null : editors.get(editors.size() - 1);
    }

    private RTEditText editorById(int id) {
        for (RTEditText editor : editors) {
            if (editor.getId() == id) {
                return editor;
            }
        }
        return null;
    }

    private void askVideoLink(final RTEditText editor) {
        final int start = editor.getSelectionStart();
        final int end = editor.getSelectionEnd();
        final EditText input = new EditText(editor.getContext());
        input.setHint("http://");
        new AlertDialog.Builder(editor.getContext())
                .setTitle("插入视频链接")
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = input.getText().toString().trim();
                        if (url.length() > 0) {
                            insertVideo(editor, url, start, end);
                        }
                    }
                })
                .show();
    }

    private void insertVideo(final RTEditText editor, String url, final int start, final int end) {
        if (videoResolver == null) {
            editor.insertVideoLink(url, null, start, end);
            return;
        }
        videoResolver.resolve(url, new VideoLinkCallback() {
            @Override
            public void onFailure(String error) {
                Toast.makeText(editor.getContext(), error == null || error.length() == 0 ? "无法识别该视频链接" : error,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResolved(RTHttpVideo video) {
                if (editor.manager == RTManager.this && video.getUrl() != null) {
                    editor.insertVideoLink(video.getUrl(), video.getTitle(), start, end);
                }
            }
        });
    }

    private static void copy(InputStream in, File target) throws IOException {
        if (in == null) {
            throw new IOException("cannot open the picked image");
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
