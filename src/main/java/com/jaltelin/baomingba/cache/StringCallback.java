/*
 * Single-method callback that is handed one String.
 */
package com.jaltelin.baomingba.cache;

public interface StringCallback {
	public void onString(String token);
}
