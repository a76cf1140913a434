// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the media view's events.
package com.facebook.ads;

public interface MediaViewListener {
    void onVolumeChange(MediaView view, float volume);

    void onPause(MediaView view);

    void onPlay(MediaView view);

    void onComplete(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);

    void onFullscreenBackground(MediaView view);

    void onFullscreenForeground(MediaView view);
}
