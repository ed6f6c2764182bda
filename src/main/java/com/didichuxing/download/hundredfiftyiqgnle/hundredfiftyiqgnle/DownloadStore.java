/*
 * Persists DownloadInfo range records: insert adds one, update changes one, and query returns
 * those for a URL.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle;

import java.util.List;

public interface DownloadStore {

    void insert(DownloadInfo downloadInfo);

    void update(DownloadInfo downloadInfo);

    List<DownloadInfo> query(String url);
}
