package com.mivorio.dev87726.app504960;

/**
 * The package-private constructor lets only this package create the token.
 */
public final class SingletonToken {

    SingletonToken() {
    }

}
