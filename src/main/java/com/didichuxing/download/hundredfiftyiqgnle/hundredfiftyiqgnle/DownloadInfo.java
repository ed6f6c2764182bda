/*
 * Describes one byte range of a download: the URL, the inclusive start and end offsets, the owning
 * thread index, the bytes done so far in progress, and the whole file's size. create fills these
 * fields and leaves id and progress unset.
 */
package com.didichuxing.download.hundredfiftyiqgnle.hundredfiftyiqgnle;

public class DownloadInfo {

    public Long id;
    public int threadId;
    public String url;
    public long start;
    public long end;
    public long progress;
    public long fileSize;
    public long size;

    public static DownloadInfo create(String url, long start, long end, int threadId, long fileSize) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.url = url;
        downloadInfo.start = start;
        downloadInfo.end = end;
        // The range is inclusive at both ends, so start 0 and end 999 gives a size of 1000.
        downloadInfo.size = end - start + 1;
        downloadInfo.threadId = threadId;
        downloadInfo.fileSize = fileSize;
        return downloadInfo;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                " , threadId= " + threadId +
                ", url= '" + url + '\'' +
                ", start= " + start +
                ", end= " + end +
                ", progress= " + progress +
                ", fileSize= " + fileSize +
                ", size= " + size +
                " }";
    }
}
