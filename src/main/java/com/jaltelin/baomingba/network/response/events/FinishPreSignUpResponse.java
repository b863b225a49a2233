package com.jaltelin.baomingba.network.response.events;

/**
 * 完成预报名,无结果
 */
public class FinishPreSignUpResponse {
}
