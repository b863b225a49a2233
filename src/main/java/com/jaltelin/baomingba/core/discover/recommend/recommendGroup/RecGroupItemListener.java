/*
 * Callbacks for a recommended-group section: following a group by key, asking for more recommended
 * groups, and opening a group's detail page by key.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

public interface RecGroupItemListener {

    /**
     * 关注私群
     *
     * @param key 私群key
     */
    public void onFollowGroup(String key);

    /**
     * 查看更多推荐私群
     */
    public void onSeeMoreGroups();

    /**
     * 进入私群详情页面
     */
    public void onOpenGroup(String key);
}
