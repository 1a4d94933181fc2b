// Stand-in for the YouTube Android Player API's fragment (a video player that can't be had
// here): initialize() reports a player at once; the player keeps the video it is given, tells
// its listeners of loading, start and full screen, and the fragment shows the video id.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private final Player player = new Player();
    private TextView screen;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setText(player.videoId);
        return screen;
    }

    private class Player implements YouTubePlayer {
        private String videoId = "";
        private boolean playing;
        private PlayerStateChangeListener stateListener;
        private OnFullscreenListener fullscreenListener;

        @Override
        public void loadVideo(String id) {
            videoId = id;
            if (screen != null)
                screen.setText(id);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(id);
                stateListener.onVideoStarted();
            }
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreenListener != null)
                fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
