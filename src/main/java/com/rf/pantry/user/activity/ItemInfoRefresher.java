package com.rf.pantry.user.activity;

/**
 * Runnable that runs the base showCancelDialog for the activity captured at construction.
 */
class ItemInfoRefresher implements Runnable {
    final ItemInfoActivity_ activity;

    ItemInfoRefresher(ItemInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ItemInfoActivity_.callSuperShowCancelDialog(activity);
    }
}
