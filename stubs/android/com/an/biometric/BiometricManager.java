// Stand-in for the android-biometric library's manager (not served): the app only declares a
// field of this type.
package com.an.biometric;

public class BiometricManager {
}
