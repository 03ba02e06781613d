/*
 * Chooses the first screen after launch: with no stored user id it opens login, otherwise the
 * category screen, and then finishes itself. proceed only calls routeToNextScreen, which
 * SplashScreen_ overrides to run the routing after a 1000 ms delay.
 */
package com.rf.pantry.user;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.rf.pantry.user.activity.CategoryActivity_;
import com.rf.pantry.user.activity.LoginActivity_;
import com.rf.pantry.user.utility.AppPreferences;

public class SplashScreen extends AppCompatActivity{

    ImageView logoView;

    void proceed() {
        routeToNextScreen();
    }

    void routeToNextScreen() {


        if (AppPreferences.getUserId(this) == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent i = new Intent(this, LoginActivity_.class);

                String name = getString(R.string.transition_name);
                // On Lollipop and later, login opens with a scene transition that shares logoView
                // under the transition_name string, so logoView must be bound before routing.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,  logoView, name);

                startActivity(i, options.toBundle());
            }else{
                LoginActivity_
                        .intentBuilder(SplashScreen.this)
                        .start();
            }
        }else{

            CategoryActivity_.intentBuilder(SplashScreen.this)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        }

        // finish runs after either start, so pressing back from the next screen does not return to
        // the splash.
        finish();
    }
}
