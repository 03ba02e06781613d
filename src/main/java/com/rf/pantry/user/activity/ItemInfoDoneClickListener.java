/*
 * Click listener that calls returnToCategories on the ItemInfoActivity_ it holds, whichever view
 * was clicked.
 */
package com.rf.pantry.user.activity;

import android.view.View;

class ItemInfoDoneClickListener implements View.OnClickListener {

    final ItemInfoActivity_ activity_;

    ItemInfoDoneClickListener(ItemInfoActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.returnToCategories();
    }
}
