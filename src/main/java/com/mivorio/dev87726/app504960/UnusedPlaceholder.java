package com.mivorio.dev87726.app504960;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class UnusedPlaceholder {

}
