/*
 * Stand-in for an ad network this build does not use: nothing creates it, and
 * FallbackNetworkManager only keeps an empty slot for it.
 */
package com.mivorio.dev87726.app504960;

abstract class OctonaryBanner extends AdBannerBase {
}
