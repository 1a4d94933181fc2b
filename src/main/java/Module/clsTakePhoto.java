package Module;

import android.app.Activity;

/** The profile-picture helper of the More page, which only creates it. */
public class clsTakePhoto {
    public clsTakePhoto(Activity activity) {
    }
}
