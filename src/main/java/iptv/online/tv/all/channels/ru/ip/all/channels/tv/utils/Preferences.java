/*
 * Reads and writes onboarding, push setup and purchase state in the private "preferences"
 * SharedPreferences file. One editor is created in the constructor and reused by every setter.
 * Each setter puts a single value and calls apply, so readers see the new value at once while the
 * disk write happens in the background.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("preferences",
                Context.MODE_PRIVATE
        );
        this.editor = sharedPreferences.edit();
    }

    public Boolean getOnBoarded() {
        return sharedPreferences.getBoolean("onboarded", false);
    }

    public void setOnBoarded(Boolean status) {
        editor.putBoolean("onboarded", status);
        editor.apply();
    }

    public Boolean getPushSetup() {
        return sharedPreferences.getBoolean("pushSetup", false);
    }

    public void setPushSetup(Boolean status) {
        editor.putBoolean("pushSetup", status);
        editor.apply();
    }


    public long getPurchaseTime() {
        // Zero means no purchase time has been saved.
        return sharedPreferences.getLong("purchaseTime", 0);
    }
    /**
     * Takes a boxed Long, so passing null fails when it is unboxed; the Boolean setters behave the
     * same way.
     */
    public void setPurchaseTime(Long status) {
        editor.putLong("purchaseTime", status);
        editor.apply();
    }
    public String getPurchasedSku() {
        // When nothing is saved this returns the four-letter string "null", not a Java null, so
        // callers must compare text.
        return sharedPreferences.getString("purchasedSku","null");
    }
    public void setPurchasedSku(String status) {
        editor.putString("purchasedSku", status);
        editor.apply();
    }



}
