/*
 * Exercises the subscription, lifetime, remove-ads and discount purchase paths, with purchase
 * results controlled through StandInPurchases. setUp and tearDown both clear StandInPurchases, so
 * products marked as bought in one test never reach the next. Each test launches a screen and
 * idles the paused looper so prices load and fragment transactions commit. It then clicks buy and
 * checks prefs.isVip, whether the activity is finishing, and which dialog or child dialog is
 * showing. Unless setPurchasedProducts is called, no buy makes the user VIP. The static helpers
 * read texts, find views inside dialogs and return the last fragment of a given type.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInPurchases;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

import ads.AdsConfig;
import ads.FragmentUtils;
import app.dialog2.RemoveAdsDialog;
import app.prefs.AppPreferences;
import app.ui.dialog.ExitPurchaseDialogFragment;
import app.ui.dialog.InitFailedDialog;
import app.ui.dialog.PremiumDiscountDialog;
import start.AppStart;

/** The purchase screens and dialogs against the billing stand-in, which sells nothing unless a test says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchasesTest {
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000); the discount test backdates its stored times
     * by whole days plus one hour.
     */
    private static final long DAY = 86_400_000L;
    private Context context;
    /**
     * The app's own preference wrapper, so values the screens write are read back here directly.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        AppStart.grantAllFilesAccess();
        StandInPurchases.clear();
        context = RuntimeEnvironment.getApplication();
        prefs = App.getInstance().sharedPref;
        prefs.setOpenApp(true);
    }

    @After
    public void tearDown() {
        StandInPurchases.clear();
        // eventDiscount50 is a static flag that one test turns on. Resetting it here keeps the
        // discount dialog away from tests that run later in the same JVM.
        AdsConfig.eventDiscount50 = false;
    }

    @Test
    public void subscriptionAndLifetimeScreensAreUnpaidAndABuyEndsCancelled() throws Exception {
        Activity subscription = AppStart.launch(new Intent(context, SubscriptionActivity.class));
        idle();
        // The subscription screen formats msg_sub with the loaded yearly price, "US$ 19.99", which
        // shows the price query finished during idle.
        assertEquals(context.getString(R.string.msg_sub, "US$ 19.99"), text(subscription, R.id.tv_price));
        subscription.findViewById(R.id.btn_continue).performClick();
        idle();
        assertFalse(prefs.isVip());
        assertFalse(subscription.isFinishing());
        // A cancelled buy leaves the subscription screen open with no fragment at all. The
        // remove-ads and discount dialogs below differ: there, a cancelled buy opens a child
        // dialog.
        assertTrue(((FragmentActivity) subscription).getSupportFragmentManager().getFragments().isEmpty());

        Activity home = AppStart.launch(new Intent(context, MainDocumentActivity.class));
        home.findViewById(R.id.btn_vip).performClick();
        // The VIP button starts the lifetime screen within 300 ms of simulated running.
        Intent open = AppStart.runUntilNextStart(home, Duration.ofMillis(300));
        assertEquals(LifeTimeSubscriptionActivity.class.getName(), open.getComponent().getClassName());
        Activity lifetime = AppStart.launch(open);
        idle();
        assertEquals("US$ 9.99", text(lifetime, R.id.tv_lifetime_price));
        assertEquals("US$ 19.99", text(lifetime, R.id.tv_annual_price));
        // Both plans are chosen and bought in turn, with a single idle after all four clicks;
        // neither buy makes the user VIP or closes the screen.
        lifetime.findViewById(R.id.layout_annual).performClick();
        lifetime.findViewById(R.id.btn_continue).performClick();
        lifetime.findViewById(R.id.layout_lifetime).performClick();
        lifetime.findViewById(R.id.btn_continue).performClick();
        idle();
        assertFalse(prefs.isVip());
        assertFalse(lifetime.isFinishing());
        assertTrue(((FragmentActivity) lifetime).getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void purchaseTheStoreReportsMakesTheUserVipAndHidesTheOffers() throws Exception {
        Activity unpaid = AppStart.launch(new Intent(context, SettingActivity.class));
        idle();
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.layout_vip).getVisibility());

        // Marks the yearly subscription as owned. Only screens launched after this see it; the
        // unpaid screen above was already checked.
        StandInPurchases.setPurchasedProducts(BillingClient.ProductType.SUBS, List.of("yearly_app_features"));
        Activity settings = AppStart.launch(new Intent(context, SettingActivity.class));
        idle();
        // isVip is true after nothing more than launching and idling, so the owned purchase is
        // read and stored while the screen starts.
        assertTrue(prefs.isVip());
        assertEquals(View.GONE, settings.findViewById(R.id.layout_vip).getVisibility());

        Activity subscription = AppStart.launch(new Intent(context, SubscriptionActivity.class));
        idle();
        // For a VIP the subscription screen shows msg_already_vip in place of the price and hides
        // continue.
        assertEquals(context.getString(R.string.msg_already_vip), text(subscription, R.id.tv_price));
        assertEquals(View.GONE, subscription.findViewById(R.id.btn_continue).getVisibility());
    }

    @Test
    public void removeAdsDialogIsClosedByTheButtonsOfTheDialogsItOpens() throws Exception {
        FragmentActivity home = (FragmentActivity) AppStart.launch(new Intent(context, MainDocumentActivity.class));
        idle();

        // Buy before the store has listed its products: the "could not start" dialog.
        RemoveAdsDialog early = new RemoveAdsDialog();
        FragmentUtils.showDialog(home, early);
        // executePendingTransactions commits the show without running queued looper work, unlike
        // idle(), which is why the buy below comes too early.
        home.getSupportFragmentManager().executePendingTransactions();
        view(early, R.id.btn_buy).performClick();
        idle();
        // The failure dialog is a child of the remove-ads dialog, so it is found in that dialog's
        // child fragment manager.
        InitFailedDialog failed = (InitFailedDialog) child(early, InitFailedDialog.class);
        view(failed, R.id.btn_got_it).performClick();
        idle();
        // Got it on the child closes its parent as well: the remove-ads dialog is no longer added.
        assertFalse("got it closes the remove-ads dialog", early.isAdded());

        // Buy once the price is shown: the store's flow ends cancelled.
        RemoveAdsDialog offer = new RemoveAdsDialog();
        FragmentUtils.showDialog(home, offer);
        // This time idle runs before the buy, so the price loads and tev_price shows "US$ 9.99".
        idle();
        assertEquals("US$ 9.99", ((TextView) view(offer, R.id.tev_price)).getText().toString());
        view(offer, R.id.btn_buy).performClick();
        idle();
        ExitPurchaseDialogFragment cancelled = (ExitPurchaseDialogFragment) child(offer, ExitPurchaseDialogFragment.class);
        view(cancelled, R.id.btn_got_it).performClick();
        idle();
        assertFalse(offer.isAdded());
        assertFalse(prefs.isVip());
        // The test only needs show_remove_ads_time to be above its 0 default after the offer; the
        // exact time is not checked.
        assertTrue(prefs.prefs.getLong("show_remove_ads_time", 0L) > 0L);
        assertFalse(home.isFinishing());
    }

    @Test
    public void discountOfferOnTheThirdDayIsClosedByTheButtonsOfTheDialogsItOpens() throws Exception {
        long now = System.currentTimeMillis();
        // time_1 lies two days and one hour back, time_2 one day and one hour back. With now =
        // 1_000_000_000_000, time_1 = 1_000_000_000_000 − 172_800_000 − 3_600_000 =
        // 999_823_600_000. The extra hour keeps each gap past a whole day.
        prefs.prefs.edit().putLong("time_1", now - 2 * DAY - 3_600_000L).putLong("time_2", now - DAY - 3_600_000L).apply();
        // Both the flag and the backdated times are set before home launches; the offer then has
        // to appear on its own.
        AdsConfig.eventDiscount50 = true;
        FragmentActivity home = (FragmentActivity) AppStart.launch(new Intent(context, MainDocumentActivity.class));
        idle();

        // The discount dialog sits in the activity's own fragment manager, not in a child manager.
        PremiumDiscountDialog offer = (PremiumDiscountDialog) shown(home.getSupportFragmentManager(), PremiumDiscountDialog.class);
        assertEquals("US$ 19.99", ((TextView) view(offer, R.id.tvCurrentPrice)).getText().toString());
        view(offer, R.id.btnBuy).performClick();
        idle();
        ExitPurchaseDialogFragment cancelled = (ExitPurchaseDialogFragment) child(offer, ExitPurchaseDialogFragment.class);
        view(cancelled, R.id.btn_got_it).performClick();
        idle();
        assertFalse("got it ends the offer", offer.isAdded());
        assertFalse(prefs.isVip());

        // The banner opens it again; a buy before the products are listed cannot start.
        home.findViewById(R.id.lnGroupDiscount).performClick();
        // As with the early remove-ads dialog, the transaction is committed without idling, so the
        // buy runs before anything queued on the looper.
        home.getSupportFragmentManager().executePendingTransactions();
        PremiumDiscountDialog again = (PremiumDiscountDialog) shown(home.getSupportFragmentManager(), PremiumDiscountDialog.class);
        view(again, R.id.btnBuy).performClick();
        idle();
        InitFailedDialog failed = (InitFailedDialog) child(again, InitFailedDialog.class);
        view(failed, R.id.btn_got_it).performClick();
        idle();
        assertFalse(again.isAdded());
        assertFalse(home.isFinishing());
    }

    /**
     * In PAUSED mode, posted main-thread work runs only here; this runs everything currently due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * requireDialog throws if the fragment has no dialog; the null check turns a missing id into a
     * plain assertion failure.
     */
    private static View view(DialogFragment dialog, int id) {
        View view = dialog.requireDialog().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static DialogFragment child(Fragment parent, Class<? extends DialogFragment> type) {
        return shown(parent.getChildFragmentManager(), type);
    }

    /**
     * Keeps the last match in getFragments order, then requires it to exist and its dialog to be
     * showing.
     */
    private static DialogFragment shown(FragmentManager manager, Class<? extends DialogFragment> type) {
        DialogFragment dialog = null;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                dialog = (DialogFragment) fragment;
            }
        }
        assertNotNull(type.getSimpleName() + " is shown", dialog);
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }
}
