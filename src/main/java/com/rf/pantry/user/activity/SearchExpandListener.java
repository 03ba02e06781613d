/*
 * Action-expand listener that answers true to both expand and collapse, so MenuItemCompat carries
 * out each change of the search item; it holds the owning AllOrdersActivity.
 */
package com.rf.pantry.user.activity;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Lets the search view in the action bar expand and collapse.
 */
class SearchExpandListener
    implements MenuItemCompat.OnActionExpandListener
{

    final AllOrdersActivity activity;

    SearchExpandListener(AllOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning false here would veto the expansion.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

}
