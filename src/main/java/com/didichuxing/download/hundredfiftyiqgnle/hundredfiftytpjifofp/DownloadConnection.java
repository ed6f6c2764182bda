/*
 * Abstracts a connection that fetches a URL's byte range from start to end. Factory makes it, it
 * is read as a stream or byte by byte, and then it is disconnected.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftytpjifofp;

import java.io.IOException;
import java.io.InputStream;

public interface DownloadConnection {

    void connect(boolean isOnline) throws IOException;

    InputStream getInputStream() throws IOException;

    void disconnect();

    interface Factory {
        DownloadConnection create(String url, long start, long end);
    }

    int read() throws IOException;

    int getResponseCode();

    boolean isConnected();
}
