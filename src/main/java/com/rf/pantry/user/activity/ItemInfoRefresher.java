package com.rf.pantry.user.activity;

/**
 * Runnable that calls ItemInfoActivity_.refreshInfo for the activity captured at construction.
 */
class ItemInfoRefresher implements Runnable {
    final ItemInfoActivity_ activity;

    ItemInfoRefresher(ItemInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ItemInfoActivity_.refreshInfo(activity);
    }
}
