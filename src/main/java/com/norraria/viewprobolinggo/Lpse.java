/*
 * Supplies BaseWeb with a fixed site address by overriding alamat().
 */
package com.norraria.viewprobolinggo;

public class Lpse extends BaseWeb {
    public static final String URL_LPSE = "https://lpse.probolinggokota.go.id";

    @Override
    protected String alamat() {
        return URL_LPSE;
    }
}
