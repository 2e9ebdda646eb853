/*
 * Lets a fling that starts in a RecyclerView carry on into the AppBarLayout once the list reaches
 * its top. Pre-scroll records the last drag direction in scrollingDown. Pre-fling attaches the
 * single FlingScrollListener to the RecyclerView and hands it the coordinator, bar, target and
 * velocities. The fling handler gives the velocity the sign of that direction and, for negative
 * velocity, refreshes those fields. When the list goes idle with its first item flush at the top,
 * the listener calls the base fling with a reduced velocity, detaches, and resets.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类名字：FlingBehavior
 */

public class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Set by each pre-scroll: true when the last dy was positive.
     */
    private boolean scrollingDown;
    /**
     * One listener is reused for every fling, so each gesture overwrites the previous gesture's
     * fields.
     */
    FlingScrollListener scrollListener;
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                 View target, float velocityX, float velocityY,
                                 boolean consumed) {

        return handleFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                    View target, float velocityX, float velocityY) {

        return prepareFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed) {

        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }


    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //适配recyclerView滑动的监听
        scrollListener = new FlingScrollListener(context);
    }


    public boolean prepareFling(CoordinatorLayout coordinatorLayout,
                                AppBarLayout appBarLayout, View target,
                                float velocityX, float velocityY) {

        //在准备fling事件的时候,把所有需要传递的参数传入scroll监听里面,
        // 并添加监听,后面会判断recyclerview的状态是否满足fling到appbar的条件
        if (target instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) target;
            // Removing first ensures repeated flings never register the same listener twice.
            rv.removeOnScrollListener(scrollListener);
            rv.addOnScrollListener(scrollListener);

            scrollListener.coordinatorLayout = coordinatorLayout;
            scrollListener.appBarLayout = appBarLayout;
            scrollListener.targetView = target;
            scrollListener.velocityX = velocityX;
            scrollListener.velocityY = velocityY;
            // Marks the start of a new gesture, not yet flinging.
            scrollListener.flinging = false;
        }

        // After arming the listener, the base behaviour still decides the pre-fling result.
        return super.onNestedPreFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY);
    }

    public boolean handleFling(CoordinatorLayout coordinatorLayout,
                               AppBarLayout appBarLayout, View target,
                               float velocityX, float velocityY, boolean consumed) {

        //解决velocityY和方向的问题
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // Makes the sign follow scrollingDown. For example, 1200 after a drag with dy ≤ 0
            // becomes -1200, and -800 after a drag with dy > 0 becomes 800. A velocity of 0 is
            // unchanged.
            velocityY = velocityY * -1;
        }

        //如果是recyclerview并且是自上而下的手势,则更新滑动监听的参数
        if (target instanceof RecyclerView && velocityY < 0) {
            //把所有需要传递的参数传入scroll监听里面
            //后面会判断recyclerview的状态是否满足fling到appbar的条件
            scrollListener.coordinatorLayout = coordinatorLayout;
            // Reached only for a RecyclerView with negative velocity. consumed becomes flinging,
            // and the distance counter restarts so onScrolled measures just this fling.
            scrollListener.appBarLayout = appBarLayout;
            scrollListener.targetView = target;
            scrollListener.velocityX = velocityX;
            scrollListener.velocityY = velocityY;
            scrollListener.flinging = consumed;
            scrollListener.scrolledDistance = 0;

        }


        // The base fling receives the possibly sign-flipped velocity.
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX,
                velocityY, consumed);
    }


    /**
     * Gives the inner listener direct access to AppBarLayout.Behavior.onNestedFling, skipping
     * handleFling's sign change and field updates.
     */
    public boolean callSuperNestedFling(CoordinatorLayout coordinatorLayout,AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout,appBarLayout,target,velocityX,velocityY,consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      AppBarLayout child, View target,
                                      int dx, int dy, int[] consumed) {
        // The base behaviour takes its share of dy first; the direction is recorded afterwards.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        //标注滑动的方向,等到flinng的时候判断方向是否和swipe(up && ifReachEnd)
        // up and fling(up) 的方向是相同的
        scrollingDown = dy > 0;
    }

    /**
     * An inner, non-static class so it can call callSuperNestedFling on the behaviour that owns
     * it. All its fields come from prepareFling or handleFling.
     */
    public class FlingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Sum of dy since the last reset; negative while the list moves toward its top.
         */
        int scrolledDistance = 0;
        float velocityX, velocityY;
        AppBarLayout appBarLayout;
        View targetView;
        CoordinatorLayout coordinatorLayout;
        boolean flinging;

        public FlingScrollListener(Context mContext) {
            super();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


            // Acts only when scrolling stops; moving and settling states are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                // These are null before arming and after reset, so a stray idle event does nothing
                // except reset.
                if (appBarLayout != null && targetView != null && coordinatorLayout != null) {

                    //通过到达底部的判断条件,然后调用到super.super.onNestedFling
                    // 让非自定义behavior的appbar来处理fling事件
                    //(super类已经被自定义behavior修改,所以只需要再通过FlingBehavior的super来实现)
                    if (targetView instanceof RecyclerView) {
                        RecyclerView rv = (RecyclerView) targetView;
                        View firstChild = recyclerView.getChildAt(0);
                        int firstVisiblePostion = recyclerView.getChildAdapterPosition(firstChild);

                        // ifReachEnd condition 1 must first visible position equals to 0
                        boolean ifReachEnd = firstVisiblePostion == 0;
                        // ifReachEnd condition 2 must firstVisibleChild.y == 0

                        ifReachEnd = ifReachEnd && (firstChild.getY() == 0);

                        // The list counts as at its top only when adapter item 0 is the first
                        // child and its top edge is at y 0.
                        if (ifReachEnd) {

                            //为了解决滑动距离小&滑动速度快的fling手势能够fling到appbar,
                            // 降低velocityY并适应给recyclerview的fling速度适配
                            int fv = (int) (velocityY / ((float) (appBarLayout.getMeasuredHeight() + Math.abs(scrolledDistance))) * appBarLayout.getMeasuredHeight());
                            // The velocity is scaled by barHeight / (barHeight +
                            // |scrolledDistance|). For example, -3000 with a 600px bar and -900
                            // scrolled gives -3000 / 1500 * 600 = -1200. The int cast truncates.
                            callSuperNestedFling(coordinatorLayout, appBarLayout, targetView, velocityX, fv, false);

                        }
                        //remove after scroll
                        rv.removeOnScrollListener(this);
                    }
                }
                // Runs on every idle state, so the next fling must arm the listener again.
                reset();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Accumulates signed dy; used to damp the velocity at idle.
            scrolledDistance += dy;


        }

        /**
         * Clears everything so a later idle event does nothing until prepareFling or handleFling
         * fills the fields again.
         */
        public void reset() {
            scrolledDistance = 0;
            appBarLayout = null;
            targetView = null;
            coordinatorLayout = null;
            velocityX = 0;
            velocityY = 0;
            flinging = false;
        }
    }

}
