package com.gartanex.tapandgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app as a person would on the Robolectric host: starts the launcher activity from the
 * manifest, follows the activities it starts (and the results they return), and types, clicks and
 * waits by view id name. Used by the tests and by the launcher (launcher.RunApp).
 */
public final class AppDriver {
    /**
     * One started activity, the screen that started it (and receives its result) and the intent it
     * was started with.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen parent;
        final Intent request;

        Screen(ActivityController<? extends Activity> controller, Screen parent, Intent request) {
            this.controller = controller;
            this.parent = parent;
            this.request = request;
        }
    }

    /**
     * The top screen is the last element.
     */
    private final List<Screen> stack = new ArrayList<>();
    /** Started intents that name no activity of the app, such as the share chooser. */
    public final List<Intent> chosen = new ArrayList<>();
    /** The permission request that the person answered last. */
    private ShadowActivity.PermissionsRequest answered;

    /** Starts the launcher activity, as the host does when the app icon is tapped. */
    public static AppDriver launch() {
        return start(launchIntent());
    }

    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the activity of this intent as the first screen. */
    public static AppDriver start(Intent intent) {
        AppDriver driver = new AppDriver();
        driver.push(intent, null);
        driver.settle();
        return driver;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper and follows started and finished activities until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            // Runs every task due on the main looper before the stack is checked.
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // Only the top activity's started intents are read, one per pass; the loop repeats
            // until a pass changes nothing.
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(activity()).getNextStartedActivityForResult();
            // An intent with no component names no activity of the app; it is recorded, not
            // started.
            if (next != null && next.intent.getComponent() == null) {
                chosen.add(next.intent);
                changed = true;
            } else if (next != null) {
                // With FLAG_ACTIVITY_CLEAR_TASK every screen is finished first; the removal loop
                // below drops them in this same pass.
                if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (Screen screen : new ArrayList<>(stack)) {
                        screen.controller.get().finish();
                    }
                }
                push(next.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1));
                changed = true;
            }
            // Walks from the top down so that removing an element leaves the indexes still to
            // visit unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.controller.get().isFinishing()) {
                    stack.remove(i);
                    // The result goes back only while the starting screen is still on the stack,
                    // paired with the intent it started.
                    if (screen.parent != null && stack.contains(screen.parent)) {
                        shadowOf(screen.parent.controller.get()).receiveResult(screen.request,
                                shadowOf(screen.controller.get()).getResultCode(),
                                shadowOf(screen.controller.get()).getResultIntent());
                    }
                    // Torn down only after its result has been read from it.
                    screen.controller.pause().stop().destroy();
                    // i equals the new size only when the removed screen was the top; e.g. 3
                    // screens, i = 2 removed, size 2, so screen 1 resumes.
                    if (i == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).controller.resume();
                    }
                    changed = true;
                }
            }
        }
    }

    private void push(Intent intent, Screen parent) {
        try {
            // The component's class must load and be an Activity; otherwise the start fails at
            // once.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // The old top is paused before setup creates, starts and resumes the new one, as
                // in a real transition.
                stack.get(stack.size() - 1).controller.pause();
            }
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), parent, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given time pass on the app's clock while its background work runs for real. */
    public void waitFor(long millis) {
        // Steps of 50 ms round up: 60 ms runs 2 steps (100 ms); each step also sleeps 20 ms so
        // background threads can run.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            sleep();
        }
    }

    /** Waits (up to 20 s of real time) until the condition holds; false if it never did. */
    public boolean waitUntil(BooleanSupplier condition) {
        // 400 tries, each 10 ms of looper time and a 20 ms sleep: at least 8 s of real time before
        // giving up; the condition is checked before any time passes.
        for (int i = 0; i < 400; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
        return false;
    }

    /** Waits until the top screen is of this activity type. */
    public <T extends Activity> T waitFor(Class<T> type) {
        // Fails with the name of the screen that is on top instead, to show where the flow went.
        if (!waitUntil(() -> type.isInstance(activity()))) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the screen is " + describe());
        }
        return type.cast(activity());
    }

    /** Waits until a view with this id name is shown (in a dialog or on the screen). */
    public View waitForView(String idName) {
        if (!waitUntil(() -> find(idName) != null && find(idName).isShown())) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        return find(idName);
    }

    public View view(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        return view;
    }

    /** The view with this id name, looked up in the top dialog first, then on the screen; a shown one before a hidden one. */
    public View find(String idName) {
        int id = id(idName);
        Dialog dialog = dialog();
        // The dialog is searched only when it holds a view with this id; otherwise the screen is
        // searched.
        if (dialog != null && dialog.findViewById(id) != null) {
            return shown(dialog.getWindow().getDecorView(), id);
        }
        return activity() == null ? null : shown(activity().getWindow().getDecorView(), id);
    }

    /** Of the views with this id, the first on the screen (as under a finger), else the first shown, else the first. */
    private static View shown(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        View shown = null;
        for (View view : found) {
            // getGlobalVisibleRect is true only when some part of the view is inside the window.
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
            shown = shown == null && view.isShown() ? view : shown;
        }
        // With no shown view the first found is returned; with none found, null.
        return shown != null || found.isEmpty() ? shown : found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static int id(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // getIdentifier returns 0 for an unknown name; stopping here keeps a typo from searching
        // for id 0.
        if (id == 0) {
            throw new IllegalArgumentException("unknown id " + idName);
        }
        return id;
    }

    /** The dialog shown last that is still showing, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; dismissed dialogs stay in the shadow's list, so isShowing filters them
        // out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Whether a shown view (in the top dialog or on the screen) has this text. */
    public boolean showsText(String label) {
        Dialog dialog = dialog();
        return dialog != null && withText(dialog.getWindow().getDecorView(), label) != null
                || activity() != null && withText(activity().getWindow().getDecorView(), label) != null;
    }

    /** Types into a field, or into a search box (such as one in the action bar). */
    public void type(String idName, String text) {
        View view = view(idName);
        if (view instanceof SearchView) {
            ((SearchView) view).setQuery(text, false);
        } else {
            ((TextView) view).setText(text);
        }
        settle();
    }

    public void click(String idName) {
        View view = view(idName);
        // A check box or radio button takes the tap even when no listener is told of it.
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            throw new AssertionError(idName + " did not take the click");
        }
        settle();
    }

    /** Presses the view long; the press reaches the innermost view under the finger that takes long presses. */
    public void longClick(String idName) {
        View view = view(idName);
        // Climbs to the nearest long-clickable ancestor; with none it presses the root.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        settle();
    }

    /** Touches the view as a finger does, down then up (for views that react to the touch, not to a click). */
    public void touch(String idName) {
        View view = view(idName);
        long now = SystemClock.uptimeMillis();
        // Both events at (1, 1) in the view's own coordinates, just inside its top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Clicks the view whose text is this label (in the top dialog first, then on the screen). */
    public void clickText(String label) {
        View view = null;
        Dialog dialog = dialog();
        if (dialog != null) {
            view = withText(dialog.getWindow().getDecorView(), label);
        }
        if (view == null && activity() != null) {
            view = withText(activity().getWindow().getDecorView(), label);
        }
        // Links are tried only when no label matched, and only on the screen, not in a dialog.
        if (view == null && activity() != null && clickLink(activity().getWindow().getDecorView(), label)) {
            settle();
            return;
        }
        if (view == null) {
            throw new AssertionError("no \"" + label + "\" on " + describe());
        }
        // Stops at a row of a ListView, whose taps go through the list's item click rather than
        // the row's own.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    /** Taps the link (a ClickableSpan) with this text inside a shown label, as a finger on the words does. */
    private static boolean clickLink(View view, String label) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                // The span's text must equal the label exactly.
                if (label.contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                    link.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickLink(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Answers the system's permission dialog as a person does: grants (or denies) what the top screen asked for and hands the answer to it. */
    public void answerPermission(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionAsked();
        if (request == null) {
            throw new AssertionError("no permission asked on " + describe());
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        // One result for each permission asked, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // As the host does: through the activity's own dispatch, which also ends the pending request so that the next one is asked.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity(), "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        settle();
    }

    private ShadowActivity.PermissionsRequest permissionAsked() {
        ShadowActivity.PermissionsRequest request = activity() == null ? null : shadowOf(activity()).getLastRequestedPermission();
        // The request last answered keeps being reported by the shadow, so it is not counted as a
        // new question.
        return request == answered ? null : request;
    }

    /** Starts the activity of the manifest with this class name (or simple name) on top, as the system's activity manager does. */
    public void open(String name) throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Matches the full class name or the part after a dot; the first match in manifest
            // order is started.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                push(new Intent().setClassName(app, info.name), stack.isEmpty() ? null : stack.get(stack.size() - 1));
                settle();
                return;
            }
        }
        throw new AssertionError("no activity " + name + " in the manifest");
    }

    /** Closes the app (every screen of it finishes) and taps its icon again: the launcher activity starts anew on the data the app kept. */
    public void reopen() {
        for (Screen screen : stack) {
            screen.controller.get().finish();
        }
        settle();
        // Shown dialogs are dismissed too, so that dialog() does not find one left from the closed
        // screens.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        push(launchIntent(), null);
        settle();
    }

    /** Presses a button of the shown alert dialog: positive, negative or neutral. */
    public void dialogButton(int which) {
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            throw new AssertionError("no alert dialog on " + describe());
        }
        settle();
    }

    /** Picks this date (yyyy-MM-dd) or time (HH:mm) in the shown picker dialog and confirms it. */
    public void pick(String value) {
        Dialog dialog = dialog();
        // "09:30" splits into 9 and 30; a date splits into year, month and day.
        String[] parts = value.split("[-:]");
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } else if (dialog instanceof TimePickerDialog) {
            ((TimePickerDialog) dialog).updateTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } else {
            throw new AssertionError("no picker on " + describe());
        }
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Chooses an item of the popup menu shown last, or of the screen's options menu. */
    public void menu(String idName) {
        int id = id(idName);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu is tried first; when it lacks the item, the screen's options menu gets
        // the click.
        MenuItem item = popup == null ? null : popup.getMenu().findItem(id);
        if (item != null) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        } else {
            shadowOf(activity()).clickMenuItem(id);
        }
        settle();
    }

    public void back() {
        activity().onBackPressed();
        settle();
    }

    /** The text of the toast shown last (the app's toasts carry their text in a custom view). */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The texts of every TextView in the custom view are joined with spaces and trimmed.
        if (toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            texts(toast.getView(), sb);
            return sb.toString().trim();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public String describe() {
        return activity() == null ? "no screen" : activity().getClass().getSimpleName();
    }

    public void dump() {
        StringBuilder screens = new StringBuilder();
        for (Screen screen : stack) {
            screens.append(screens.length() == 0 ? "" : " > ").append(screen.controller.get().getClass().getSimpleName());
        }
        boolean dark = activity() != null && (activity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        System.out.println("--- screen of " + describe() + (dark ? " (dark theme)" : "") + "; screens: " + screens);
        if (activity() != null) {
            dump(activity().getWindow().getDecorView(), 0);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("--- dialog " + dialog.getClass().getSimpleName());
            dump(dialog.getWindow().getDecorView(), 0);
        }
        if (toast() != null) {
            System.out.println("--- last toast: " + toast());
        }
        // Only the newest chooser intent is printed.
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_CHOOSER.equals(chosen.get(i).getAction())) {
                Intent sent = chosen.get(i).getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("--- the system's chooser was asked to send: " + sent.getType() + " " + sent.getParcelableExtra(Intent.EXTRA_STREAM));
                break;
            }
        }
        if (permissionAsked() != null) {
            System.out.println("--- the system asks to allow " + Arrays.toString(permissionAsked().requestedPermissions) + " (allow / deny)");
        }
    }

    public void shot(String file) throws Exception {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : activity().getWindow().getDecorView();
        // Bitmap.createBitmap refuses a zero width or height, so an unlaid-out view yields a 1x1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static View withText(View view, String label) {
        // Only a shown TextView whose text equals the label matches; the first in depth-first
        // order wins.
        if (view.isShown() && view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static void dump(View v, int depth) {
        // Views that are not visible are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        sb.append(" [").append(r.left).append(',').append(r.top).append(' ').append(r.width()).append('x').append(r.height()).append(']');
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" text=\"").append(t.getText()).append('"');
            if (t.getHint() != null) {
                sb.append(" hint=\"").append(t.getHint()).append('"');
            }
            if (t.getError() != null) {
                sb.append(" error=\"").append(t.getError()).append('"');
            }
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the caught exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
