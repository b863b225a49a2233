package com.jaltelin.baomingba.model.discover;

/**
 * 达人/猜你喜欢的机构，与推荐机构字段相同。
 */
public class OrganizerModel extends RecGroupModel {
}
