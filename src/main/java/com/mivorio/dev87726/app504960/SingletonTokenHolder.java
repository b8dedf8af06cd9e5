/*
 * Holds the single SingletonToken, created when this class is initialized.
 */
package com.mivorio.dev87726.app504960;

final class SingletonTokenHolder {

    public static final SingletonToken instance = new SingletonToken();

}
