/*
 * Turns MenuListActivity's pull-to-refresh on only while the top of the first visible child is at
 * or below the list's top edge. Otherwise a swipe down scrolls the list instead of refreshing it.
 * A list with no children counts as top 0, so refresh stays on.
 */
package com.rf.pantry.user.activity;

import android.widget.AbsListView;

class OrderScrollListener2 implements AbsListView.OnScrollListener {

    final MenuListActivity activity;

    OrderScrollListener2(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = ((view == null || view.getChildCount() == 0) ?
                0 : activity.listView.getChildAt(0).getTop());
        activity.swipeRefreshLayout.setEnabled(top >= 0);
    }
}
