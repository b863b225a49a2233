package com.jaltelin.baomingba.core.publish.advanced.condition;

import com.jaltelin.baomingba.model.ConditionModel;

/**
 * 条件编辑器接口
 */
public interface ConditionEditable {
    /**
     * 返回条件编辑器编辑好的条件数据模型
     * @return 条件数据模型
     */
    ConditionModel collectCondition();
}
