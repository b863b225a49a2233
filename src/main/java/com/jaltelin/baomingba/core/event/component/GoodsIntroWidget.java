/*
 * Renders a goods item's detail photos as an HTML page in a web view. setGoodsModel turns the
 * detail photo list into one <img> placeholder per photo; once the view exists, onViewCreated
 * passes placeholders and photos to HtmlFormatUtils, adds the goods_detail stylesheet and loads
 * the result. The widget also serves as the web view's callback and link delegate: it saves an
 * image the web view asks to save after a storage permission check, opens ordinary links in
 * WebViewActivity, and tells its listener when content has rendered.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.LinkHandleDelegate;
import com.jaltelin.baomingba.component.webview.LinkWebViewClient;
import com.jaltelin.baomingba.component.webview.WebViewCallback;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsIntroWidget extends EventComponent
        implements WebViewCallback, LinkHandleDelegate {
    @Bind(R.id.event_content_web)
    BMBWebView mIntroWebView;

    private LinearLayout rootView;

    String htmlContent;
    List<PhotoModel> photos;

    /**
     * Optional; onWebViewContentRendered calls onClose on it only when it has been set.
     */
    private EventSignupsCloseListener listener;
    public void setListener(EventSignupsCloseListener listener){
        this.listener = listener;
    }

    public static GoodsIntroWidget newInstance(GoodsModel model) {
        GoodsIntroWidget fragment = new GoodsIntroWidget();
        fragment.setGoodsModel(model);
        return fragment;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        // photos is a new list, so later changes to the list the model returned do not change what
        // is rendered.
        List<PhotoModel> temp = new ArrayList<PhotoModel>();
        temp.addAll(goodsModel.getPhotoModelList(goodsModel.getDetailList()));

        photos = temp;
        // One <img> placeholder per detail photo
        String result = "";
        // Three detail photos give "<img><img><img>", so the placeholder count always equals
        // photos.size() when both reach buildHtmlWithPhotos.
        for (int i = 0; i < temp.size(); i++) {
            result = result + "<img>";
        }

        htmlContent = result;
        initIfCreated();
    }

    private void loadHtml() {
        String result = HtmlFormatUtils.buildHtmlWithPhotos(htmlContent, photos);
        result = HtmlFormatUtils.buildHtmlWithStylesheet(result, "goods_detail.css");

        // The asset base URL makes relative references in the page resolve against the app's
        // assets folder.
        mIntroWebView.loadDataWithBaseURL("file:///android_asset/", result, "text/html", "UTF-8", "");
    }

    @Override
    protected void onViewCreated() {
        refreshContent();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = (LinearLayout) inflater.inflate(R.layout.widget_goods_intro, container, false);
        ButterKnife.bind(this, rootView);

        setupWebView();

        return rootView;
    }

    private void setupWebView() {
        LinkWebViewClient linkWebViewClient = new LinkWebViewClient();
        linkWebViewClient.setLinkHandleDelegate(this);

        mIntroWebView.setWebViewClient(linkWebViewClient);

        mIntroWebView.setDelegate(this);
        mIntroWebView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls made while the web view is not bound.
        if (null != mIntroWebView) {
            mIntroWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mIntroWebView) {
            mIntroWebView.onPause();
        }
    }

    private void refreshContent() {
        loadHtml();
    }

    private String pendingImageUrl;
    @Override
    public void onTrySaveImage(String imageUrl) {
        // The URL is kept in a field because, when permission has to be requested, the save
        // happens later in onRequestPermissionsResult.
        pendingImageUrl = imageUrl;
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The toast is shown when shouldShowRequestPermissionRationale returns false; the
            // request below is made in either case, with request code 1.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.show(getContext(), "保存图片需要获得写入存储器权限", 0);
            }
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermissions(permissions, 1);
        } else {
            saveImage();
        }
    }

    @Override
    public void onWebViewContentRendered() {
        if(listener != null){
            listener.onClose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only grantResults[0] is checked, matching the first permission in the requested
            // array; an empty array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                ToastUtil.show(getContext(), "未授予权限", 0);
            }
        } else {
            // Any other request code is not this widget's and goes to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void saveImage() {
        // Nothing is saved when StringUtil.isBlank reports the pending URL as blank.
        if (!StringUtil.isBlank(pendingImageUrl)) {
            ImageUtils.saveImage(getContext(), pendingImageUrl);
        }
    }

    @Override
    public void onWebViewHandleNormalLink(String url) {
        // Links that LinkWebViewClient hands to this delegate open in a separate WebViewActivity
        // with INTENT_NEED_SHARE set to false.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("INTENT_DATA_URL", url);
        intent.putExtra("INTENT_NEED_SHARE", false);
        startActivity(intent);
    }
}
