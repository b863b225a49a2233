package com.jaltelin.baomingba.model;

/**
 * 用户引导项（person/guide 与引导推送中的 userGuideItems）。界面只按条数显示，不读取其字段。
 */
public class UserGuideModel {
}
