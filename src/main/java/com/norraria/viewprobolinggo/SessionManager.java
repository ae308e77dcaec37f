/*
 * Wraps one private SharedPreferences file that stores a login flag, a username and an operator
 * value. createLoginSession writes all three, isLoggedIn and getUserDetails read them back, and
 * logout wipes the file and sends the user to LoginActivity.
 */
package com.norraria.viewprobolinggo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The login kept in SharedPreferences; the username is the user's phone number.
 */
public class SessionManager {
    private static final String PREF_NAME = "ViewProbolinggoSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_USERNAME = "keyusername";
    public static final String KEY_OPERATOR = "keyoperator";

    private final SharedPreferences pref;
    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String username, String operator) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read right after this call already sees the new session.
        pref.edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_USERNAME, username)
                .putString(KEY_OPERATOR, operator)
                .apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // Missing keys come back as null values, so after logout the map still has both keys, each
        // mapped to null.
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        user.put(KEY_OPERATOR, pref.getString(KEY_OPERATOR, null));
        return user;
    }

    public void logout() {
        // clear removes every key in the file, including the login flag, so isLoggedIn returns
        // false afterwards.
        pref.edit().clear().apply();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK empties the
        // existing task so back cannot return to screens opened while logged in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
