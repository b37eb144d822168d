/*
 * View pager whose swipe paging can be switched off at run time. While noScroll is true, both
 * onInterceptTouchEvent and onTouchEvent return false, so the pager neither takes touches from its
 * pages nor handles drags itself. Changing pages from code still works, since only touch handling
 * is overridden.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	private boolean noScroll = false;
	
	
public NoScrollViewPager(Context context) {
		super(context);
	}
public NoScrollViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
		}
public void setNoScroll(boolean noScroll){this.noScroll = noScroll;}
@Override public boolean onTouchEvent(MotionEvent event)
{ return noScroll ? false : super.onTouchEvent(event); }
@Override public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return noScroll ? false : super.onInterceptTouchEvent(event);
}
}
