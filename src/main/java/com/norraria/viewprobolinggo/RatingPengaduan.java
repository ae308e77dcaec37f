/*
 * Lets the user rate one complaint, identified by the ID extra of the launching Intent. Changes to
 * the rating bar are echoed into a label. The submit button sends the complaint id and the rating
 * to proses_rating.php through the inherited aQuery. A true result opens Pengaduan and shows the
 * server message, any other result shows that message here, and cancel opens Pengaduan without
 * sending anything.
 */
package com.norraria.viewprobolinggo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingPengaduan extends BaseApp {
    private TextView getRating;
    private AppCompatRatingBar RatingBar;
    private Button Submit, submitbatal;
    private String intentid;
    /**
     * Boxed Float set from the rating bar at submit time. It holds the last submitted value, not
     * the live one.
     */
    private Float ratingvalue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_pengaduan);

        getRating = (TextView) findViewById(R.id.rate);
        Submit = (Button) findViewById(R.id.submit);
        RatingBar = (AppCompatRatingBar) findViewById(R.id.penilaian);
        submitbatal = (Button) findViewById(R.id.submitbatal);

        // Runs for every rating change, because fromUser is not checked. A rating of 3.5 is shown
        // as "Rating: 3.5".
        RatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getRating.setText("Rating: "+rating);
            }
        });

            Submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProsesRating();
                }
            });

        submitbatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Pengaduan without sending a rating. This code does not call finish, so
                // this screen is not closed here.
                Intent intent = new Intent(RatingPengaduan.this, Pengaduan.class);
                startActivity(intent);
            }
        });

    }

    private void ProsesRating() {
        // The ID extra is read on each submit, not in onCreate. If the launcher supplied none,
        // null is put into the params map.
        intentid = getIntent().getStringExtra("ID");
        ratingvalue = RatingBar.getRating();

            String url = Helper.BASE_URL+"proses_rating.php";
            Map<String, String> params = new HashMap<String, String>();
            params.put("idpengaduan", intentid);
            // String.valueOf on the Float gives decimal text, so four stars are sent as "4.0" and
            // three and a half stars as "3.5".
            params.put("rating", String.valueOf(ratingvalue));

            ProgressDialog progressDialog  = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setInverseBackgroundForced(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setTitle("Info");
            progressDialog.setMessage("Kirim Penilaian..");
            progressDialog.show();

            try {
                aQuery.progress(progressDialog).ajax(url, params, String.class, new AjaxCallback<String>(){
                    @Override
                    public void callback(String url, String json, AjaxStatus status) {
                        // A null body is ignored without any message.
                        if(json!=null){
                            try {
                                JSONObject jo = new JSONObject(json);
                                // The response must contain both result and msg. If either is
                                // missing, the user sees "Proses Gagal" instead of the server
                                // message.
                                String result = jo.getString("result");
                                String msg = jo.getString("msg");
                                if(result.equalsIgnoreCase("true")){
                                    // On success a new Pengaduan is started, and its onCreate
                                    // reloads the list from the server. This screen is not
                                    // finished here.
                                    Intent intent = new Intent(RatingPengaduan.this,Pengaduan.class);
                                    startActivity(intent);
                                    Helper.pesan(context,msg);
                                }else{
                                    Helper.pesan(context,msg);
                                }
                            } catch (JSONException e) {
                                Helper.pesan(context,"Proses Gagal");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Helper.pesan(context,"Proses Gagal");
            }

    }
}
