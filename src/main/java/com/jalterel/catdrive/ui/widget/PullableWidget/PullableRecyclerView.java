/*
 * Answers the pull-to-refresh and pull-to-load-more questions of the Pullable interface for a
 * list, and saves and restores scroll positions under string keys. The two enable flags are
 * checked first: load-more starts on and refresh starts off. Both pull checks read visible
 * positions from a linear or staggered layout manager, then inspect the attached child views.
 * setScrollerState saves the first child's adapter position and top offset into stateMap,
 * Scroll2StatePosition restores it for linear layouts, and clearState drops it, so a key must be
 * saved before it can be restored.
 */
package com.jalterel.catdrive.ui.widget.PullableWidget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jalterel.catdrive.core.widget.pullable.Pullable;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyItemAnimator;
import com.jalterel.catdrive.bean.RecyclerViewStateBean;
import com.jalterel.catdrive.utils.LogUtils;

import java.util.HashMap;

public class PullableRecyclerView extends RecyclerView implements Pullable{

    /**
     * Saved scroll states keyed by caller-chosen strings; setScrollerState fills it,
     * Scroll2StatePosition reads it and clearState removes one key. It is created in the
     * constructor, so it is not null afterwards.
     */
    private HashMap<String,RecyclerViewStateBean> stateMap;
    private boolean enablePullUpToLoadMore=true;
    private boolean enablePullDownToRefresh=false;
   public void enablePullUpToLoadMore(boolean enable){
      this.enablePullUpToLoadMore=enable;
   }
   public void enablePullDownToRefresh(boolean enable){
      this.enablePullDownToRefresh=enable;
   }

   public PullableRecyclerView(Context context) {
        this(context, null);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Installs an item animator with every duration set to zero and change animations off, so
     * adapter updates show at once without cross-fades.
     */
    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(0);
        animator.setSupportsChangeAnimations(false);
        animator.setAddDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        setItemAnimator(animator);
        stateMap=new HashMap<>();

    }
    /**
     * Returns true only when refresh is enabled, the first completely visible item is position 0
     * and the first child's top is at or below the list's top edge. For a staggered layout only
     * the first span's entry is used. If no item is completely visible the position stays -1 and
     * the answer is false.
     */
    @Override
    public boolean canPullDownToRefresh() {
    	if(!enablePullDownToRefresh){
    		return false;
    	}
        int firstVisiblePosition =-1;

        if (getLayoutManager() instanceof LinearLayoutManager) {
            Log.e("====","canPullDownToRefresh==instanceof LinearLayoutManager");
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);

            if (lastPositions != null && lastPositions.length > 0) {
                firstVisiblePosition =lastPositions[0];
            }
             Log.e("====","canPullDownToRefresh==instanceof"+getLayoutManager().getClass().getSimpleName());
        }
        // A valid position with no attached child at index 0 counts as being at the top.
        if(firstVisiblePosition>=0){
            View firstVisibleChildView=getChildAt(0);
            if(firstVisibleChildView==null){
                LogUtils.LogE( "canPullDownToRefresh==true for null view");
                return true;
            }
            canScrollVertically(1);
            int top = firstVisibleChildView.getTop();
            // Example: position 0 with top 0 returns true; a top of -12 fails this check and falls
            // through to false.
            if(firstVisiblePosition==0 && top >= 0 ){
                LogUtils.LogE( "canPullDownToRefresh==true for firstVisibleItem == 0");  
                return true;
                
            }
        }

