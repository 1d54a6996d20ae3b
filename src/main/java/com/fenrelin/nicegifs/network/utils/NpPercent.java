package com.fenrelin.nicegifs.network.utils;

/**
 * Progress of a read. Readers take a listener for it; Requester passes none.
 */
public final class NpPercent {

    public interface OnPercentChangedListener {
    }
}
