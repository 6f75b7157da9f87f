/*
 * Tests the purchase screen against StoreBillingService, which is bound in place of the store's
 * billing service and offers one product priced "1,99 €". The tests cover the price label, the
 * purchase request, activation when the product is owned or when a store result carries the
 * matching payload, and closing. They also cover the free limit that sends the diary and alarm add
 * buttons to this screen. Activation is always read back from a fresh PetDatabase. AsyncTasks run
 * inline and the main looper is idled, so the store's answers reach the screen before anything is
 * asserted.
 */
package org.torvavia.meinhaustier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InappActivityTest {
    private Application app;
    private StoreBillingService billing;

    @Before
    public void bindStore() {
        app = RuntimeEnvironment.getApplication();
        billing = new StoreBillingService(app, Map.of("haustier_full", "1,99 €"));
        // A bind intent with this action and package now resolves to the billing object built
        // above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "StoreBillingService"), billing);
        // Running AsyncTask work inline makes store queries finish during the idle that follows,
        // not on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private inappActivity open() {
        inappActivity a = Robolectric.buildActivity(inappActivity.class).setup().get();
        // Idling delivers the service connection and the posted UI updates, such as the price
        // label.
        idle();
        return a;
    }

    private IntentForResult buy(inappActivity a) {
        a.findViewById(R.id.buttonBuy).performClick();
        idle();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private boolean activated() {
        PetDatabase db = new PetDatabase(app);
        boolean result = db.isActivated();
        // The database is closed after a single read so each check opens its own connection.
        db.close();
        return result;
    }

    private static void assertBackToMain(Activity a) {
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static Intent storeResult(String payload) throws Exception {
        String data = new JSONObject().put("productId", "haustier_full").put("developerPayload", payload).toString();
        // Builds a store result with RESPONSE_CODE 0 and purchase JSON naming the product and the
        // given developer payload.
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data);
    }

    @Test
    public void priceShownOnceStoreAnswers() {
        assertEquals("Preis: 1,99 €", ((TextView) open().findViewById(R.id.lblPreis)).getText().toString());
    }

    @Test
    public void buyStartsStorePurchaseWithProductAndPayload() {
        IntentForResult started = buy(open());
        assertEquals(1001, started.requestCode);
        assertEquals(StoreBillingService.ACTION_PURCHASE, started.intent.getAction());
        assertEquals("haustier_full", started.intent.getStringExtra("productId"));
        // The request code must be 1001 and the developer payload 32 characters long.
        assertEquals(32, started.intent.getStringExtra("developerPayload").length());
        // Starting a purchase alone must not activate the full version.
        assertFalse(activated());
    }

    private void buyOwned() {
        billing.setOwned("haustier_full");
        inappActivity a = open();
        // When the store already reports the product as owned, the click activates at once, with
        // no purchase request and no extra idle.
        a.findViewById(R.id.buttonBuy).performClick();
        assertTrue(activated());
        assertBackToMain(a);
    }

    @Test
    public void alreadyOwnedActivatesAndReturnsToMain() {
        buyOwned();
    }

    @Test
    public void storeResultActivatesOnlyWithMatchingPayload() throws Exception {
        inappActivity a = open();
        IntentForResult cancelled = buy(a);
        // A cancelled purchase with a non-zero response code must leave the version unactivated.
        shadowOf(a).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertFalse(activated());
        IntentForResult started = buy(a);
        String payload = started.intent.getStringExtra("developerPayload");
        // A payload that differs by one trailing character is rejected with the unknown-error
        // toast, and the screen stays open.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, storeResult(payload + "x"));
        assertEquals(a.getString(R.string.unbekannter_fehler), ShadowToast.getTextOfLatestToast());
        assertFalse(activated());
        assertFalse(a.isFinishing());
        // The same request answered with the matching payload activates the version and returns to
        // the main screen.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, storeResult(payload));
        assertTrue(activated());
        assertBackToMain(a);
    }

    @Test
    public void closeReturnsToMain() {
        inappActivity a = open();
        a.findViewById(R.id.buttonClose).performClick();
        assertBackToMain(a);
    }

    @Test
    public void fullVersionSaysAlreadyPresentAndHidesBuy() {
        PetDatabase db = new PetDatabase(app);
        // PetDatabaseTest shows that setActivated only sticks once isActivated has created its
        // row, so the read comes first.
        db.isActivated();
        db.setActivated(true);
        db.close();
        inappActivity a = open();
        assertEquals(a.getString(R.string.inapp_vollversion_bereits_vorhanden), ((TextView) a.findViewById(R.id.lblPreis)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.buttonBuy).getVisibility());
    }

    private void assertAddOpens(Class<? extends Activity> screen, int button, boolean purchase) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        a.findViewById(button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // With no purchase expected, nothing may be started; otherwise the purchase screen must be
        // the one started.
        assertEquals(purchase ? inappActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
        // When the purchase screen opens, the add container stays hidden. Otherwise the click
        // makes it visible.
        assertEquals(purchase ? View.GONE : View.VISIBLE, a.findViewById(R.id.containerAdd).getVisibility());
    }

    private void assertAddsOpen(boolean purchase) {
        assertAddOpens(tagebuchActivity.class, R.id.imgAdd, purchase);
        assertAddOpens(weckerActivity.class, R.id.buttonNew, purchase);
    }

    private void addEntries(int count) {
        PetDatabase db = new PetDatabase(app);
        db.setCurrentPetId(db.latestPetId());
        for (int i = 0; i < count; i++) {
            // Each round adds one diary entry and one appointment for the latest pet, so both
            // limits move together.
            db.insertDiaryEntry(new DiaryEntry(0, db.latestPetId(), 0, "t", "", "2026-01-01", null));
            db.insertAppointment(new Appointment(0, db.latestPetId(), "t", "2026-01-01 10:00:00", false, true));
        }
        db.close();
    }

    @Test
    public void freeLimitsOpenPurchaseFromThirdEntryUntilBought() {
        addEntries(2);
        assertAddsOpen(false);
        addEntries(1);
        // The third entry reaches the free limit, so both add buttons now open the purchase
        // screen. After buyOwned they are allowed again.
        assertAddsOpen(true);
        buyOwned();
        assertAddsOpen(false);
    }
}
