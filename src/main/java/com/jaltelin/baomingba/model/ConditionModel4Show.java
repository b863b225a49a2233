/*
 * Extends a form question with a view type that selects the row layout showing it. Converting a
 * ConditionModel copies its content and derives the view type from the question type through a
 * static table. Radio questions are split further by comparing them against the preset list.
 */
package com.jaltelin.baomingba.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionModel4Show extends ConditionModel {

    public static final int VIEW_TYPE_INPUT = 0;
    public static final int VIEW_TYPE_RADIO_INPUT = 1;
    public static final int VIEW_TYPE_NUMBER = 2;
    public static final int VIEW_TYPE_TEXT_AREA = 3;
    public static final int VIEW_TYPE_RADIO_EXTRA = 4;
    public static final int VIEW_TYPE_CHECKBOX = 5;
    public static final int VIEW_TYPE_IMAGE = 6;
    public static final int VIEW_TYPE_UNKNOWN = 7;
    public static final int VIEW_TYPE_CHARGE = 8;

    /**
     * One of the VIEW_TYPE_* constants; it is 0 (VIEW_TYPE_INPUT) when built without one.
     */
    int viewType;

    public ConditionModel4Show(int viewType) {
        super();
        this.viewType = viewType;
    }

    public ConditionModel4Show() {
        super();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Copies fields by reference, so options is shared with the source. required, enableOther and
     * deletable are not copied and keep the no-arg defaults: required, no "other" input,
     * deletable.
     */
    public ConditionModel4Show(ConditionModel conditionModel) {
        super();
        this.text = conditionModel.text;
        this.name = conditionModel.name;
        this.type = conditionModel.type;
        this.value = conditionModel.value;
        this.options = conditionModel.options;
        this.enabled = conditionModel.enabled;
        this.readOnly = conditionModel.readOnly;
        this.viewType = parseViewType(conditionModel);
        this.otherValue = conditionModel.otherValue;
    }

    /**
     * Types missing from the table, such as charge, list or null, give VIEW_TYPE_UNKNOWN. A radio
     * whose text equals a preset label, for example 性别, gives VIEW_TYPE_RADIO_INPUT, and any other
     * radio gives VIEW_TYPE_RADIO_EXTRA. Every other type takes its table entry, so tel maps to
     * VIEW_TYPE_INPUT.
     */
    private int parseViewType(ConditionModel conditionModel) {
        String conditionType = conditionModel.getType();
        int viewType = VIEW_TYPE_UNKNOWN;

        if (sDataViewMap.containsKey(conditionType)) {
            int tempType = sDataViewMap.get(conditionType);
            if (TYPE_RADIO.equals(conditionType)) {
                List<ConditionModel> defaultRadioConditions = ConditionModel.loadDefaultConditions();
                if (defaultRadioConditions.contains(conditionModel)) {
                    viewType = VIEW_TYPE_RADIO_INPUT;
                } else {
                    viewType = VIEW_TYPE_RADIO_EXTRA;
                }
            } else {
                viewType = tempType;
            }
        }
        return viewType;
    }

    /**
     * Maps question types to view types; text, tel, email and local_date share the plain input
     * view.
     */
    static Map<String, Integer> sDataViewMap = new HashMap<>();
    static {
        sDataViewMap.put(TYPE_TEXT, VIEW_TYPE_INPUT);
        sDataViewMap.put(TYPE_NUMBER, VIEW_TYPE_NUMBER);
        sDataViewMap.put(TYPE_TEL, VIEW_TYPE_INPUT);
        sDataViewMap.put(TYPE_EMAIL, VIEW_TYPE_INPUT);
        sDataViewMap.put(TYPE_TEXTAREA, VIEW_TYPE_TEXT_AREA);
        sDataViewMap.put(TYPE_RADIO, VIEW_TYPE_RADIO_EXTRA);
        sDataViewMap.put(TYPE_CHECKBOX, VIEW_TYPE_CHECKBOX);
        sDataViewMap.put(TYPE_IMAGE, VIEW_TYPE_IMAGE);
        sDataViewMap.put(TYPE_DATE, VIEW_TYPE_INPUT);
    }
}
