/*
 * Captures one menu item and passes it to MenuActivity_.callSuperShowItem when run, so showing it
 * can be posted for later.
 */
package com.rf.pantry.user.activity;

import com.rf.pantry.user.model.Menu;

class ShowItemRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final Menu menu;

    ShowItemRunnable(MenuActivity_ activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowItem(activity, menu);
    }

}
