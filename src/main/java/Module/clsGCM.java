package Module;

import android.app.Activity;

/** Push registration at login: with Play services, asks Firebase for this device's token. */
public class clsGCM {
    private final Activity activity;

    public clsGCM(Activity activity) {
        this.activity = activity;
    }

    public void checkRegisterGCM() {
        if (FN.checkPlayServices(activity))
            FN.getToken();
        else
            FN.showDebug("clsGCM.checkRegisterGCM", "no Google Play services");
    }
}
