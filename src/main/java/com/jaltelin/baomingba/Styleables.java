package com.jaltelin.baomingba;

/**
 * 自定义 View 按下标读取的属性数组，取自 res/values/attrs.xml 的 declare-styleable。
 * 下标顺序：
 * CircularProgressBlueView 0 边宽、1 颜色序列、2 扫动时长、3 旋转时长、4 最小扫角；
 * BMBFavorLabelView 0-4 边距、5 文字大小、6 最多行数、7 动画、8 固定尺寸、9 最多十个；
 * BMBTabWidget 0 仅图标、1 普通图标、2 选中图标、3 标题、4 普通文字色、5 选中文字色；
 * TabSwitcher 0 标签栏高度。
 */
public final class Styleables {
    public static final int[] CircularProgressBlueView = R.styleable.CircularProgressBlueView;
    public static final int[] BMBFavorLabelView = R.styleable.BMBFavorLabelView;
    public static final int[] BMBTabWidget = R.styleable.BMBTabWidget;
    public static final int[] TabSwitcher = R.styleable.TabSwitcher;
}
