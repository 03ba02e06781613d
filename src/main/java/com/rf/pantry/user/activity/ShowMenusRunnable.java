/*
 * Captures a raw menu list and passes it to MenuActivity_.callSuperShowMenus when run; in
 * MenuActivity a null list clears the adapter.
 */
package com.rf.pantry.user.activity;

import java.util.ArrayList;

class ShowMenusRunnable
    implements Runnable
{

    final MenuActivity_ activity;
    final ArrayList menus;

    ShowMenusRunnable(MenuActivity_ activity, ArrayList menus) {
        this.activity = activity;
        this.menus = menus;
    }

    @Override
    public void run() {
        MenuActivity_.callSuperShowMenus(activity, menus);
    }

}
