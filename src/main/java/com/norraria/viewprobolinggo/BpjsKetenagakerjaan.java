/*
 * Opens the page at URL_BPJSKER in BaseWeb's WebView screen.
 */
package com.norraria.viewprobolinggo;

public class BpjsKetenagakerjaan extends BaseWeb {
    public static final String URL_BPJSKER = "https://www.bpjsketenagakerjaan.go.id";

    @Override
    protected String alamat() {
        return URL_BPJSKER;
    }
}
