/*
 * On each scroll callback, sets the activity's refreshLayout enabled state from the top offset of
 * the list's first child.
 */
package com.rf.pantry.user.activity;

import android.widget.AbsListView;

class RefreshScrollListener
    implements AbsListView.OnScrollListener {

    final MenuActivity activity;

    RefreshScrollListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // Pull-to-refresh is only enabled while the list is scrolled to its top.
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A null or childless view counts as offset 0, keeping refresh on; a first row at -12 px
        // gives false.
        int topRowVerticalPosition = (((view == null)||(view.getChildCount() == 0))?0 :activity.listView.getChildAt(0).getTop());
        boolean enable = (topRowVerticalPosition >= 0);
        activity.refreshLayout.setEnabled(enable);
    }

}
