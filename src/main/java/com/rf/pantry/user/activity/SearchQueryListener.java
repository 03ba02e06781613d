/*
 * Filters the activity's adapter with each change in the search text and ignores changes while no
 * adapter exists; both callbacks return false, so SearchView keeps its default handling.
 */
package com.rf.pantry.user.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener
    implements SearchView.OnQueryTextListener
{

    final AllOrdersActivity activity;

    SearchQueryListener(AllOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String filter) {
        if (activity.adapter!= null) {
            activity.adapter.getFilter().filter(filter);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

}
