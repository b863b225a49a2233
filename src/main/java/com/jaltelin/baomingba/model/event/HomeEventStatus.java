/*
 * Names the integer states an event can be in, numbered 0 through 6. They are plain ints, so
 * nothing stops any other number from being passed where one of them is expected.
 */
package com.jaltelin.baomingba.model.event;

public class HomeEventStatus {
    public static final int Saved = 0; //保存草稿
    public static final int Published = 1; //已提交
    public static final int SignUpClosed = 2; //报名截止
    public static final int Deleted = 3; //已删除
    public static final int Canceled = 4; //已取消
    public static final int ToBeReviewed = 5; //待审核
    public static final int Forbidden = 6; //已屏蔽
}
