/*
 * Returns, as the page address, the intent's AdapterOpd.KEY_WEB extra.
 */
package com.norraria.viewprobolinggo;

public class DetailOpd extends BaseWeb {

    @Override
    protected String alamat() {
        return getIntent().getStringExtra(AdapterOpd.KEY_WEB);
    }
}
