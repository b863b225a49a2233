package com.jaltelin.infrastructure;

/**
 * 动画资源索引。
 */
public final class AnimRes {
    /**
     * SmartDialog casts the loaded animation to AnimationSet, so this resource's root must be a set.
     */
    public static final int smart_dialog_appear = R.anim.smart_dialog_appear;
}
