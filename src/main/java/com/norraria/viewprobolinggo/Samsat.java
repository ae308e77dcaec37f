/*
 * Overrides alamat() of BaseWeb to return the fixed address in URL_SAMSAT.
 */
package com.norraria.viewprobolinggo;

public class Samsat extends BaseWeb {
    public static final String URL_SAMSAT = "https://bapenda.jatimprov.go.id";

    @Override
    protected String alamat() {
        return URL_SAMSAT;
    }
}
