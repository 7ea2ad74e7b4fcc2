/*
 * startDownload runs download on a background thread. A HEAD request gives the size and tells
 * whether byte ranges are accepted. Stored rows for the same URL restore the per-thread counts,
 * the target file is sized up front, and one Worker per range fetches and writes its part. The
 * Workers and progress share the done array, which holds one count per range and is mirrored by
 * the saved rows. download waits for every Worker before it removes the rows and reports the
 * result, so the rows survive any failed attempt.
 */
package com.store.morecandy.downloader;

import android.os.Handler;
import android.os.Looper;

import com.store.morecandy.db.LogicDB;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/**
 * Downloads one file with several threads, each fetching its own byte range. Each thread's progress is kept as a
 * ThreadData row, so a download that failed resumes where it stopped; the rows go once the file is complete.
 * The listener hears on the main thread: the total size, progress (bytes done, percent, bytes per second), and
 * success with the file's path or failure.
 */
public class DownloaderWolf implements HistoryCallback {
    /**
     * A Worker saves its row and reports progress once at least this many bytes (262144) have
     * arrived since its last save; with full 8192-byte reads, that is every 32 reads.
     */
    private static final int SAVE_EVERY = 256 * 1024;
    private final DownloaderConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bytes written for each range, indexed by thread id and counted from the start of the range;
     * filled before any Worker starts.
     */
    private int[] done;
    private long startTime;

    DownloaderWolf(DownloaderConfig config) {
        this.config = config;
    }

    public void startDownload() {
        // Network and file work stay off the main thread; only the listener calls go back to it.
        new Thread(this::download, "downloader").start();
    }

    @Override
    public void onReadHistory(int threadId, int downloadLength) {
        // Thread ids beyond the current number of ranges are ignored.
        if (threadId < done.length) {
            done[threadId] = downloadLength;
        }
    }

    private void download() {
        Box<ThreadData> box = LogicDB.getBox(ThreadData.class);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(config.downloadUrl).openConnection();
            conn.setRequestMethod("HEAD");
            // HttpURLConnection reports -1 when the length is unknown, and the check below turns
            // that into a failure.
            int size = conn.getContentLength();
            // Several threads are used only when the server states byte ranges; otherwise one
            // thread fetches the whole file.
            boolean ranges = "bytes".equals(conn.getHeaderField("Accept-Ranges"));
            conn.disconnect();
            if (size <= 0) {
                throw new IllegalStateException("unknown size");
            }
            post(() -> config.downloadListener.onDownloadTotalSize(size));
            int threads = ranges ? config.threadNum : 1;
            done = new int[threads];
            ThreadData[] rows = new ThreadData[threads];
            for (ThreadData row : box.query().equal(ThreadData_.url, config.downloadUrl, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()) {
                // A row is resumed only when ranges are in use, the size is unchanged and its
                // thread id fits. Any other row for this URL is deleted, so old counts never shift
                // a range.
                if (ranges && row.getFileSize() == size && row.getThreadId() < threads) {
                    rows[row.getThreadId()] = row;
                    onReadHistory(row.getThreadId(), row.getDownloadLength());
                } else {
                    box.remove(row);
                }
            }
            config.saveDir.mkdirs();
            File file = new File(config.saveDir, config.fileName);
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                // Sizing the file first lets each Worker seek to its own offset and write in any
                // order.
                raf.setLength(size);
            }
            // Example: a size of 1000 with 3 threads gives a block of 333 and the ranges 0-332,
            // 333-665 and 666-999; the last range takes the remainder.
            int block = size / threads;
            startTime = System.currentTimeMillis();
            Worker[] workers = new Worker[threads];
            for (int i = 0; i < threads; i++) {
                // Rows that were not restored are new, and a Worker's first save puts them into
                // the box.
                if (rows[i] == null) {
                    rows[i] = new ThreadData();
                    rows[i].setThreadId(i);
                    rows[i].setUrl(config.downloadUrl);
                    rows[i].setFileSize(size);
                }
                int end = i == threads - 1 ? size - 1 : (i + 1) * block - 1;
                workers[i] = new Worker(i, i * block, end, file, rows[i], box, size);
                workers[i].start();
            }
            boolean ok = true;
            for (Worker w : workers) {
                w.join();
                // failure is read only after join, when the Worker has finished writing it.
                ok &= w.failure == null;
            }
            if (!ok) {
                throw new IllegalStateException("a part failed");
            }
            // Rows are removed only when every range has succeeded; on failure they stay for the
            // next attempt.
            box.remove(rows);
            post(() -> config.downloadListener.onDownloadSuccess(file.getAbsolutePath()));
        } catch (Exception e) {
            // Any exception, including a failed range, ends in a single failure callback.
            post(() -> config.downloadListener.onDownloadFailed());
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    /**
     * Synchronized so that Workers reporting at the same time post one sum at a time. The sum
     * covers all ranges, not just the caller's.
     */
    private synchronized void progress(int size) {
        int total = 0;
        for (int d : done) {
            total += d;
        }
        int bytes = total;
        // Elapsed time has a floor of 1 ms so the speed never divides by zero. Example: 524288 of
        // 1048576 bytes after 2000 ms posts 50 percent and 262144 bytes per second.
        float seconds = Math.max(1, System.currentTimeMillis() - startTime) / 1000f;
        post(() -> config.downloadListener.updateDownloadProgress(bytes, bytes * 100f / size, bytes / seconds));
    }

    private class Worker extends Thread {
        private final int id;
        private final int start;
        private final int end;
        private final File file;
        private final ThreadData row;
        private final Box<ThreadData> box;
        private final int size;
        Exception failure;

        Worker(int id, int start, int end, File file, ThreadData row, Box<ThreadData> box, int size) {
            this.id = id;
            this.start = start;
            this.end = end;
            this.file = file;
            this.row = row;
            this.box = box;
            this.size = size;
        }

        @Override
        public void run() {
            // A range already completed from history makes no request. Example: start 666 with 334
            // bytes done is 1000, which is past an end of 999.
            if (start + done[id] > end) {
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(config.downloadUrl).openConnection();
                // Resumes after the bytes already written: start 333 with 100 done asks for
                // bytes=433-665.
                conn.setRequestProperty("Range", "bytes=" + (start + done[id]) + "-" + end);
                // The file position matches the requested offset, so the received bytes land at
                // the right place.
                raf.seek(start + done[id]);
                int unsaved = 0;
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        raf.write(buf, 0, n);
                        done[id] += n;
                        unsaved += n;
                        if (unsaved >= SAVE_EVERY) {
                            save();
                            unsaved = 0;
                            progress(size);
                        }
                    }
                }
                // Reports the final count for this range, which the periodic reports may have
                // missed.
                progress(size);
            } catch (Exception e) {
                // Kept so that download can check it after join.
                failure = e;
            }
            // Runs on both success and failure, so the bytes written so far are stored for a
            // resume.
            save();
        }

        private void save() {
            row.setDownloadLength(done[id]);
            box.put(row);
        }
    }
}
