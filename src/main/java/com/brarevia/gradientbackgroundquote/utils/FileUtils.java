/*
 * Copies one file's bytes into another in 8 KB chunks, creating the target folder first;
 * try-with-resources closes both streams even when a read or write fails.
 */
package com.brarevia.gradientbackgroundquote.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copy used when saving to the gallery below Android 10.
 */
public class FileUtils {
    /**
     * Copies src to dst, creating the folder of dst first.
     */
    public static void copy(File src, File dst) throws IOException {
        // The result of mkdirs is ignored; if the folder cannot be made, opening the output stream
        // throws.
        dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, which ends the loop; an existing dst is
            // overwritten from its start.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
