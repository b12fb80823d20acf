/*
 * Cordova host activity that, on creation, loads the configured launch URL into its web view.
 */
package com.brinovan.cup.health;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
        
    }
}
