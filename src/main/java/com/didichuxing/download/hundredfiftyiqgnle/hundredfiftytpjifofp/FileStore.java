/*
 * Abstracts file handling for downloads: looking up and creating target, temp and APK files,
 * checking availability, and checking whether there is space for a given size.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import java.io.File;
import java.io.IOException;

public interface FileStore {

    String TEMP_SUFFIX = ".temp";
    String APK_SUFFIX = ".apk";

    File getTargetFile(String name);

    File createTempFile(String name) throws IOException;

    File createTargetFile(String filePath) throws IOException;

    boolean isAvailable();

    boolean hasSpace(long totalSize);

    File getFile(String path);

    File getApkFile(String path);
}
