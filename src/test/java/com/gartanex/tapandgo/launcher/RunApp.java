package com.gartanex.tapandgo.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.gartanex.tapandgo.AppDriver;
import com.gartanex.tapandgo.standin.StandInServer;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: the stand-in backend from stubs/server, then Robolectric with the
 * app's Application and launcher activity, then the steps given on the command line (a step with
 * spaces in quotes: 'text:Horizon Coach'), or typed with -i, one a line. Steps: dump | click:ID |
 * long:ID | touch:ID | type:ID=TEXT (TEXT @sms = the code texted last) | text:LABEL (a label, or a
 * link inside one) | yes | no | allow | deny (the permission dialog) | pick:yyyy-MM-dd or HH:mm |
 * menu:ID | back | wait:MS | shot:FILE.png | open:ACTIVITY | reopen (close the app, tap its icon) |
 * approve, decline (the payer approves or declines pending mobile-money payments) | sms (print the code texted last) |
 * update:VERSION[:immediate] (the store offers an update) | store:accept, reject, download, install.
 */
public class RunApp {
    // The session runs in Robolectric's sandbox class loader with its own statics: hand over by properties
    static final String CMDS = "runapp.commands", INTERACTIVE = "runapp.interactive";

    /**
     * "-i" anywhere turns on interactive mode and is never run as a step.
     */
    public static void main(String[] args) {
        List<String> cmds = new ArrayList<>();
        boolean interactive = false;
        List<String> all = new ArrayList<>(Arrays.asList(args));
        // Steps may also come as one line in app.args, split by steps(). They run after the
        // command-line ones.
        String prop = System.getProperty("app.args", "").trim();
        if (!prop.isEmpty()) all.addAll(steps(prop));
        for (String a : all) {
            if (a.equals("-i")) interactive = true; else cmds.add(a);
        }
        // With no steps: wait 3 s, dump, then a screenshot.
        if (cmds.isEmpty()) cmds = Arrays.asList("wait:3000", "dump", "shot:target/screen.png");
        // Joined by newlines because Session splits on them, so a step can't hold a newline.
        System.setProperty(CMDS, String.join("\n", cmds));
        System.setProperty(INTERACTIVE, String.valueOf(interactive));
        // Run through JUnit so RobolectricTestRunner builds the sandbox. Any failure exits with 1.
        Result r = JUnitCore.runClasses(Session.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Splits the steps at spaces, keeping what stands in quotes ('...' or "...") in one step. */
    static List<String> steps(String line) {
        // Quotes may sit inside a word: text:'Horizon Coach' gives the step text:Horizon Coach.
        // The other quote mark inside quotes is kept, and an empty '' adds nothing.
        List<String> steps = new ArrayList<>();
        StringBuilder step = new StringBuilder();
        char quote = 0;
        // The added space ends the last step. If a quote is never closed, that space lands inside
        // it and the last step is dropped.
        for (char c : (line + " ").toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else step.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (!Character.isWhitespace(c)) {
                step.append(c);
            } else if (step.length() > 0) {
                steps.add(step.toString());
                step.setLength(0);
            }
        }
        return steps;
    }

    /** The Play Store's side of an in-app update: the library's own fake, which keeps the activity that started the flow. */
    static final class Store extends FakeAppUpdateManager {
        /**
         * Stays null until an update flow starts, and result() needs it set.
         */
        Activity flowActivity;
        int requestCode;

        Store(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            flowActivity = activity;
            this.requestCode = requestCode;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }

        /** The store tells the activity what the person chose. */
        void result(int resultCode) {
            ((MainActivity) flowActivity).onActivityResult(requestCode, resultCode, null);
        }

        String state() {
            // The first visible state wins, in this order.
            return isConfirmationDialogVisible() ? "asks to download the update (flexible)"
                    : isImmediateFlowVisible() ? "shows the update screen (immediate)"
                    : isInstallSplashScreenVisible() ? "installs the update" : "shows nothing";
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        StandInServer server;
        AppDriver app;
        Store store;

        @Test
        public void run() throws Exception {
            // The backend runs before the app launches and stops after the last step.
            server = StandInServer.start();
            app = AppDriver.launch();
            // A failing scripted step ends the session at once. Only typed steps are caught.
            for (String c : System.getProperty(CMDS).split("\n")) exec(c);
            if (Boolean.getBoolean(INTERACTIVE)) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                System.out.print("> ");
                System.out.flush();
                // Reads until end of input or a line "quit".
                for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                    try { exec(line.trim()); } catch (Exception | AssertionError e) { System.out.println("error: " + e); }
                    System.out.print("> ");
                    System.out.flush();
                }
            }
            server.stop();
        }

        void exec(String c) throws Exception {
            if (c.isEmpty()) return;
            // The verb ends at the first colon, and the argument keeps later ones:
            // update:3:immediate gives "3:immediate".
            String verb = c.contains(":") ? c.substring(0, c.indexOf(':')) : c;
            String arg = c.contains(":") ? c.substring(c.indexOf(':') + 1) : "";
            switch (verb) {
                case "dump":
                    app.dump();
                    if (store != null) System.out.println("--- store: " + store.state());
                    break;
                case "click": app.click(arg); break;
                case "long": app.longClick(arg); break;
                case "touch": app.touch(arg); break;
                case "type": {
                    // The argument must contain '='. The id ends at the first one, and the text
                    // may hold more.
                    String text = arg.substring(arg.indexOf('=') + 1);
                    app.type(arg.substring(0, arg.indexOf('=')), text.equals("@sms") ? server.lastSmsCode() : text);
                    break;
                }
                case "text": app.clickText(arg); break;
                case "yes": app.dialogButton(DialogInterface.BUTTON_POSITIVE); break;
                case "no": app.dialogButton(DialogInterface.BUTTON_NEGATIVE); break;
                case "allow": app.answerPermission(true); break;
                case "deny": app.answerPermission(false); break;
                case "open": app.open(arg); break;
                case "reopen": app.reopen(); break;
                case "update": {
                    store = new Store(RuntimeEnvironment.getApplication());
                    String[] update = arg.split(":");
                    // Only a second part "immediate" picks IMMEDIATE; otherwise no type is given.
                    if (update.length > 1 && update[1].equals("immediate")) {
                        store.setUpdateAvailable(Integer.parseInt(update[0]), AppUpdateType.IMMEDIATE);
                    } else {
                        store.setUpdateAvailable(Integer.parseInt(update[0]));
                    }
                    // A final copy for the lambda, since a later update step replaces the store
                    // field.
                    Store offered = store;
                    MainActivity.appUpdateManagerFactory = context -> offered;
                    break;
                }
                case "store": store(arg); break;
                case "pick": app.pick(arg); break;
                case "menu": app.menu(arg); break;
                case "back": app.back(); break;
                case "wait": app.waitFor(Long.parseLong(arg)); break;
                case "shot": app.shot(arg.isEmpty() ? "target/screen.png" : arg); break;
                case "approve": System.out.println("approved " + server.approve() + " payment(s)"); break;
                case "decline": System.out.println("declined " + server.decline() + " payment(s)"); break;
                case "sms": System.out.println("last SMS code: " + server.lastSmsCode()); break;
                default: System.out.println("unknown step: " + c);
            }
            // Every step is echoed with the driver's description, unknown ones too.
            System.out.println("[" + c + "] -> " + app.describe());
        }

        /** What the store and the person do in the update flow. */
        void store(String what) {
            switch (what) {
                // Accept and reject also hand the result to the activity that started the flow.
                // Store steps need an earlier update step, since store is null until then.
                case "accept": store.userAcceptsUpdate(); store.result(Activity.RESULT_OK); break;
                case "reject": store.userRejectsUpdate(); store.result(Activity.RESULT_CANCELED); break;
                case "download": store.downloadStarts(); store.downloadCompletes(); break;
                case "install": store.installCompletes(); break;
                default: System.out.println("unknown store step: " + what);
            }
            // Lets the app handle the new state before the next step.
            app.settle();
        }
    }
}
