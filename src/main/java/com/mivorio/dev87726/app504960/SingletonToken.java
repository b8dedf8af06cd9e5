package com.mivorio.dev87726.app504960;

/**
 * Private constructor plus a package-level byte overload lets only this package create the token.
 */
public final class SingletonToken {

    private SingletonToken() {
    }

    SingletonToken(byte marker) {
        this();
    }

}
