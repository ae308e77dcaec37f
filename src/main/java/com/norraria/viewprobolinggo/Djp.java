/*
 * Returns a fixed tax website as the page address.
 */
package com.norraria.viewprobolinggo;

public class Djp extends BaseWeb {
    public static final String URL_DJP = "https://www.pajak.go.id";

    @Override
    protected String alamat() {
        return URL_DJP;
    }
}
