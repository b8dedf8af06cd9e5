/*
 * Names four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev87726.app504960;

enum PlaybackState {

    Stopped,
    Preparing,
    Playing,
    Paused

}
