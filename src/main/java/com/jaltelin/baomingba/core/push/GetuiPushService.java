/*
 * Subclasses the push SDK's PushService unchanged, giving the app its own service class of that
 * type.
 */
package com.jaltelin.baomingba.core.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {

}
