package com.rf.pantry.user.activity;

/**
 * Runnable that calls ItemInfoActivity_.loadItemInfo with the activity and item captured at
 * construction.
 */
class ItemInfoLoader implements Runnable {
    final ItemInfoActivity_ activity;
    final String item;

    ItemInfoLoader(ItemInfoActivity_ activity, String item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        ItemInfoActivity_.loadItemInfo(activity, item);
    }
}