        return false;
    }

    public void setLinearlayoutmanager(){
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Returns true when load-more is enabled and the last visible item is the adapter's last item.
     * For a staggered layout, the smallest first position and the largest last position across all
     * spans are used.
     */
    @Override
    public boolean canPullUpToLoadMore() {

    	int firstVisiblePosition =-1;
    	int lastPosition =-1;
    	if(!enablePullUpToLoadMore){
            Log.e("====","canPullUpToLoadMore==false for enablePullUpToLoadMore",new Throwable());
            return false;
    	}
    	
    	
        if (getLayoutManager() instanceof LinearLayoutManager) {
        	LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
        	StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);

            if (firstPositions != null && firstPositions.length > 0) {
            	firstVisiblePosition =firstPositions[0];
                // Keeps the minimum across spans; a negative result means no visible position, so
                // the check below fails.
                for(int pos:firstPositions){
                    if (pos < firstVisiblePosition) {
                        firstVisiblePosition = pos;
                    }
                }
                if(firstVisiblePosition<0){
                	firstVisiblePosition=-1;
                }
            }

            if (lastPositions != null && lastPositions.length > 0) {
            	 lastPosition =-1;
                // Keeps the maximum across spans, starting from -1 so that spans with no item
                // cannot raise it.
                for(int pos:lastPositions){
                    if (pos > lastPosition) {
                    	lastPosition = pos;
                    }
                }
                if(lastPosition<0){
                	lastPosition=-1;
                }
            }
        }
        if(firstVisiblePosition>=0&&lastPosition>=0){
        	// Turns the adapter position into a child index by subtracting the first visible
        	// position. Example: with first 10 and last 17, child index 7 is read.
        	View bottomChildView=getChildAt(lastPosition-firstVisiblePosition);
            
        	if(bottomChildView==null){
        		LogUtils.LogE("canPullUpToLoadMore==true for bottom == 0");
        		return true;
        	}
        	
        	View lastCompletelyVisibleView=getLayoutManager().findViewByPosition(lastPosition);
        	
        	// Example: with 20 items, a last visible position of 19 returns true.
        	if(lastPosition==getLayoutManager().getItemCount()-1){
        		if(lastCompletelyVisibleView!=null&&lastCompletelyVisibleView.getBottom()<=getMeasuredHeight()-getPaddingBottom()){
        			LogUtils.LogE("canPullUpToLoadMore==true for bottom == 0");
        		}
        		return true;
        	}
        
        }
        LogUtils.LogE("canPullUpToLoadMore==false for default:pos v= ("+firstVisiblePosition+","+lastPosition+")");
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
    /**
     * Records the first attached child's adapter position and top offset in pixels under index,
     * replacing any earlier entry; nothing is stored if no child is attached. Example: item 5
     * scrolled 30px above the top is stored as position 5 and offset -30. A layout manager must be
     * set before calling.
     */
    public void setScrollerState(String index){
        LayoutManager layoutManager = getLayoutManager(); 
        View firstView=  layoutManager.getChildAt(0);
        if(firstView!=null){
            int top=  firstView.getTop();
            int position=  layoutManager.getPosition(firstView);
            RecyclerViewStateBean stateBean=new RecyclerViewStateBean(position,top);
            LogUtils.LogE(index+"====Scroll=================1"+stateBean);
            stateMap.put(index, stateBean);
        }

    }
    /**
     * For linear layouts, scrolls so that the saved item sits at its saved offset from the top; a
     * key that was never saved scrolls to the start. Other layout managers are left unchanged.
     */
    public void Scroll2StatePosition(String index) {
        LayoutManager layoutManager = getLayoutManager(); 
        if(layoutManager==null){
        	 return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if(stateMap.containsKey(index)){
                RecyclerViewStateBean stateBean=  stateMap.get(index);
                
                LogUtils.LogE(index+"====Scroll=================2"+stateBean);
                int top=stateBean.getPosition();
                int lastOffset=stateBean.getLastoffset();
                // A negative saved offset places the item partly above the top edge, as it was
                // when saved.
                linearLayoutManager.scrollToPositionWithOffset(top, lastOffset);
            }else{
                linearLayoutManager.scrollToPositionWithOffset(0,0);  
            }
        
        } 
    }
    
    /**
     * Aligns item pos with the list's top edge; only linear layouts are handled.
     */
    public void scroll2Position(int pos) {
    	LayoutManager layoutManager = getLayoutManager(); 
    	 if(layoutManager==null){
             return;
    	 }
    	 if (layoutManager instanceof LinearLayoutManager) {
             LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
             linearLayoutManager.scrollToPositionWithOffset(pos,0);
    	 }
    }
    public void clearState(String index){
        LogUtils.LogE(index+"====Scroll=================3");
        stateMap.remove(index);
    }
    // Stops scrolling by dispatching a cancel touch event
    @Override
    public void stopScroll(){
      // Down time and event time share one timestamp because the event only ends the current
      // gesture and starts no new one.
      long time=SystemClock.uptimeMillis();
      dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }
}
