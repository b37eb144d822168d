// Stand-in for SpringView 1.x (com.liaoinstan.springview.container.BaseHeader), written from the app's
// subclass MyTopHeader: the pull-to-refresh header contract. No SpringView container is used by the app, so
// this holds only the callbacks a header implements.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {

    /** Creates the header view inside {@code viewGroup}. */
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** The user starts pulling. */
    public abstract void onPreDrag(View rootView);

    /** The header moved by {@code dy} pixels while pulled. */
    public abstract void onDropAnim(View rootView, int dy);

    /** The pull crossed the refresh limit: {@code upORdown} tells the direction. */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /** The refresh animation starts. */
    public abstract void onStartAnim();

    /** The refresh animation ends. */
    public abstract void onFinishAnim();
}
