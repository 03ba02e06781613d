package com.rf.pantry.user.activity;

/**
 * Delivers the message captured at construction to the base showToast when run.
 */
class ItemInfoMessageRunnable implements Runnable {

    final ItemInfoActivity_ activity_;
    final String val_message;

    ItemInfoMessageRunnable(ItemInfoActivity_ iteminfoactivity, String message) {
        activity_ = iteminfoactivity;
        val_message = message;
    }

    @Override
    public void run() {
        ItemInfoActivity_.callSuperShowToast(activity_, val_message);
    }
}
