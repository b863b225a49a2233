/*
 * Receives image taps from page JavaScript and opens them in ImageManageActivity with the tapped
 * image selected and deletion turned off. One openImage overload takes a JSON array of image URLs
 * plus the tapped URL. The other takes a single JSON object holding srcList and index, which is
 * the form the script injected by LinkWebViewClient sends.
 */
package com.jaltelin.baomingba.component.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageJsBridge {

	final BMBWebView webView;
	private Context context;


	public ImageJsBridge(BMBWebView webView,Context context) {
		this.webView = webView;
		this.context = context;
	}

	@JavascriptInterface
	public void openImage(String imgsJson, String url) {
		JSONArray imgsJsonArray = null;
		try {
			imgsJsonArray = new JSONArray(imgsJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Input that can't be parsed, or an empty array, opens nothing.
		if (imgsJsonArray == null || imgsJsonArray.length() == 0) {
			return;
		}


		ArrayList<String> imgList = new ArrayList<String>();
		// Entries that can't be read as strings are skipped, so the list can be shorter than the
		// array.
		for (int i = 0; i < imgsJsonArray.length(); i++) {
			try {
				imgList.add(imgsJsonArray.getString(i));
				DebugLog.logDebug("Junli", "imgs in list:  " + imgsJsonArray.getString(i));
			} catch (JSONException e) {

			}
		}

		DebugLog.logDebug("Junli", "open image in webview: " + url);
		Intent intent = new Intent(context, ImageManageActivity.class);
		intent.putStringArrayListExtra("INTENT_PHOTO_URIS", imgList);
		// If url is not in the list, indexOf gives -1 and that value is passed on as the current
		// index. For example, list [a, b] with url b gives 1.
		int index  = imgList.indexOf(url);
		intent.putExtra("INTENT_PHOTO_CURINDEX", index);
		intent.putExtra("INTENT_ENABLE_DELETE", false);
		intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
		context.startActivity(intent);
	}

	@JavascriptInterface
	public void openImage(String p) {
		// A blank string opens nothing.
		if (!StringUtil.isBlank(p)) {
			JSONObject pJson = JSON.parseObject(p);
			int index = pJson.getInteger("index");
			com.alibaba.fastjson.JSONArray jsonSrcList = pJson.getJSONArray("srcList");
			List<String> list = JSON.parseArray(jsonSrcList.toJSONString(), String.class);
			ArrayList<String> imgList = (ArrayList<String>) list;

			Intent intent = new Intent(context, ImageManageActivity.class);
			intent.putStringArrayListExtra("INTENT_PHOTO_URIS", imgList);
			intent.putExtra("INTENT_PHOTO_CURINDEX", index);
			intent.putExtra("INTENT_ENABLE_DELETE", false);
			intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
			context.startActivity(intent);

		}
	}

}
