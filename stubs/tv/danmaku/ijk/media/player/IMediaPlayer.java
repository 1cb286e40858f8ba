// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java): the listener interfaces
// the app sets on IjkMediaPlayer, and the member it reads through the player handed to them.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    /** Milliseconds; 0 until prepared. */
    long getDuration();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
