/*
 * Shows the full-screen native ad inside an exit prompt. The constructor inflates the exit layout
 * and colours it. LoadNativeAd wires the Exit button to finish the activity that loads the ad, and
 * the inherited Close button reports through the shared interface. The showed flag follows the
 * show and close calls.
 */
package com.zendenex.ballerinadressup.exitdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.zendenex.ballerinadressup.BuildConfig;
import com.zendenex.ballerinadressup.R;
import com.zendenex.ballerinadressup.nativeads.AdMobNativeFullScreenInterstitial;

/**
 * The native ad in a dialog that asks whether to leave the app: Exit finishes the activity, Cancel
 * closes the dialog. Coloured by BuildConfig's NATIVE_EXIT_DIALOG_* values.
 */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial {

    public boolean showed = false;

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.native_exit_dialog);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // BuildConfig colour must be a valid colour string such as "#RRGGBB".
        setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        findViewById(R.id.exit_card).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        ((TextView) findViewById(R.id.exit_title)).setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR));
        for (int id : new int[]{R.id.native_exit, R.id.native_close}) {
            Button button = findViewById(id);
            button.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR));
            button.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR));
        }
    }

    @Override
    public void LoadNativeAd(Activity activity, String adUnitId) {
        // The listener is set again on every load, so Exit finishes whichever activity made the
        // latest load.
        findViewById(R.id.native_exit).setOnClickListener(v -> activity.finish());
        super.LoadNativeAd(activity, adUnitId);
    }

    @Override
    public void ShowInterstitial() {
        super.ShowInterstitial();
        // Set only after the parent has bound the ad, made the view visible and reported it shown.
        showed = true;
    }

    @Override
    public void CloseInterstititial() {
        super.CloseInterstititial();
        showed = false;
    }
}
