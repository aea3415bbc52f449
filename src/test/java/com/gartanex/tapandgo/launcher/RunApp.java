package com.gartanex.tapandgo.launcher;

import android.content.DialogInterface;

import com.gartanex.tapandgo.AppDriver;
import com.gartanex.tapandgo.standin.StandInServer;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: the stand-in backend from stubs/server, then Robolectric with the
 * app's Application and launcher activity, then the steps given on the command line (or typed
 * with -i). Steps: dump | click:ID | long:ID | type:ID=TEXT (TEXT @sms = the code texted last) |
 * text:LABEL | yes | no | pick:yyyy-MM-dd or HH:mm | menu:ID | back | wait:MS | shot:FILE.png |
 * approve (the payer approves pending mobile-money payments) | sms (print the code texted last).
 */
public class RunApp {
    // The session runs in Robolectric's sandbox class loader with its own statics: hand over by properties
    static final String CMDS = "runapp.commands", INTERACTIVE = "runapp.interactive";

    public static void main(String[] args) {
        List<String> cmds = new ArrayList<>();
        boolean interactive = false;
        List<String> all = new ArrayList<>(Arrays.asList(args));
        String prop = System.getProperty("app.args", "").trim();
        if (!prop.isEmpty()) all.addAll(Arrays.asList(prop.split("\\s+")));
        for (String a : all) {
            if (a.equals("-i")) interactive = true; else cmds.add(a);
        }
        if (cmds.isEmpty()) cmds = Arrays.asList("wait:3000", "dump", "shot:target/screen.png");
        System.setProperty(CMDS, String.join("\n", cmds));
        System.setProperty(INTERACTIVE, String.valueOf(interactive));
        Result r = JUnitCore.runClasses(Session.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        StandInServer server;
        AppDriver app;

        @Test
        public void run() throws Exception {
            server = StandInServer.start();
            app = AppDriver.launch();
            for (String c : System.getProperty(CMDS).split("\n")) exec(c);
            if (Boolean.getBoolean(INTERACTIVE)) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                System.out.print("> ");
                System.out.flush();
                for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                    try { exec(line.trim()); } catch (RuntimeException | AssertionError e) { System.out.println("error: " + e); }
                    System.out.print("> ");
                    System.out.flush();
                }
            }
            server.stop();
        }

        void exec(String c) throws Exception {
            if (c.isEmpty()) return;
            String verb = c.contains(":") ? c.substring(0, c.indexOf(':')) : c;
            String arg = c.contains(":") ? c.substring(c.indexOf(':') + 1) : "";
            switch (verb) {
                case "dump": app.dump(); break;
                case "click": app.click(arg); break;
                case "long": app.longClick(arg); break;
                case "type": {
                    String text = arg.substring(arg.indexOf('=') + 1);
                    app.type(arg.substring(0, arg.indexOf('=')), text.equals("@sms") ? server.lastSmsCode() : text);
                    break;
                }
                case "text": app.clickText(arg); break;
                case "yes": app.dialogButton(DialogInterface.BUTTON_POSITIVE); break;
                case "no": app.dialogButton(DialogInterface.BUTTON_NEGATIVE); break;
                case "pick": app.pick(arg); break;
                case "menu": app.menu(arg); break;
                case "back": app.back(); break;
                case "wait": app.waitFor(Long.parseLong(arg)); break;
                case "shot": app.shot(arg.isEmpty() ? "target/screen.png" : arg); break;
                case "approve": System.out.println("approved " + server.approve() + " payment(s)"); break;
                case "sms": System.out.println("last SMS code: " + server.lastSmsCode()); break;
                default: System.out.println("unknown step: " + c);
            }
            System.out.println("[" + c + "] -> " + app.describe());
        }
    }
}
