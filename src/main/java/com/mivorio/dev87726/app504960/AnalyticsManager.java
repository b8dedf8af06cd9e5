package com.mivorio.dev87726.app504960;

/**
 * Holds whether analytics is switched off; one instance, through ManagerHolder.
 */
public final class AnalyticsManager {

    /**
     * This starts false, so analytics counts as on until setDisabled(true).
     */
    private boolean disabled;

    AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return ManagerHolder.instance;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean isDisabled() {
        return disabled;
    }

}
