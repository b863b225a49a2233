/*
 * Maps numeric error codes from the server to Chinese messages shown to the user, and maps HTTP
 * status codes to a few generic messages. The table is a static map filled once when the class is
 * first loaded. getMessage returns an empty string for an unknown code, so a caller can tell that
 * no text exists and fall back to its own.
 */
package com.jaltelin.baomingba.network;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    /**
     * Written only in the static block below. HashMap.put on a key that already exists replaces
     * the earlier text, so when a code is listed twice the later entry wins.
     */
    private static Map<Integer, String> messages = new HashMap<Integer, String>();

    static {
        messages.put(1, "请检查网络");

        // 注册相关
        messages.put(140, "用户名密码不匹配");
        messages.put(145, "手机已注册");
        messages.put(146, "手机号码错误");
        messages.put(147, "验证码错误");
        messages.put(148, "其他注册错误");
        messages.put(149, "发送验证码错误");

        // 敏感词问题
        messages.put(120, "内容包含敏感词");

        //活动相关
        messages.put(100, "没有登录");
        messages.put(101, "没有权限");
        messages.put(102, "传入参数有误");
        messages.put(103, "活动已取消");
        messages.put(104, "活动已关闭");
        messages.put(105, "不能重复报名");
        messages.put(106, "报名信息不合格");
        messages.put(107, "活动已截止");
        messages.put(108, "活动已结束");
        messages.put(109, "名额已满，请稍后再试");
        messages.put(110, "还没有报名过");
        messages.put(111, "已成功签到，无须重复签到");
        messages.put(112, "你的报名未通过审核");
        messages.put(114, "报名还未审核");
        messages.put(117, "活动已删除");
        messages.put(150, "手机号未注册");
        messages.put(155, "手机号已绑定到该账号");
        messages.put(157, "该微信号已与其他手机号关联，请先登录并解绑");
        messages.put(158, "获取验证码频繁，请稍后再试");
        messages.put(300, "系统错误");
        messages.put(1202, "重复打卡");
        messages.put(1203, "此次打卡已结束");
        messages.put(1204, "手机号错误");
        messages.put(1205, "需要验证手机");

        messages.put(1400, "组名已存在");
        messages.put(1401, "组员超过上限");

        messages.put(151, "交易密码错误，请重试");
        messages.put(601, "已有人报名，不能更改为线上支付");

        // Code 151 was already put above, so this put replaces that text, and getMessage(151)
        // returns this one.
        messages.put(151, "支付密码错误");

        messages.put(1700, "报名者不存在");

        messages.put(162, "未绑定手机号码");

        //生成微信订单出错
        messages.put(1800, "生成微信订单，请重试");
        // Codes 1800 and 1001 map to the same text.
        messages.put(1001, "生成微信订单，请重试");
        //名额已抢光
        messages.put(330, "名额已抢光");
        messages.put(910, "收费活动，无人报名，不可取消");
        //无效的报名状态
        messages.put(2101, "无效报名状态");
        //真实姓名和身份证号码不匹配
        messages.put(3000, "真实姓名和身份证号码不匹配");
        //活动有退款未处理
        messages.put(2102, "活动有退款未处理");

        //活动创建相关
        messages.put(6000, "亲，已经深夜了。6:00-22:00是活动发布时间。愿您和家人睡得香甜，晚安！");
        messages.put(6001, "因互联网政策法规要求，发布活动需要完善主办方相关信息。");
        messages.put(6002, "您填写的活动人数超过限制，请修改后提交");
        messages.put(6003, "您填写的活动金额超过限制，请修改后提交");

		/* 用户认证 */
        messages.put(5001, "您的会员认证已提交，请勿重复提交资料");
        messages.put(6004, "您已成功注销平台账号，无法使用报名吧。");
        messages.put(113, "报名还未开始");
        messages.put(6005, "因微信支付政策原因，报名吧无法提供收费活动服务，免费活动不受影响，敬请谅解！");
        messages.put(6006, "因微信支付政策原因，报名吧无法提供收费活动服务，请联系活动主办方！");

        messages.put(7000, "商品不存在或已下架");
    }

    public static String getMessage(int errorCode) {
        // An unknown code gives "" rather than null, and ResponseFactory treats that blank value
        // as "no defined message".
        return messages.containsKey(errorCode) ? messages.get(errorCode) : "";
    }

    public static String getHttpErrorMessage(int httpStatusCode) {
        // 504 is tested before the 5xx range so it gets its own text. Otherwise 503 gives the
        // internal-error text, 404 the request-failed text, and anything outside 400–599 (for
        // example 302 or 0) the check-network text.
        if (httpStatusCode==504){
            return "网络暂不可用";
        } else if (httpStatusCode >= 500 && httpStatusCode < 600) {
            return "服务内部错误";
        } else if (httpStatusCode >= 400 && httpStatusCode < 500) {
            return "请求失败";
        } else {
            return "请检查您的网络";
        }
    }

}
