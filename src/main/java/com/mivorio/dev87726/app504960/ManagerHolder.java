/*
 * Holds the single AnalyticsManager, created once when this class is first initialized.
 */
package com.mivorio.dev87726.app504960;

final class ManagerHolder {

    public static final AnalyticsManager instance = new AnalyticsManager();

}
