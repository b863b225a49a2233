package com.jaltelin.baomingba.common.cache;

/**
 * EventBus signal that a red spot count changed; MainPresenter refreshes the tab red spot on it.
 */
public class RedSpotChangedEvent {
}
