/*
 * Stores one scene entry as an ActiveAndroid row in the SceneModelItem table; the class is also
 * Serializable. fromJson builds an instance by hand from a fastjson JSONObject.
 * getDefaultScenarios splits a list into two caller-owned lists by sceneCustomTemplateFlag.
 * mergeFrom copies another instance's column values onto this one, so an object already loaded
 * keeps its database identity while taking new data.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@Table(name = "SceneModelItem")
public class SceneModel extends Model implements Serializable {
    public static final int ACT_CAT_BALLOT = 3;
    public static final int ACT_CAT_MESSAGE = 6;
    public static final int ACT_CAT_NEWSIGNIN = 9;
    public static final int ACT_CAT_NORMAL = 0;
    public static final int ACT_CAT_STATISTIC = 2;
    public static final int ACT_CAT_SURVEY = 8;
    public static final int TYPE_DEFAULT_SCENE = 1;
    public static final int TYPE_MY_TEMPLATE = 0;
    /**
     * Fixed, so Java serialization of this class stays compatible as long as the value is left
     * unchanged.
     */
    private static final long serialVersionUID = 201314;
    @Column(name = "actCat")
    private int actCat;
    @Column(name = "icon")
    private String icon;
    @Column(name = "iconName")
    private String iconName;
    /**
     * The column is named sceneOrder, not order, because ORDER is an SQL keyword.
     */
    @Column(name = "sceneOrder")
    private int order;
    @Column(name = "popularFlag")
    private boolean popularFlag;
    @Column(name = "sceneCustomTemplateFlag")
    private int sceneCustomTemplateFlag;
    /**
     * The JSON key id maps to sceneId, which is indexed and unique in the table.
     */
    @JSONField(name = "id")
    @Column(index = true, name = "sceneId", unique = true)
    private int sceneId;
    @Column(name = "status")
    private int status;
    @Column(name = "text")
    private String text;
    @Column(name = "type")
    private int type;

    public void setActCat(int actCat2) {
        this.actCat = actCat2;
    }

    public void setIcon(String icon2) {
        this.icon = icon2;
    }

    public void setIconName(String iconName2) {
        this.iconName = iconName2;
    }

    public void setOrder(int order2) {
        this.order = order2;
    }

    public void setPopularFlag(boolean popularFlag2) {
        this.popularFlag = popularFlag2;
    }

    public void setSceneCustomTemplateFlag(int sceneCustomTemplateFlag2) {
        this.sceneCustomTemplateFlag = sceneCustomTemplateFlag2;
    }

    public void setSceneId(int sceneId2) {
        this.sceneId = sceneId2;
    }

    public void setStatus(int status2) {
        this.status = status2;
    }

    public void setText(String text2) {
        this.text = text2;
    }

    public void setType(int type2) {
        this.type = type2;
    }

    public int getSceneId() {
        return this.sceneId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconName() {
        return this.iconName;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public int getOrder() {
        return this.order;
    }

    public int getStatus() {
        return this.status;
    }

    public int getActCat() {
        return this.actCat;
    }

    public boolean isPopularFlag() {
        return this.popularFlag;
    }

    public int getSceneCustomTemplateFlag() {
        return this.sceneCustomTemplateFlag;
    }

    /**
     * Reads seven keys; iconName, order and status are not read and stay at null or 0. A missing
     * icon or text just leaves null. getInteger and getBoolean return null for a missing key, so a
     * missing type, id, actCat, popularFlag or sceneCustomTemplateFlag makes the unboxing call
     * throw NullPointerException.
     */
    public static SceneModel fromJson(JSONObject json) {
        SceneModel model = new SceneModel();
        model.icon = json.getString("icon");
        model.text = json.getString("text");
        model.type = json.getInteger("type").intValue();
        model.sceneId = json.getInteger("id").intValue();
        model.actCat = json.getInteger("actCat").intValue();
        model.popularFlag = json.getBoolean("popularFlag").booleanValue();
        model.sceneCustomTemplateFlag = json.getInteger("sceneCustomTemplateFlag").intValue();
        return model;
    }

    /**
     * Appends without clearing and keeps the input order. A flag of 2 goes to myTemplates, and
     * every other flag, 0 and 1 included, goes to defaultScenarios. For flags 2, 0, 2 the result
     * is two items in myTemplates and one in defaultScenarios.
     */
    public static void getDefaultScenarios(List<SceneModel> allScenarios, List<SceneModel> defaultScenarios, List<SceneModel> myTemplates) {
        for (SceneModel model : allScenarios) {
            if (2 == model.getSceneCustomTemplateFlag()) {
                myTemplates.add(model);
            } else {
                defaultScenarios.add(model);
            }
        }
    }

    /**
     * Copies every column field, sceneId included, but not the Model's row id, so an object loaded
     * from the table keeps its row and can be saved back with the new values.
     */
    public void mergeFrom(SceneModel other) {
        this.sceneId = other.getSceneId();
        this.type = other.getType();
        this.actCat = other.getActCat();
        this.iconName = other.iconName;
        this.icon = other.icon;
        this.text = other.text;
        this.order = other.order;
        this.status = other.status;
        this.sceneCustomTemplateFlag = other.sceneCustomTemplateFlag;
        this.popularFlag = other.popularFlag;
    }
}
