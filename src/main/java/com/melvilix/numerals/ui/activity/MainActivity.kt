/*
 * Sets up the app's single screen. On creation it loads the remote config defaults and starts a
 * fetch, sets ironSource consent and metadata, and initializes the ad-quality and LevelPlay SDKs
 * with an app key. It then shows the Compose MainScreen. IronSource is also told of every pause
 * and resume, so the SDK follows this activity's lifecycle.
 */
package com.melvilix.numerals.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource
import com.melvilix.numerals.viewmodel.NumberConverterViewModel
import com.melvilix.roman.numerals.school.converter.R
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import dagger.hilt.android.AndroidEntryPoint
import remoteconfig.RemoteConfigCompleteListener
import remoteconfig.RemoteConfigHandler
import java.util.concurrent.TimeUnit

/**
 * Main activity for the Roman Numeral Converter app.
 * Annotated with @AndroidEntryPoint for Hilt dependency injection.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() , RemoteConfigHandler {

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes of this activity.
     */
    private val viewModel: NumberConverterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the in-app defaults, then fetch remote values at most every 30 minutes
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // fetch takes the minimum cache age in seconds, here 30 × 60 = 1800, and passes its
        // completion to RemoteConfigCompleteListener with an empty callback.
        firebaseRemoteConfig.fetch(TimeUnit.MINUTES.toSeconds(30))
            .addOnCompleteListener(RemoteConfigCompleteListener(firebaseRemoteConfig) { })

        // The metadata and consent calls run before the SDK initialization calls below, so consent
        // is already withheld and do_not_sell is already set when those calls run.
        IronSource.setMetaData("is_test_suite", "enable");
        IronSource.setConsent(false);

        IronSource.setMetaData("do_not_sell", "true");

        // Initialize the IronSourceAdQuality SDK
        val adQualityConfig = "YOUR_IRONSOURCE_APP_KEY"
        val instance = IronSourceAdQuality.getInstance()
        instance.initialize(this, adQualityConfig)

        val appKey = "YOUR_IRONSOURCE_APP_KEY"

        LevelPlay.init(
            this,
            LevelPlayInitRequest.Builder(appKey).build(),
            object : LevelPlayInitListener {
                override fun onInitSuccess(configuration: LevelPlayConfiguration) {
                }

                override fun onInitFailed(error: LevelPlayInitError) {
                }
            }
        )

        setContent {
            MainScreen()
        }

        }

    /**
     * Each lifecycle override calls super first and then forwards the same event to IronSource.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this);
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);
    }

    }
