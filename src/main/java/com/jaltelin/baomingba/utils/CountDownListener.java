/*
 * Callback contract driven by CountDownHelper: it reports the remaining time on each tick, then
 * reports the finish.
 */
package com.jaltelin.baomingba.utils;

public interface CountDownListener {
    public void onTick(long millisUntilFinished);//返回倒计时剩余时间，单位毫秒
    public void onFinished();//倒计时结束
}
