/*
 * Enables the swipe-refresh gesture only while the first list row is fully in view, rechecking on
 * every scroll callback.
 */
package com.rf.pantry.user.activity;

import android.widget.AbsListView;

class ListScrollListener
    implements AbsListView.OnScrollListener
{

    final AllOrdersActivity activity;

    ListScrollListener(AllOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no children the position counts as 0, so an empty list keeps refresh on; a first
        // row whose top is -12 pixels turns it off until the list is scrolled fully back.
        int topRowVerticalPosition = (view!= null && view.getChildCount()!= 0)
        ?activity.orderList.getChildAt(0).getTop()
        :0;
        activity.swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
