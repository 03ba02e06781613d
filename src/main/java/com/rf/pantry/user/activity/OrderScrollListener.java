/*
 * Enables swipe-to-refresh only while adapter position 0 is the first visible item, checked on
 * every scroll; with item 3 on top, refresh is off.
 */
package com.rf.pantry.user.activity;

import android.widget.AbsListView;

class OrderScrollListener
        implements AbsListView.OnScrollListener {
    final MyOrderActivity activity;

    OrderScrollListener(MyOrderActivity activity) {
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
