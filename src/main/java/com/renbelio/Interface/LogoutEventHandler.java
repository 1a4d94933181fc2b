/*
 * Callback reporting either the logged-out activity or an error text.
 */
package com.renbelio.Interface;

import androidx.fragment.app.FragmentActivity;

public interface LogoutEventHandler {
    void onLoggedOut(FragmentActivity activity);
    void onError(String error);
}
