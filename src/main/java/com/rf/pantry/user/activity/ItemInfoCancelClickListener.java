/*
 * Click listener that forwards any view click to onCancelClicked on the ItemInfoActivity_ it was
 * built with.
 */
package com.rf.pantry.user.activity;

import android.view.View;

class ItemInfoCancelClickListener implements View.OnClickListener {

    final ItemInfoActivity_ activity_;

    ItemInfoCancelClickListener(ItemInfoActivity_ activity) {
        activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onCancelClicked();
    }
}
