/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_PPID.
 */
package com.norraria.viewprobolinggo;

public class Ppid extends BaseWeb {
    public static final String URL_PPID = "https://ppid.probolinggokota.go.id";

    @Override
    protected String alamat() {
        return URL_PPID;
    }
}
