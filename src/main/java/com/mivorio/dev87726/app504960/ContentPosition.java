package com.mivorio.dev87726.app504960;

/**
 * Where a banner sits in the content layout; UP and DOWN slide it out that way after a while.
 */
enum ContentPosition {

    /**
     * NONE keeps the banner where it is, with no slide-out.
     */
    NONE,
    UP,
    DOWN

}
