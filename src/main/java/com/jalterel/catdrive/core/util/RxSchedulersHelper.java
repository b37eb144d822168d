package com.jalterel.catdrive.core.util;

import b.a.a.b.a_2;
import b.a.k;

public class RxSchedulersHelper {
    /**
     * Builds a new T-to-T transformer on each call, so the element type passes through unchanged
     * when it is composed onto a stream.
     */
    public static <T> k<T, T> io_main() {
        return upstream -> upstream.b(b.a.h.a_2.b())
                .a(a_2.a());
    }
}
