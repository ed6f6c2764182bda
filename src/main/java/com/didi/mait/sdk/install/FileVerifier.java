/*
 * Extracts every zip entry under the install folder and reports whether any file came out. On a
 * read error, an entry escaping the folder or a zip with no files, it deletes the whole folder and
 * returns false.
 */
package com.didi.mait.sdk.install;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a downloaded module zip into its install folder; a zip that can't be read installs nothing. */
class FileVerifier {

    static boolean verify(String zipPath, String installDir) {
        File dir = new File(installDir);
        boolean any = false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                // Canonical paths expose entries like "../x" that resolve outside dir; one such
                // entry fails the whole install.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) throw new IOException("entry outside the folder: " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    Files.copy(zip, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    any = true;
                }
            }
        } catch (IOException e) {
            return fail(dir);
        }
        // Short-circuits, so fail runs only when no file was written; a zip of folders alone
        // counts as empty.
        return any || fail(dir);
    }

    private static boolean fail(File dir) {
        deleteAll(dir);
        return false;
    }

    /**
     * Deletes children before their parent, since a folder must be empty to delete; listFiles is
     * null for plain files.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }
}
