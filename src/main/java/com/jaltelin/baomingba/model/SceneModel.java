/*
 * Describes an event scene by icon, label, type and id, and builds lists of scenes from a fixed
 * built-in set or from a JSON reply. Type 1 marks a default scene and type 0 a user's own
 * template. The JSON helpers walk a "scenes" array, split it by type and convert each entry with
 * fromJson.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SceneModel implements Serializable {
    public static final int TYPE_DEFAULT_SCENE = 1;
    public static final int TYPE_MY_TEMPLATE = 0;
    private String icon;
    private String text;
    private int type;
    private int id;

    public SceneModel() {
    }

    public SceneModel(int type, int id, String text, String icon) {
        this.icon = icon;
        this.text = text;
        this.type = type;
        this.id = id;
    }

    /**
     * Returns a new list on each call, so callers may change it freely. All entries are type 1,
     * with ids 8 through 15 and relative image paths as icons.
     */
    public static ArrayList<SceneModel> getDefaultScenarios() {
        ArrayList<SceneModel> scenes = new ArrayList();
        scenes.add(new SceneModel(1, 8, "通用", "images/general.png"));
        scenes.add(new SceneModel(1, 9, "同学会", "images/classmate_party.png"));
        scenes.add(new SceneModel(1, 10, "聚餐", "images/eat.png"));
        scenes.add(new SceneModel(1, 11, "篮球", "images/basketball.png"));
        scenes.add(new SceneModel(1, 12, "跑步", "images/sport.png"));
        scenes.add(new SceneModel(1, 13, "电影", "images/movie.png"));
        scenes.add(new SceneModel(1, 14, "KTV", "images/ktv.png"));
        scenes.add(new SceneModel(1, 15, "出游", "images/outing.png"));
        return scenes;
    }

    /**
     * Reads only when the integer "e" is 0; otherwise both lists stay as they are. Results are
     * appended without clearing, so a second call adds duplicates. Types other than 0 or 1 are
     * dropped.
     */
    public static void getDefaultScenarios(JSONObject objs, List<SceneModel> defalutScenes, List<SceneModel> userDefinedScenes) {
        if (objs.getInteger("e").intValue() == 0) {
            JSONArray scenesArray = objs.getJSONArray("scenes");
            for (int i = 0; i < scenesArray.size(); i++) {
                int type = scenesArray.getJSONObject(i).getInteger("type").intValue();
                if (type == 0) {
                    userDefinedScenes.add(fromJson(scenesArray.getJSONObject(i)));
                } else if (type == 1) {
                    defalutScenes.add(fromJson(scenesArray.getJSONObject(i)));
                }
            }
        }
    }

    /**
     * Does not check "e". For entries typed 0, 1 and 2, this returns only the first.
     */
    public static ArrayList<SceneModel> getMyTemplateFromJson(JSONObject obj) {
        ArrayList<SceneModel> scenes = new ArrayList();
        JSONArray scenesArray = obj.getJSONArray("scenes");
        for (int i = 0; i < scenesArray.size(); i++) {
            JSONObject jo = scenesArray.getJSONObject(i);
            if (jo.getInteger("type").intValue() == 0) {
                scenes.add(fromJson(jo));
            }
        }
        return scenes;
    }

    /**
     * Keeps every non-zero type, so for types 0, 1 and 2 it returns the second and third entries.
     */
    public static ArrayList<SceneModel> getHotScenarioFromJson(JSONObject obj) {
        ArrayList<SceneModel> scenes = new ArrayList();
        JSONArray scenesArray = obj.getJSONArray("scenes");
        for (int i = 0; i < scenesArray.size(); i++) {
            JSONObject jo = scenesArray.getJSONObject(i);
            if (jo.getInteger("type").intValue() != 0) {
                scenes.add(fromJson(jo));
            }
        }
        return scenes;
    }

    /**
     * A missing "icon" or "text" leaves that field null. "type" and "id" must be present, because
     * intValue on a null Integer throws.
     */
    public static SceneModel fromJson(JSONObject obj) {
        SceneModel s = new SceneModel();
        s.icon = obj.getString("icon");
        s.text = obj.getString("text");
        s.type = obj.getInteger("type").intValue();
        s.id = obj.getInteger("id").intValue();
        return s;
    }
}
