/*
 * Keeps a MyOrderActivity's swipe refresh enabled only when position 0 is the first visible row; a
 * row partly scrolled off-screen still counts as visible.
 */
package com.rf.pantry.user.activity;

import android.widget.AbsListView;

class ScheduleScrollListener
        implements AbsListView.OnScrollListener {
    final MyOrderActivity activity;

    ScheduleScrollListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        activity.swipeRefresh.setEnabled(firstVisibleItem == 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
