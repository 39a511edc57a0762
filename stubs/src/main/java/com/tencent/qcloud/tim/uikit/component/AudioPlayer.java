package com.tencent.qcloud.tim.uikit.component;

/**
 * Stand-in for TUIKit's voice-message player (TUIKit is not served). The in-memory chat carries no
 * voice messages, so nothing ever plays and stopping has nothing to stop.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
