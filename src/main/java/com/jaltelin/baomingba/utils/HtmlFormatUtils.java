package com.jaltelin.baomingba.utils;

import com.jaltelin.baomingba.model.PhotoModel;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlFormatUtils {

    /**
     * Images and photos are paired by index: with 5 images and 3 photos only the first three
     * images change. Null photoModels leaves every image as it is.
     */
    public static String buildHtmlWithPhotoPrefix(String content, List<PhotoModel> photoModels, String photoPrefix) {
        Document doc = Jsoup.a(content);
        //允许识别电话号码
        doc.b().b("meta").a("name", "format-detection").a("content", "telephone=yes");
        Elements images = doc.c("img");
        int photoIndex = 0;
        if (images != null && photoModels != null) {
            while (photoIndex < images.size()
                    && photoIndex < photoModels.size()) {
                Element imgElement = images.get(photoIndex);

                imgElement.a("style", "width:100%");
                // The prefix is joined to the name with no separator, so it must end with any
                // slash needed.
                imgElement.a("src", photoPrefix + photoModels.get(photoIndex).getName());

                photoIndex++;
            }
        }

        return doc.toString();
    }

    public static String buildHtmlWithPhotos(String content, List<PhotoModel> photoModels) {
        Document doc = Jsoup.a(content);
        //允许识别电话号码
        doc.b().b("meta").a("name", "format-detection").a("content", "telephone=yes");

        Elements images = doc.c("img");
        int photoIndex = 0;
        if (images != null && photoModels != null) {
            while (photoIndex < images.size()
                    && photoIndex < photoModels.size()) {
                Element imgElement = images.get(photoIndex);

                imgElement.a("style", "width:100%");
                // The photo name alone becomes the src.
                imgElement.a("src", photoModels.get(photoIndex).getName());

                photoIndex++;
            }
        }

        return doc.toString();
    }

    /**
     * stylesheetUrl is used exactly as given.
     */
    public static String buildHtmlWithStylesheet(String content, String stylesheetUrl) {
        Document doc = Jsoup.a(content);
        doc.b().b("link").a("rel", "stylesheet")
                .a("type", "text/css")
                .a("href", stylesheetUrl);

        return doc.toString();
    }
}
