/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_RADIO.
 */
package com.norraria.viewprobolinggo;

public class Radio extends BaseWeb {
    public static final String URL_RADIO = "https://radio.probolinggokota.go.id";

    @Override
    protected String alamat() {
        return URL_RADIO;
    }
}
