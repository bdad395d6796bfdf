/*
 * run first probes the URL with a HEAD request. It then takes either the parts path or the
 * single-piece path, and reports once at the end. In the parts path, every part thread opens its
 * own connection and its own RandomAccessFile on the same file and writes a separate byte range,
 * which is why the file is sized before any part starts. The part threads share only the errors
 * list, and run waits for all of them before deciding the outcome.
 */
package com.example.a13001.kuolaopicao.utils;

import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a URL to a file on its own thread. When the server gives the length and accepts byte
 * ranges, the file is fetched in threadNum parts at once; otherwise in one piece. The listener, if
 * any, hears the result on the handler's thread (or on the download thread without a handler).
 */
public class downloadTask extends Thread {
    private static final String TAG = "downloadTask";
    /**
     * Used as both the connect and the read timeout of every connection, in milliseconds. A
     * stalled read throws, and that fails the whole download.
     */
    private static final int TIMEOUT = 15000;

    public interface Listener {
        void onFinished(File file);

        void onFailed(Exception e);
    }

    private final String url;
    private final int threadNum;
    private final String filePath;
    private final Handler handler;
    private final Listener listener;

    public downloadTask(String url, int threadNum, String filePath, Handler handler, Listener listener) {
        this.url = url;
        // A threadNum of 0 or less is raised to 1, which always takes the single-piece path.
        this.threadNum = Math.max(1, threadNum);
        this.filePath = filePath;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(filePath);
        try {
            // The file is split only for a length above 0. An unknown length (-1) and an empty
            // body both go through downloadRange with -1.
            long length = contentLength();
            if (length > 0 && threadNum > 1) {
                downloadInParts(file, length);
            } else {
                downloadRange(file, -1, -1);
            }
            report(file, null);
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
            // On any failure the partial file is removed, so the listener gets onFailed and never
            // a half-written file.
            file.delete();
            report(null, e);
        }
    }

    /** The length of the file when the server accepts ranges, else -1. */
    private long contentLength() throws IOException {
        HttpURLConnection conn = open();
        try {
            conn.setRequestMethod("HEAD");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK
                    || !"bytes".equalsIgnoreCase(conn.getHeaderField("Accept-Ranges"))) {
                return -1;
            }
            // getContentLength gives an int. It is -1 when the header is missing or the size does
            // not fit in an int, and such files are then fetched in one piece.
            return conn.getContentLength();
        } finally {
            conn.disconnect();
        }
    }

    private void downloadInParts(final File file, long length) throws Exception {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // Setting the full length first lets each part seek to its own offset. The parts never
        // change the file's size.
        raf.setLength(length);
        raf.close();
        // This is ceiling division. For length 10 and 3 threads, partSize is 4, giving the ranges
        // 0-3, 4-7 and 8-9.
        long partSize = (length + threadNum - 1) / threadNum;
        final List<Exception> errors = new ArrayList<>();
        List<Thread> parts = new ArrayList<>();
        for (int i = 0; i < threadNum; i++) {
            final long start = i * partSize;
            final long end = Math.min(length, start + partSize) - 1;
            // When there are more threads than bytes, the loop stops early. For example, length 2
            // with 4 threads gives partSize 1, and the third start (2) is past its end (1), so
            // only two parts run.
            if (start > end) {
                break;
            }
            Thread part = new Thread() {
                @Override
                public void run() {
                    try {
                        downloadRange(file, start, end);
                    } catch (Exception e) {
                        // errors is shared by every part thread, so adds take its lock. The later
                        // join makes every add visible before errors is read.
                        synchronized (errors) {
                            errors.add(e);
                        }
                    }
                }
            };
            parts.add(part);
            part.start();
        }
        for (Thread part : parts) {
            // The loop waits for all parts even if one has already failed, so no part is still
            // writing when run deletes the file.
            part.join();
        }
        if (!errors.isEmpty()) {
            // Only the first recorded failure is rethrown; any others are dropped.
            throw errors.get(0);
        }
    }

    /** Writes bytes start..end (the whole body when start is -1) at their place in the file. */
    private void downloadRange(File file, long start, long end) throws IOException {
        HttpURLConnection conn = open();
        RandomAccessFile raf = null;
        InputStream in = null;
        try {
            if (start >= 0) {
                // The end of an HTTP byte range is inclusive, which matches end = start + partSize
                // - 1.
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            }
            // A range request must get 206. A server that answers 200 with the whole body is
            // rejected rather than having the full body written at the part's offset.
            int expected = start >= 0 ? HttpURLConnection.HTTP_PARTIAL : HttpURLConnection.HTTP_OK;
            if (conn.getResponseCode() != expected) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            raf = new RandomAccessFile(file, "rw");
            if (start >= 0) {
                raf.seek(start);
            } else {
                // The single-piece path truncates the file first, so a longer leftover file keeps
                // no stale bytes past the new end.
                raf.setLength(0);
            }
            in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                raf.write(buffer, 0, n);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (raf != null) {
                raf.close();
            }
            conn.disconnect();
        }
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    /**
     * report is called exactly once per run, with either a file or an error, never both.
     */
    private void report(final File file, final Exception error) {
        if (listener == null) {
            return;
        }
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onFinished(file);
                } else {
                    listener.onFailed(error);
                }
            }
        };
        // With a handler, the callback is posted and runs later on that handler's thread. Without
        // one, it runs at once on the download thread.
        if (handler != null) {
            handler.post(callback);
        } else {
            callback.run();
        }
    }
}
