/*
 * A detail-page component that shows an event's introduction as styled HTML in a web view, under a
 * title row whose visibility and text depend on the category. bindModel copies the intro, photos
 * and photo prefix from an EventDetailModel; createView binds the views and wires the web view,
 * and onViewCreated renders the page and title through updateViews. The widget is also the web
 * view's callback: save-image requests go through a storage permission check, ordinary links open
 * in WebViewActivity, and a finished render is passed on to the Reloadable listener.
 */
package com.jaltelin.baomingba.core.event.component;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.LinkHandleDelegate;
import com.jaltelin.baomingba.component.webview.LinkWebViewClient;
import com.jaltelin.baomingba.component.webview.WebViewCallback;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class EventIntroWidget  extends EventComponent implements WebViewCallback, LinkHandleDelegate{

    @Bind(R.id.event_content_web)
    BMBWebView mIntroWebView;

    @Bind(R.id.intro_label)
    LinearLayout mTitleLayout;

    @Bind(R.id.intro_title)
    TextView mTitleText;

    private LinearLayout rootView;

    int actCategory;
    String intro;
    List<PhotoModel> introPhotos;
    String qiniuPhotoPrefix;

    /**
     * Asked to reload each time the web view reports its content rendered; may stay null.
     */
    private Reloadable renderListener;

    public void setRenderListener(Reloadable renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Builds the widget with its model already copied in, so the values are ready before any view
     * exists.
     */
    public static EventIntroWidget newInstance(EventDetailModel model) {
        EventIntroWidget eventIntroWidget = new EventIntroWidget();
        eventIntroWidget.bindModel(model);
        return eventIntroWidget;
    }

    public void bindModel(EventDetailModel model) {
        actCategory = model.getActCat();
        intro = model.getIntro();
        introPhotos = model.getIntroPhotos();
        qiniuPhotoPrefix = model.getQiniuPhotoPrefix();

        // The fields are assigned first so that initIfCreated, and any view update it leads to,
        // sees the new model rather than the previous one.
        initIfCreated();
    }

    private void loadIntroHtml() {
        // The intro text is combined with its photo list and prefix, and the result is then
        // wrapped with the event_detail.css stylesheet.
        String htmlSrc = HtmlFormatUtils.buildHtmlWithPhotoPrefix(intro, introPhotos, qiniuPhotoPrefix);
        String htmlWithCss = HtmlFormatUtils.buildHtmlWithStylesheet(htmlSrc, "event_detail.css");
        // The asset base URL makes relative URLs in the page, such as a stylesheet name, resolve
        // against the app's asset folder.
        mIntroWebView.loadDataWithBaseURL("file:///android_asset/", htmlWithCss, "text/html", "UTF-8", "");

    }

    @Override
    protected void onViewCreated() {

        updateViews();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = (LinearLayout) inflater.inflate(R.layout.widget_event_intro, container, false);
        // Binding must happen before setupWebView, which dereferences mIntroWebView.
        ButterKnife.bind(this, rootView);
        setupWebView();
        return rootView;
    }

    private void setupWebView() {
        LinkWebViewClient webViewClient = new LinkWebViewClient();
        webViewClient.setLinkHandleDelegate(this);

        mIntroWebView.setWebViewClient(webViewClient);
        // Registers this widget as the web view's delegate, so the WebViewCallback methods
        // overridden below are called on it.
        mIntroWebView.setDelegate(this);
        mIntroWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // mIntroWebView is null until createView has bound it, so lifecycle calls that arrive
        // earlier are not forwarded.
        if(mIntroWebView != null) {
            mIntroWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mIntroWebView != null) {
            mIntroWebView.onPause();
        }
    }

    private void updateViews() {
        loadIntroHtml();

        // Category 5 hides the whole title row; every other value shows it.
        if (actCategory == 5) {
            mTitleLayout.setVisibility(View.GONE);
        } else {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
        // Category 3 gets the ballot intro title and all others the event intro title; category 5,
        // for example, still sets the event intro text although its row is hidden.
        if (actCategory == 3) {
            mTitleText.setText(R.string.ballot_intro);
        } else {
            mTitleText.setText(R.string.event_intro);
        }
    }

    /**
     * Kept across the permission request, which answers asynchronously in
     * onRequestPermissionsResult; only the most recent URL is remembered.
     */
    private String pendingImageUrl;

    @Override
    public void onTrySaveImage(String src) {
        pendingImageUrl = src;
        // If write permission is already granted, the image is saved at once; otherwise request
        // code 1 asks for read and write storage, and the save waits for the result.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.show(getContext(), "保存图片需要获得写入存储器权限", Toast.LENGTH_SHORT);
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            saveImage();
        }
    }

    @Override
    public void onWebViewContentRendered() {
        if(renderListener != null) renderListener.reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Request code 1 matches onTrySaveImage; an empty grantResults array, which
                // Android delivers when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    ToastUtil.show(getContext(), "未授予权限", Toast.LENGTH_SHORT);
                    return;
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void saveImage() {
        // Blank or never-set URLs are ignored, so a grant with no pending image saves nothing.
        if(!StringUtil.isBlank(pendingImageUrl)) {
            ImageUtils.saveImage(getContext(), pendingImageUrl);
        }
    }

    @Override
    public void onWebViewHandleNormalLink(String link) {
        // 处理正常的超链接
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The link opens in WebViewActivity with sharing turned off.
        intent.putExtra("INTENT_DATA_URL", link);
        intent.putExtra("INTENT_NEED_SHARE", false);
        startActivity(intent);
    }
}
