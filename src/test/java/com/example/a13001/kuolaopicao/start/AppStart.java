/*
 * Runs the app interactively from the command line. main routes the process's printed output,
 * sends lines containing " SMS " to the real standard output and everything else to standard
 * error, then runs this class through JUnit so that Robolectric builds the Android sandbox around
 * run(). run launches the app and prints its screen. It then reads one command per line and passes
 * each to command(), which parses the arguments and calls the matching AppDriver action. After
 * each command that does not fail with a CommandException, it prints the screen again.
 */
package com.example.a13001.kuolaopicao.start;

import android.os.Bundle;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (scripts/start.sh): opens the app as a phone's launcher does and reads commands on
 * standard input, one a line, printing the screen after each (commands in README.md). Not a test:
 * main runs it under Robolectric through JUnit so that the Android sandbox is set up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Robolectric reads this system property when the runner starts, so it must be set before
        // JUnitCore runs the class.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Others' prints (the in-process server's request log) go to the log, but for the SMS
        // codes the server "sends", which the user needs.
        final PrintStream out = System.out;
        // Bytes are buffered and decoded only when a whole line ends, so a multibyte UTF-8
        // character is never split. Each finished line goes to exactly one stream, and the buffer
        // is then cleared.
        System.setOut(new PrintStream(new ByteArrayOutputStream() {
            @Override
            public synchronized void write(int b) {
                super.write(b);
                if (b == '\n') {
                    String line = new String(toByteArray(), StandardCharsets.UTF_8);
                    (line.contains(" SMS ") ? out : System.err).print(line);
                    reset();
                }
            }

            @Override
            public synchronized void write(byte[] bytes, int off, int len) {
                // Bulk writes are fed through the single-byte write so that every newline is seen,
                // including one in the middle of an array.
                for (int i = off; i < off + len; i++) {
                    write(bytes[i]);
                }
            }
        }, true, "UTF-8"));
        // The class is run as a JUnit test so that RobolectricTestRunner sets up the sandbox;
        // run() is the only test it finds.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the test ran without any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Writes straight to file descriptor 1, so the screen and replies bypass the filtering
        // stream that main installed on System.out.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        AppDriver app = AppDriver.launch();
        out.print(app.screen());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with "//" are skipped without echoing anything or
            // reprinting the screen.
            if (line.isEmpty() || line.startsWith("//")) {
                continue;
            }
            out.println();
            out.println("> " + line);
            // quit leaves the loop before the screen is printed, which ends the test and lets main
            // exit.
            if (line.equals("quit")) {
                break;
            }
            try {
                String result = command(app, line);
                if (result != null) {
                    out.println(result);
                }
            } catch (AppDriver.CommandException e) {
                out.println("? " + e.getMessage());
                // After a bad command, the screen has not changed, so it is not printed again.
                continue;
            } catch (RuntimeException | Error e) {
                // As on a phone, an uncaught exception ends the app.
                out.println("the app stopped: " + e);
                for (StackTraceElement frame : e.getStackTrace()) {
                    // Prints only the first frame in the app's own packages, skipping this start
                    // package, to show where app code threw.
                    if (frame.getClassName().startsWith("com.example.a13001.kuolaopicao")
                            && !frame.getClassName().startsWith("com.example.a13001.kuolaopicao.start")) {
                        out.println("  at " + frame);
                        break;
                    }
                }
                // Closes the app, so the screen printed next shows the app as no longer running.
                app.closeApp();
            }
            out.print(app.screen());
        }
    }

    /** Does one command; returns a line to print before the screen, or null. */
    private static String command(AppDriver app, String line) throws Exception {
        String[] words = line.split("\\s+");
        // rest is the line after its first word, with inner spacing kept; for example "tap Sign
        // in" gives "Sign in".
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "tap":
                need(words, 2);
                app.tap(rest);
                return null;
            case "type":
                need(words, 2);
                // Only the first word names the field, and the rest is the text. For example,
                // "type name Ann Lee" types "Ann Lee" into name, while "type name" types an empty
                // string.
                String[] parts = rest.split("\\s+", 2);
                app.type(parts[0], parts.length > 1 ? parts[1] : "");
                return null;
            case "enter":
                need(words, 2);
                app.enter(rest);
                return null;
            case "swipe":
                need(words, 3);
                // The last word is the direction, and everything before it is the target. For
                // example, "swipe item list up" swipes "item list" with "up".
                app.swipe(rest.substring(0, rest.lastIndexOf(' ')).trim(), words[words.length - 1]);
                return null;
            case "pick":
                need(words, 2);
                app.pick(Integer.parseInt(words[1]), words.length > 2 ? words[2] : null);
                return null;
            case "back":
                app.back();
                return null;
            case "wait":
                need(words, 2);
                app.waitSeconds(Double.parseDouble(words[1]));
                return null;
            case "open":
                need(words, 2);
                app.open(words[1], extras(words));
                return null;
            case "restart":
                app.restart();
                return null;
            case "shot":
                need(words, 2);
                File file = new File(rest);
                app.shot(file);
                return "wrote " + file.getAbsolutePath();
            default:
                throw new AppDriver.CommandException("commands: tap, type, enter, swipe, pick, back, wait, open, restart, shot, quit");
        }
    }

    /** am start's extras: --es key text, --ei key number, --ez key true|false. */
    private static Bundle extras(String[] words) {
        // words[0] is "open" and words[1] names the target, so the extras must come in groups of
        // three words. For example, "open Main --ei tab 2" has 5 words, (5-2)%3 is 0, and
        // putInt("tab", 2) runs.
        Bundle extras = new Bundle();
        if ((words.length - 2) % 3 != 0) {
            throw new AppDriver.CommandException("extras: --es KEY TEXT, --ei KEY NUMBER, --ez KEY true|false");
        }
        for (int i = 2; i + 2 < words.length; i += 3) {
            String key = words[i + 1];
            String value = words[i + 2];
            switch (words[i]) {
                case "--es":
                    extras.putString(key, value);
                    break;
                case "--ei":
                    extras.putInt(key, Integer.parseInt(value));
                    break;
                case "--ez":
                    // Boolean.parseBoolean gives true only for "true" in any letter case; any
                    // other value stores false.
                    extras.putBoolean(key, Boolean.parseBoolean(value));
                    break;
                default:
                    throw new AppDriver.CommandException("extras: --es KEY TEXT, --ei KEY NUMBER, --ez KEY true|false");
            }
        }
        return extras;
    }

    private static void need(String[] words, int count) {
        // count includes the command word itself, so need(words, 2) requires at least one
        // argument.
        if (words.length < count) {
            throw new AppDriver.CommandException("'" + words[0] + "' needs an argument");
        }
    }
}
