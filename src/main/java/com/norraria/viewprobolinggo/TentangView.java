/*
 * Fetches one description text with Volley and shows it in a single TextView. CekTentang queues a
 * StringRequest, and its response is passed to ShowTentang. ShowTentang takes deskripsi from the
 * first element of the result array. The error listener is empty, so a failed request leaves the
 * text view unchanged.
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TentangView extends BaseApp {
    /**
     * Fixed when the class is initialised, from Helper.BASE_URL plus tentang_view.php.
     */
    public static final String TENTANG_URL = Helper.BASE_URL+"tentang_view.php";
    public static final String TENTANG_ARRAY = "result";
    public static final String KEY_DESKRIPSI = "deskripsi";

    private TextView textViewDeskripsi;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang_view);
        textViewDeskripsi = (TextView) findViewById(R.id.ketinfo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CekTentang();
    }


    private void CekTentang() {
        String url = TENTANG_URL;

        // This constructor, which takes only a URL and two listeners, issues a GET. Volley
        // delivers the response on the main thread, so ShowTentang can update the view directly.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ShowTentang(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // A new queue is created on each call. CekTentang runs only from onCreate, so there is one
        // queue per activity instance.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    private void ShowTentang(String json) {
        JSONObject jsonObject = null;
        // Starts empty so that the view always receives a defined value. For example,
        // {"result":[]} makes getJSONObject(0) throw, and the view is set to "".
        String deskripsi = "";

        try {
            jsonObject = new JSONObject(json);
            JSONArray result = jsonObject.getJSONArray(TENTANG_ARRAY);
            // Only the first element of the array is used, and any further entries are ignored.
            JSONObject jo = result.getJSONObject(0);

            deskripsi = jo.getString(KEY_DESKRIPSI);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        textViewDeskripsi.setText(deskripsi);
    }

}
