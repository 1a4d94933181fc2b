package com.renbelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The host's part of running the app under Robolectric, as Android does it: it starts the
 * activities the app starts (handing results back to the activity that asked), finishes and
 * clears them, answers permission requests, and runs the main looper. Each screen reached can be
 * shown as its visible texts and a PNG.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents of other apps (browser, store, home screen) the app asked for. */
    public final List<Intent> outside = new ArrayList<>();
    /** Every intent of this app's activities that was started. */
    public final List<Intent> started = new ArrayList<>();
    public boolean grantPermissions = true;
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        requestCodes.add(-1);
        return c.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs until the condition holds on the top activity, following what the app does meanwhile. */
    public <T extends Activity> T until(Class<T> cls) throws InterruptedException {
        StandIn.await(() -> {
            step();
            return cls.isInstance(top());
        });
        return cls.cast(top());
    }

    public void until(Predicate<Activity> condition) throws InterruptedException {
        StandIn.await(() -> {
            step();
            return condition.test(top());
        });
    }

    /** One pass: permissions, started activities, finished activities. */
    public void step() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // a launch may clear or grow the stack: walk the activities that were there at the start
        List<ActivityController<? extends Activity>> walked = new ArrayList<>(stack);
        for (int i = walked.size() - 1; i >= 0; i--) {
            Activity a = walked.get(i).get();
            ShadowActivity s = shadowOf(a);
            ShadowActivity.PermissionsRequest p = s.getLastRequestedPermission();
            if (p != null && answered.add(p)) {
                int[] results = new int[p.requestedPermissions.length];
                Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grantPermissions)
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p.requestedPermissions);
                a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, results);
            }
            ShadowActivity.IntentForResult next;
            while ((next = s.getNextStartedActivityForResult()) != null)
                launch(next.intent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed())
                finish(i);
        }
    }

    /** The user leaves the app: the top activity is paused and stopped (and saves what it keeps). */
    public void stopTop() {
        stack.get(stack.size() - 1).pause().stop();
    }

    /** The test is over: the activities are closed, top first, so none keeps its feed link into the next test. */
    public void close() {
        while (!stack.isEmpty())
            destroy(stack.size() - 1);
    }

    private void launch(Intent intent, int requestCode) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals("com.renbelio")) {
            outside.add(intent);
            return;
        }
        started.add(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty())
                destroy(stack.size() - 1);
        }
        // CLEAR_TOP: an instance already in the task comes to the top; SINGLE_TOP (or the
        // singleTop MainActivity) then gets the intent through onNewIntent
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i + 1)
                        destroy(stack.size() - 1);
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty())
                stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(int i) {
        Activity finished = stack.get(i).get();
        int requestCode = requestCodes.get(i);
        boolean wasTop = i == stack.size() - 1;
        destroy(i);
        if (i > 0 && wasTop) {
            ActivityController<? extends Activity> below = stack.get(i - 1);
            if (requestCode >= 0)
                shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            below.restart().resume();
        }
    }

    private void destroy(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        requestCodes.remove(i);
        if (!c.get().isDestroyed())
            c.pause().stop().destroy();
    }

    /** Calls a page's JavaScript bridge as the page's script does. */
    public static void bridge(android.webkit.WebView web, String name, String method, String... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        java.lang.reflect.Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(js, (Object[]) args);
    }

    /** The texts a person sees on the top screen, one a line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collect(top().getWindow().getDecorView(), out);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("--- dialog\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null)
            out.append("--- toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0)
                out.append(t).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Saves the top screen as a PNG. */
    public File screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
