/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_PBB.
 */
package com.norraria.viewprobolinggo;

public class Pbb extends BaseWeb {
    public static final String URL_PBB = "https://pbb.probolinggokota.go.id";

    @Override
    protected String alamat() {
        return URL_PBB;
    }
}
