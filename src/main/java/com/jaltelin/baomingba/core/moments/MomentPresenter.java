/*
 * Keeps one shared MomentStat for the process and pushes changes to registered MomentStatListener
 * screens. Callers get the single instance, register with addListener, and call setMomentStat;
 * each listener then reads the value back through getMomentStat. The listener list and the stat
 * live in that one instance, so every screen sees the same value.
 */
package com.jaltelin.baomingba.core.moments;

import com.jaltelin.baomingba.data.file.schema.MomentStat;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the moments statistics (new comments and likes on the user's moments)
 * and of the screens that show them.
 */
public class MomentPresenter {
    /**
     * Created on first getInstance call and kept for the life of the process.
     */
    private static MomentPresenter instance;

    private final List<MomentStatListener> listeners = new ArrayList<>();
    private MomentStat momentStat;

    /**
     * Synchronized, so two threads calling this first at the same time still share one instance.
     */
    public static synchronized MomentPresenter getInstance() {
        if (instance == null) {
            instance = new MomentPresenter();
        }
        return instance;
    }

    /**
     * Null until statistics have been set.
     */
    public MomentStat getMomentStat() {
        return momentStat;
    }

    /**
     * Stores new statistics and tells every listener.
     */
    public void setMomentStat(MomentStat momentStat) {
        this.momentStat = momentStat;
        // Iterates over a copy, so a listener may add or remove itself inside refreshStat without
        // breaking the loop.
        for (MomentStatListener listener : new ArrayList<>(listeners)) {
            listener.refreshStat();
        }
    }

    public void addListener(MomentStatListener listener) {
        // A listener that is already registered is not added again, so it is told once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MomentStatListener listener) {
        listeners.remove(listener);
    }
}
