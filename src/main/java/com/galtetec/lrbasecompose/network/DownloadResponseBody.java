/*
 * Every byte of the body passes through the ForwardingSource built in source(), which keeps a
 * running count and turns it into a percent of startsPoint plus this body's length. start fires
 * once, in the constructor, before anything is read, and loading fires on every read call.
 */
package com.galtetec.lrbasecompose.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download body: reports the full length (resumed part included) at start, then the
 * percent done as bytes are read.
 */
public class DownloadResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final long startsPoint;
    private final DownloadListener listener;
    private BufferedSource source;

    public DownloadResponseBody(Response response, long startsPoint, DownloadListener listener) {
        this.body = response.body();
        this.startsPoint = startsPoint;
        this.listener = listener;
        if (listener != null) {
            listener.start(startsPoint + body.contentLength());
        }
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // Only the bytes still to come, without startsPoint; start and the percent both use the
        // sum.
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once so the running count survives repeated source() calls; a fresh wrapper would
        // count from zero again.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // End of stream (-1) adds nothing, so the final call repeats the last percent.
                    read += n == -1 ? 0 : n;
                    long total = startsPoint + body.contentLength();
                    // total > 0 skips an unknown or empty length, so there is never a division by
                    // zero. For example, with startsPoint 500 and length 1500, after 500 more
                    // bytes the percent is (500 + 500) * 100 / 2000 = 50.
                    if (listener != null && total > 0) {
                        listener.loading((int) ((startsPoint + read) * 100 / total));
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
