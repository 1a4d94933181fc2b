/*
 * Builds ACTION_SEND intents, either plain text or a PNG with text, and sends them straight to one
 * app's package or, failing that, through the system chooser. share() passes the store link for
 * this package into the text path. Both sharing methods use the title as the subject and "title,
 * newline, link" as the body before handing off to send().
 */
package Module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Shares the app or a news link through Facebook or Twitter, or any app that takes it. */
public class shareSocial {
    public static final String facebook = "com.facebook.katana";
    public static final String twitter = "com.twitter.android";
    public static final String FACEBOOK_ID = facebook;
    public static final String TWITTER_ID = twitter;

    private final Activity activity;

    public shareSocial(Activity activity) {
        this.activity = activity;
    }

    /** Shares the app's store page. */
    public void share(String app) {
        sharingMsgToSocialMedia(app, activity.getString(com.renbelio.R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public void sharingMsgToSocialMedia(String app, String title, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
        send(intent, app);
    }

    public void sharingMsgToSocialMediaFile(String app, String title, String link, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
        intent.putExtra(Intent.EXTRA_STREAM, image);
        // Without this grant the target app could not read the image's content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(intent, app);
    }

    /** To the given app when it is installed, else through the chooser. */
    private void send(Intent intent, String app) {
        // A null launch intent means the package is not installed, so the intent cannot be aimed
        // at it and the chooser is shown instead.
        if (activity.getPackageManager().getLaunchIntentForPackage(app) != null) {
            intent.setPackage(app);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
