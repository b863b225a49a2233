/*
 * Rewrites HTML fragments with jsoup and returns the whole serialized document. The two photo
 * methods add a format-detection meta tag. They then pair the document's img elements with photo
 * models by position, setting each to full width and pointing its src at the model's name, with or
 * without a prefix. The stylesheet method appends a link element to head.
 */
package com.jaltelin.baomingba.utils;

import com.jaltelin.baomingba.model.PhotoModel;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlFormatUtils {

    public static String buildHtmlWithPhotoPrefix(String content, List<PhotoModel> photoModels, String photoPrefix) {
        Document doc = Jsoup.parse(content);
        //允许识别电话号码
        doc.head().appendElement("meta").attr("name", "format-detection").attr("content", "telephone=yes");
        Elements images = doc.select("img");
        // Only the first min(images, photos) images are changed; for example, 3 images and 2
        // photos leave the third img untouched.
        int photoIndex = 0;
        if (images != null && photoModels != null) {
            while (photoIndex < images.size()
                    && photoIndex < photoModels.size()) {
                Element imgElement = images.get(photoIndex);

                imgElement.attr("style", "width:100%");
                // The prefix is joined verbatim, so it must include any separator the names lack.
                imgElement.attr("src", photoPrefix + photoModels.get(photoIndex).getName());

                photoIndex++;
            }
        }

        // jsoup wraps a fragment in html, head and body, so the output is a full document, not the
        // original fragment.
        return doc.toString();
    }

    public static String buildHtmlWithPhotos(String content, List<PhotoModel> photoModels) {
        Document doc = Jsoup.parse(content);
        //允许识别电话号码
        doc.head().appendElement("meta").attr("name", "format-detection").attr("content", "telephone=yes");

        Elements images = doc.select("img");
        int photoIndex = 0;
        if (images != null && photoModels != null) {
            while (photoIndex < images.size()
                    && photoIndex < photoModels.size()) {
                Element imgElement = images.get(photoIndex);

                imgElement.attr("style", "width:100%");
                // The model's name is used as the whole src, so it must already be a usable
                // address.
                imgElement.attr("src", photoModels.get(photoIndex).getName());

                photoIndex++;
            }
        }

        return doc.toString();
    }

    public static String buildHtmlWithStylesheet(String content, String stylesheetUrl) {
        Document doc = Jsoup.parse(content);
        // The link goes after any existing head children, so its rules come later in the cascade
        // than earlier stylesheets.
        doc.head().appendElement("link").attr("rel", "stylesheet")
                .attr("type", "text/css")
                .attr("href", stylesheetUrl);

        return doc.toString();
    }
}
