/*
 * Opens the page at URL_BAYUANGGA in BaseWeb's WebView screen.
 */
package com.norraria.viewprobolinggo;

public class BayuanggaCom extends BaseWeb {
    public static final String URL_BAYUANGGA = "https://bayuangga.com";

    @Override
    protected String alamat() {
        return URL_BAYUANGGA;
    }
}
