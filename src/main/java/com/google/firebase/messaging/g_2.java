package com.google.firebase.messaging;

import heatmap.HeatmapSettings;

/** A holder whose value depends on how it was made. */
public final class g_2 {
    public Object a;

    /** Kind 13 holds new heatmap settings. */
    public g_2(int kind) {
        if (kind == 13) {
            this.a = new HeatmapSettings();
        }
    }

    public g_2(Object owner) {
        this.a = owner;
    }
}
