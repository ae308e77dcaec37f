/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_SIRUP.
 */
package com.norraria.viewprobolinggo;

public class Sirup extends BaseWeb {
    public static final String URL_SIRUP = "https://sirup.lkpp.go.id";

    @Override
    protected String alamat() {
        return URL_SIRUP;
    }
}
