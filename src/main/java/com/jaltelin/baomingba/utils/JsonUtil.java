/*
 * Serializes a list into a JSON array string by joining fastjson's output for each element.
 */
package com.jaltelin.baomingba.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

public class JsonUtil {

    private static final SerializerFeature[] serializerFeatures = new SerializerFeature[] {
            SerializerFeature.WriteNullBooleanAsFalse,
            SerializerFeature.WriteMapNullValue,
            SerializerFeature.WriteNullListAsEmpty,
            SerializerFeature.WriteNullNumberAsZero,
            SerializerFeature.WriteNullStringAsEmpty
    };

    public static <T> String toJsonArray(List<T> list) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        // A null or empty list gives "[]". Otherwise each element is followed by a comma, and the
        // last comma is then overwritten with ']'. For example, elements 1 and 2 build "[1,2," and
        // end as "[1,2]".
        if (list != null && list.size() > 0) {
            for (T member : list) {
                buffer.append(JSON.toJSONString(member)).append(",");
            }
            buffer.setCharAt(buffer.length() - 1, ']');
        } else {
            buffer.append("]");
        }
        return buffer.toString();
    }

}
