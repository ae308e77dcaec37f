/*
 * Opens the page at URL_BPJSKES in BaseWeb's WebView screen.
 */
package com.norraria.viewprobolinggo;

public class BpjsKesehatan extends BaseWeb {
    public static final String URL_BPJSKES = "https://www.bpjs-kesehatan.go.id";

    @Override
    protected String alamat() {
        return URL_BPJSKES;
    }
}
