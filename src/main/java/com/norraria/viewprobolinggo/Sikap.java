/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_SIKAP.
 */
package com.norraria.viewprobolinggo;

public class Sikap extends BaseWeb {
    public static final String URL_SIKAP = "https://sikap.lkpp.go.id";

    @Override
    protected String alamat() {
        return URL_SIKAP;
    }
}
