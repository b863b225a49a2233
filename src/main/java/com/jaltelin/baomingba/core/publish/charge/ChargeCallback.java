/*
 * An interface with one no-argument execute method, for passing an action to run.
 */
package com.jaltelin.baomingba.core.publish.charge;

public interface ChargeCallback {
  void execute();
}
