// Small working replacement for the ffmpeg wrapper library (not served): runs the argument list
// with the machine's ffmpeg program on a background thread, reads ffmpeg's "time=" reports for
// progress and calls the listener on that thread.
package com.brarevia.gradientbackgroundquote.trim_utils;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * duration is the length of the output in microseconds; progress is the time ffmpeg has
     * written divided by it.
     */
    public static void execCmd(final CmdList cmd, final long duration, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    Process process = new ProcessBuilder(cmd).start();
                    process.getOutputStream().close();
                    InputStream err = process.getErrorStream();
                    StringBuilder line = new StringBuilder();
                    int c;
                    while ((c = err.read()) != -1) {
                        if (c != '\r' && c != '\n') {
                            line.append((char) c);
                            continue;
                        }
                        Matcher m = TIME.matcher(line);
                        if (m.find() && duration > 0) {
                            double us = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3))) * 1000000;
                            listener.onProgress((float) Math.min(1, us / duration));
                        }
                        line.setLength(0);
                    }
                    ok = process.waitFor() == 0;
                } catch (Exception e) {
                    ok = false;
                }
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }).start();
    }
}
