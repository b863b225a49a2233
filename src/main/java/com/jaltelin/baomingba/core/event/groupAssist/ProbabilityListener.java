/*
 * Receives the current user's probability, already multiplied by 100.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

public interface ProbabilityListener {

    void onProbabilityChanged(double probability);
}
