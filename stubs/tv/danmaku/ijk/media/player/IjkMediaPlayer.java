// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java), whose FFmpeg core is an
// Android native library that does not run on the JVM. It produces no sound: prepareAsync opens the
// source (file path, file:/content:/android.resource: Uri, http(s) URL) on a background thread and
// reads a WAV header to learn the duration; like ijkplayer with its default "start-on-prepared", it then
// starts and posts onPrepared on the main looper. The position advances with SystemClock.uptimeMillis()
// times the speed; at the end playback stops and onCompletion is posted. A source that cannot be read
// or is not WAV posts onError(mp, -1, 0). Only the members the app calls.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable completionCheck = this::checkCompletion;

    // The fields below are read and written under this object's lock: callers may be on any thread.
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    private Context context;
    private Uri source;

    private boolean prepared;
    private boolean playing;
    private boolean released;
    private float speed = 1f;
    private long durationMs;
    /** Position at {@link #anchorUptime}; while playing the position grows from there. */
    private long anchorPosition;
    private long anchorUptime;

    public IjkMediaPlayer() {
    }

    /** Options tune the native decoder, which this stand-in does not have: they are ignored. */
    public void setOption(int category, String name, long value) {
    }

    public synchronized void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public synchronized void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public synchronized void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Declares no checked exceptions, unlike ijkplayer, whose setDataSource throws IOException, so
     * callers built against this stub need not catch it.
     */
    public synchronized void setDataSource(Context context, Uri uri) {
        this.context = context;
        this.source = uri;
    }

    /** A file path, or a URL such as http://... */
    public synchronized void setDataSource(String path) {
        Uri uri = Uri.parse(path);
        this.source = uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri;
    }

    public synchronized void prepareAsync() {
        if (released) {
            throw new IllegalStateException("IjkMediaPlayer: prepareAsync after release");
        }
        Uri uri = source;
        Context ctx = context;
        new Thread(() -> {
            long duration;
            try (InputStream in = open(ctx, uri)) {
                duration = readWavDurationMs(in);
            } catch (Exception e) {
                duration = -1;
            }
            long result = duration;
            mainHandler.post(() -> onPrepareFinished(result));
        }, "IjkMediaPlayer-prepare").start();
    }

    private void onPrepareFinished(long duration) {
        OnPreparedListener preparedListener;
        OnErrorListener errorListener;
        synchronized (this) {
            if (released) {
                return;
            }
            preparedListener = onPreparedListener;
            errorListener = onErrorListener;
            if (duration >= 0) {
                prepared = true;
                durationMs = duration;
                anchorPosition = 0;
                start();
            }
        }
        if (duration < 0) {
            if (errorListener != null) {
                errorListener.onError(this, -1, 0);
            }
        } else if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    public synchronized void start() {
        if (!prepared || released || playing) {
            return;
        }
        anchorUptime = SystemClock.uptimeMillis();
        playing = true;
        scheduleCompletion();
    }

    public synchronized void pause() {
        if (playing) {
            anchorPosition = getCurrentPosition();
            playing = false;
            mainHandler.removeCallbacks(completionCheck);
        }
    }

    public synchronized void stop() {
        pause();
        prepared = false;
    }

    public synchronized void release() {
        stop();
        released = true;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        anchorPosition = getCurrentPosition();
        anchorUptime = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    /** Clamped to [0, duration]. */
    public synchronized void seekTo(long msec) {
        // The seek takes effect at once here; ijkplayer seeks asynchronously in its native core,
        // so its position moves only when the seek completes.
        anchorPosition = Math.max(0, Math.min(msec, durationMs));
        anchorUptime = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
    }

    public synchronized long getCurrentPosition() {
        if (!playing) {
            return anchorPosition;
        }
        long elapsed = (long) ((SystemClock.uptimeMillis() - anchorUptime) * speed);
        return Math.min(durationMs, anchorPosition + elapsed);
    }

    @Override
    public synchronized long getDuration() {
        return prepared ? durationMs : 0;
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completionCheck);
        long remaining = durationMs - getCurrentPosition();
        mainHandler.postDelayed(completionCheck, (long) Math.ceil(remaining / speed));
    }

    private void checkCompletion() {
        OnCompletionListener listener;
        synchronized (this) {
            if (!playing) {
                return;
            }
            if (getCurrentPosition() < durationMs) {
                scheduleCompletion();
                return;
            }
            anchorPosition = durationMs;
            playing = false;
            listener = onCompletionListener;
        }
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            return connection.getInputStream();
        }
        if (context != null && ("content".equals(scheme) || "android.resource".equals(scheme))) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in != null) {
                return in;
            }
        }
        throw new IOException("Cannot open " + uri);
    }

    /**
     * Reads a RIFF/WAVE header up to the "data" chunk: duration = data bytes / byte rate (from "fmt ").
     * Throws IOException when the stream is not a WAV file.
     */
    private static long readWavDurationMs(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] header = new byte[12];
        in.readFully(header);
        if (!"RIFF".equals(ascii(header, 0)) || !"WAVE".equals(ascii(header, 8))) {
            throw new IOException("Not a WAV file");
        }
        long byteRate = 0;
        byte[] chunkHeader = new byte[8];
        while (true) {
            in.readFully(chunkHeader);
            String id = ascii(chunkHeader, 0);
            long size = ByteBuffer.wrap(chunkHeader, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
            if ("data".equals(id)) {
                if (byteRate <= 0) {
                    throw new IOException("WAV data before a valid fmt chunk");
                }
                return size * 1000 / byteRate;
            }
            if ("fmt ".equals(id) && size >= 16) {
                byte[] fmt = new byte[16];
                in.readFully(fmt);
                byteRate = ByteBuffer.wrap(fmt, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                size -= 16;
            }
            skipFully(in, size + (size & 1)); // chunks are padded to an even length
        }
    }

    private static String ascii(byte[] bytes, int offset) {
        return new String(bytes, offset, 4, StandardCharsets.US_ASCII);
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
