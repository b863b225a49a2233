package com.jaltelin.baomingba.model;

/**
 * 热门标签搜索到的活动，字段与热门活动相同。
 */
public class HotTagEventRecord extends com.jaltelin.baomingba.model.discover.HotEvtRecord {
}
