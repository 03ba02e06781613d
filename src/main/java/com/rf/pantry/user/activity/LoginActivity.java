/*
 * Logs a user in from a username and password form; on success it stores the user and opens the
 * category screen. validateAndLogin checks that both fields are filled. attemptLogin then calls
 * the login client between showing and dismissing a progress dialog and picks the next step from
 * the response code. A connectivity receiver, registered in onStart and unregistered in onStop,
 * calls LoginNetworkListener, which toggles the progress frame and the login button.
 */
package com.rf.pantry.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rf.pantry.user.R;
import com.rf.pantry.user.model.Response;
import com.rf.pantry.user.utility.AppLogger;
import com.rf.pantry.user.utility.AppPreferences;
import com.rf.pantry.user.utility.DateUtils;
import com.rf.pantry.user.utility.NetworkChangeReceiver;
import com.rf.pantry.user.webservice.LoginClient;
import com.rf.pantry.user.webservice.MyRestErrorHandler;

public class LoginActivity extends AppCompatActivity {

    FrameLayout progressFrame;
    ProgressDialog progressDialog;

    EditText usernameField, passwordField;

    Button loginButton;

    /**
     * Built when the activity is constructed; its listener reads progressFrame and loginButton, so
     * both must be set before a connectivity broadcast arrives.
     */
    NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(new LoginNetworkListener(this));

    LoginClient loginClient;

    MyRestErrorHandler errorHandler;

    void applyErrorHandler() {
        this.loginClient.setRestErrorHandler(errorHandler);
    }

    void attemptLogin(String username, String password) {
        showProgress(true);

        // A blocking call; the dialog stays up until it returns.
        Response response = loginClient.login(username, password);

        showProgress(false);

        // With a null response nothing is shown here.
        if (response != null) {
            String message = null;

            // Code 100 is the success path; any other code shows the server's message.
            if (response.code == 100) {
                AppLogger.logDebug("LoginActivity", response.result.user.username);
                boolean saveSuccess = AppPreferences.saveUser(this, response.result.user);
                if (saveSuccess) {
                    CategoryActivity_.CategoryIntentBuilder intentBuilder = CategoryActivity_.intentBuilder(this);
                    intentBuilder.flags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentBuilder.start();
                    // Finishing removes the login screen, so Back from the category screen does
                    // not return to it.
                    this.finish();
                    return;
                } else {
                    message = "Something went wrong";
                }
            } else {
                message = response.message;
            }

            showError(message);
        }
    }

    void showProgress(boolean show) {



        if (show) {
            progressDialog = ProgressDialog.show(this, "Log In", "Please wait...", true);
        } else {
            // Dismisses the dialog created by the matching show call, so each false must follow a
            // true.
            progressDialog.dismiss();
        }
    }

    void validateAndLogin() {
        // Only the username is trimmed; the password is taken exactly as typed.
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString();

        if (username.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.alert_required_field));
        } else {
            attemptLogin(username, password);
        }
    }

    void showError(String result) {
        DateUtils.showMessageDialog(this, "Error", result == null ? "Something went wrong." : result);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with unregisterReceiver in onStop, so the receiver listens only while the screen
        // is started.
        this.registerReceiver(networkReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregister the receiver
        this.unregisterReceiver(networkReceiver);
    }
}
