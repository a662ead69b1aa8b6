package com.oblevex.justinmobile.obscured;

/** Gives the key in use and finds keys by group. */
public interface KeyProvider2 extends KeyProvider, MobileKeyProvider {
}
