package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.annotation.Table;

/**
 * 关注的人发布的活动（首页“关注”列表）的本地缓存。列与热门活动 HotEvtSchema 相同，
 * 存在当前账号的数据库里，按 userId + eventId 查找。
 */
@Table(name = "FlEvtSchema")
public class FlEvtSchema extends HotEvtSchema {
}
