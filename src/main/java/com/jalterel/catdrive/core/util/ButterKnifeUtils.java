/*
 * Thin wrappers over ButterKnife binding; unbind releases a binder and always returns null, so
 * callers can clear their reference in one assignment.
 */
package com.jalterel.catdrive.core.util;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ButterKnifeUtils {

    public static Unbinder bind(Activity target) {
        Unbinder unbinder = ButterKnife.bind(target);
        return unbinder;
    }

    public static Unbinder bind(Object target, View source) {

        return ButterKnife.bind(target, source);

    }

    public static Unbinder unbind(Unbinder unbinder) {
        // Skips null and Unbinder.EMPTY, which have nothing to release.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        return null;
    }

}
