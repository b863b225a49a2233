/*
 * Interface with no methods, so nothing can be called through it.
 */
package com.jaltelin.baomingba.core.publish.home;

public interface HomePublishCallback {
}
