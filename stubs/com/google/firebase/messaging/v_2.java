// Stand-in for Flutter's basic message channel: holds its codec.
package com.google.firebase.messaging;

public final class v_2 {
    public final na.m_2 c;

    public v_2(na.m_2 codec) {
        this.c = codec;
    }
}
