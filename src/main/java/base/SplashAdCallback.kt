/*
 * Bridges the ad layer's finished signal to the splash activity, so every ad outcome leads to
 * openNextScreen.
 */
package base

import app.ads.AdFinishedListener
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity

/** After the splash interstitial is over (closed, failed or skipped), opens the next screen. */
class SplashAdCallback(private val activity: SplashMainActivity) : AdFinishedListener {
    override fun onFinished() {
        activity.openNextScreen()
    }
}
