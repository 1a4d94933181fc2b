/*
 * Callback contract for biometric prompts: success with result, error message, failure.
 */
package com.renbelio.Biometric;

import androidx.biometric.BiometricPrompt;

public interface BiometricEventHandler {
    void onSuccess(BiometricPrompt.AuthenticationResult result);

    void onError(String s);

    void onFailed();
}
