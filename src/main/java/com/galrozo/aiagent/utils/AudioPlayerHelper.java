/*
 * Keeps one lazily created MediaPlayer behind a process-wide singleton. playLocalAudio resets it,
 * sets the new source and prepares it asynchronously; the prepared callback starts playback and
 * the progress loop. Two flags track state beside MediaPlayer: prepared guards each call that
 * needs a prepared player, and paused marks a track halted by pause() that resume() may restart.
 * stop() clears both flags and the loop, and fail() stops and then reports to the single listener,
 * which each setOnAudioPlayListener call replaces.
 */
package com.galrozo.aiagent.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The one shared player of the app (replies, voice samples, call recordings), on MediaPlayer.
 * Events go to the listener set last, on the main thread; progress is reported every 200 ms while
 * a track plays.
 */
public class AudioPlayerHelper {

    public interface OnAudioPlayListener {
        void onPrepared();

        void onPlay();

        void onCompletion();

        void onError(String error);

        void onProgressUpdate(int currentPosition, int duration);
    }

    /**
     * Created by the first getInstance() and never cleared, so the player and its listener live as
     * long as the process.
     */
    private static AudioPlayerHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private OnAudioPlayListener listener;
    /**
     * True only from onPrepared until stop(); MediaPlayer rejects getDuration and seekTo before
     * preparation, which this flag guards against.
     */
    private boolean prepared;
    private boolean paused;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The loop posts itself again only while playing, so after a pause or the end of the
            // track the next run does nothing and the loop ends; a 3 s track gets about 15
            // updates.
            if (isPlaying()) {
                if (listener != null) {
                    listener.onProgressUpdate(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, 200);
            }
        }
    };

    public static synchronized AudioPlayerHelper getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHelper();
        }
        return instance;
    }

    public void setOnAudioPlayListener(OnAudioPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the file from the start, in place of what was playing.
     */
    public void playLocalAudio(String path) {
        // Resetting first puts the player back in the idle state, the only state in which
        // setDataSource is allowed; without it a second call would throw.
        stop();
        // The listeners are attached only when a new MediaPlayer is made, that is on first use or
        // after release().
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                }
                mp.start();
                if (listener != null) {
                    listener.onPlay();
                }
                handler.post(progressTask);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // Completion ends the loop but leaves prepared true, so seekTo and getDuration
                // keep working on the finished track.
                handler.removeCallbacks(progressTask);
                paused = false;
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                fail("播放失败:" + what + "," + extra);
                // Returning true tells MediaPlayer the error is handled, so it does not also call
                // the completion listener.
                return true;
            });
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail("播放失败:" + e.getMessage());
        }
    }

    /**
     * Plays an asset (for example "audio/per_sound_1.wav") through a copy in the cache.
     */
    public void playAssetAudio(Context context, String assetPath) {
        // The cache path mirrors the asset path, so "audio/per_sound_1.wav" becomes
        // asset_audio/audio/per_sound_1.wav under the cache directory; each asset is copied once
        // and reused after that.
        File file = new File(context.getCacheDir(), "asset_audio/" + assetPath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; until then the loop copies up to 8 KB
                // at a time.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A partial copy is deleted, because otherwise the exists() check above would
                // replay a truncated file next time.
                file.delete();
                fail("播放失败:" + e.getMessage());
                return;
            }
        }
        playLocalAudio(file.getAbsolutePath());
    }

    public void pause() {
        // Only a track that is actually playing can be paused; a call during preparation or after
        // completion does nothing.
        if (isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            handler.removeCallbacks(progressTask);
        }
    }

    public void resume() {
        // paused is set only by pause(), so this never starts a player that was stopped, reset or
        // never prepared.
        if (paused) {
            paused = false;
            mediaPlayer.start();
            if (listener != null) {
                listener.onPlay();
            }
            handler.post(progressTask);
        }
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
        paused = false;
    }

    public void release() {
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        // prepared is checked first, and it is true only while mediaPlayer exists and is prepared,
        // so isPlaying is never asked of a null or idle player.
        return prepared && mediaPlayer.isPlaying();
    }

    /**
     * True only between pause() of a playing track and resume(), stop() or a new track.
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * The length of the prepared track in ms, 0 when none is prepared.
     */
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    private void fail(String error) {
        // Stopping first leaves the player idle before the listener hears of the error.
        stop();
        if (listener != null) {
            listener.onError(error);
        }
    }
}
