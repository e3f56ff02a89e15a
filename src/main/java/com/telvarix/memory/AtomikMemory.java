/*
 * Runs a Cordova web page and, a few seconds after startup, adds a banner ad below it. It makes
 * room by shrinking the web view's FrameLayout container and appending a centered LinearLayout
 * holding the AdView to the container's parent. The gap measured then, constAlto, is reused on
 * configuration changes to recompute the container height. Once the banner exists, pause, resume
 * and destroy are forwarded to it, while menu items and the back button call JavaScript functions
 * in the page.
 */
package com.telvarix.memory;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.apache.cordova.CordovaActivity;

public class AtomikMemory extends CordovaActivity
{
	private static final String AdMob_Ad_Unit = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;

	/**
	 * Bound to the thread that creates the activity; it only delays addBanner.
	 */
	private Handler mHandler = new Handler();
	
	private boolean sonido=true;
	/**
	 * Stays 0 until addBanner runs, and is only set there.
	 */
	public int constAlto = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadUrl(launchUrl);
		
		// Delay of 3000 ms lets the first layout pass finish, since addBanner reads the container's
		// measured height, which is zero before layout.
		mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               addBanner();
            }
        }, 3000);
	}
	
	private void addBanner() {
		this.adView = new AdView(this);
    	this.adView.setAdSize(AdSize.BANNER);
    	this.adView.setAdUnitId(AdMob_Ad_Unit);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	this.adView.loadAd(adRequest);    	    	

        DisplayMetrics metrics = getResources().getDisplayMetrics();        
        
        // Shrink the web view's container to leave room for the banner
        int height = metrics.heightPixels;
        FrameLayout layout = (FrameLayout)appView.getView().getParent();
        ViewGroup.LayoutParams pars = layout.getLayoutParams();        
        // This is the screen height not given to the container. For example, a 1920 px screen with
        // a 1776 px container gives 144.
        constAlto = height-layout.getHeight();
        // The banner's dp height is converted to pixels. For example, 1920 - 144 - (50 dp × 3.0
        // density = 150) = 1626 px.
        pars.height = height - constAlto - (int)(AdSize.BANNER.getHeight() * metrics.density);

        // This assumes the container's parent is a LinearLayout; appending the banner after the
        // container places it below the web view.
        LinearLayout layoutPadre = (LinearLayout)layout.getParent();
        LinearLayout ll = new LinearLayout(this);
        ll.addView(this.adView);
        ll.setGravity(Gravity.CENTER);
        
        layoutPadre.addView(ll);        
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (this.adView == null) {
			return;
		}
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();        
        // After rotation heightPixels changes, but constAlto is not measured again.
        int height = metrics.heightPixels;
        FrameLayout layout = (FrameLayout)appView.getView().getParent();
        ViewGroup.LayoutParams pars = layout.getLayoutParams();                
        // Reuses constAlto, measured when the banner was added.
        pars.height = height - constAlto - (int)(AdSize.BANNER.getHeight() * metrics.density);
	}
	
	@Override
	public void onPause()
	{
		// adView stays null until addBanner runs, so each lifecycle call checks it.
		if (this.adView !=null) {
        	this.adView.pause();
        }
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (this.adView !=null) {
        	this.adView.resume();
        }
	}
	
	@Override
	public void onDestroy()
	{
		if (this.adView !=null) {
			this.adView.destroy();
        }
		// Drops the delayed addBanner if the activity is destroyed before it fires.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();		
	}	
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
		
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_exit:            	            	            
            	System.exit(0);            	
                return true;
            case R.id.menu_sound:
            	appView.sendJavascript("sonidoCambiar()");
            	// The flag only picks the icon and starts true, so the first tap shows the silent
            	// icon; the page keeps its own sound state through sonidoCambiar.
            	if(sonido) {
            		item.setIcon(android.R.drawable.ic_lock_silent_mode);
            		sonido = false;
            	} else {
            		item.setIcon(android.R.drawable.ic_lock_silent_mode_off);
            		sonido = true;
            	}          	
            	return true;
            case R.id.menu_help:
            	appView.sendJavascript("ayuda()");
            	return true;            	
            // Consumed without action.
            case android.R.id.home:
                return true;
            default:
                return false;
        }
    }

	@Override
	public void onBackPressed()
	{
		// super is not called, so back does not finish the activity; the page's salir gets the
		// localized exit label as a quoted string.
		appView.sendJavascript("salir(\""+getResources().getString(R.string.menu_exit)+"\")");
	}
	
}
