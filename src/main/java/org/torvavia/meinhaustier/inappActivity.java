/*
 * Screen for buying the full version. On creation it reads the activation flag from PetDatabase.
 * Only when the app is not activated does it bind the Play in-app billing service and wire the buy
 * button; otherwise it hides the button and shows the already-owned text. A purchase asks the
 * service for a buy intent carrying a random developer payload and launches it with request code
 * 1001. The result must echo that payload, and a match or an already-owned answer sets the
 * activation flag and returns to MainActivity.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.vending.billing.IInAppBillingService;

/* Activity für den Vollversion-Kauf. */
public class inappActivity extends Activity implements PriceListener {
	IInAppBillingService billingService;
	ServiceConnection serviceConnection = new BillingConnection(this);
	
	final String productId = "haustier_full";
	private String developerPayload = "";
	private PetDatabase store = null;
	private	PriceTask priceTask = null;
	/**
	 * Records whether bindService was called, so onDestroy unbinds only a connection that was
	 * actually bound.
	 */
	private boolean serviceBound = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 setContentView(R.layout.activity_inapp);
		 store = new PetDatabase(this);
		 boolean isFull = store.isActivated();
		 
		 if (isFull==false) {
			 Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			 serviceIntent.setPackage("com.android.vending");
			 bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			 serviceBound = true;
		 }
		 
		 Button buttonClose = (Button) findViewById(R.id.buttonClose);
		 buttonClose.setOnClickListener(new CloseClickListener(this));
		 
		 Button buttonBuy = (Button) findViewById(R.id.buttonBuy);
		 if (isFull==false) {
			 buttonBuy.setOnClickListener(new BuyButtonClickListener(this));
		 } else {
			 buttonBuy.setVisibility(View.GONE);
			 TextView lblPreis = (TextView) findViewById(R.id.lblPreis);
			 lblPreis.setText(getString(R.string.inapp_vollversion_bereits_vorhanden));
		 }
		 
		init();
	}
	
	private void init() {
	}

	protected void onDestroy() {
		  store.close();
		  // Nur lösen, wenn der Dienst auch gebunden wurde
		  if (serviceConnection != null && serviceBound) {
		     unbindService(serviceConnection);
		     //So go and unbind the service
		  }  
		  super.onDestroy();
		}
	
	/* Beendet die Activity und zeigt das Hauptmenü an. */
	void returnToMain() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Builds 32 characters, each with a code from 32 to 127 drawn from SecureRandom; the purchase
	 * result must echo this string back.
	 */
	private static String randomPayload() {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            int c = random.nextInt(96) + 32;
            sb.append((char) c);
        }
        return sb.toString();
    }
	
	/* Als Folge eines erfolgreichen Kaufs oder einer Wiederherstellung. */
	private void onPurchaseSuccess() {
		// Sets the activation flag before leaving, so the next visit shows the already-owned text
		// and binds no service.
		store.setActivated(true);
		store.close();
		returnToMain();
	}
	
	/* Kauft die Vollversion. */
	void startPurchase() {
		try {			
			   developerPayload = randomPayload();
		       // The payload is stored in the field before the request because onActivityResult
		       // compares against it; 3 is the billing API version and "inapp" the item type.
		       Bundle response = billingService.getBuyIntent(3, getPackageName(), productId, "inapp", developerPayload);
		       if (response.getInt("RESPONSE_CODE") == 7) {
		           // Schon vorhanden
		    	   onPurchaseSuccess();
		       } else {
		           PendingIntent pendingIntent = response.getParcelable("BUY_INTENT");
		           // Request code 1001 must match the check in onActivityResult; the three zeros
		           // change no intent flags and add no extra flags.
		           startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		       }
		} catch(Exception e) {
			// Any exception on the way, for instance when billingService has not been set, ends in
			// the generic error message.
			Toast.makeText(this, R.string.unbekannter_fehler, Toast.LENGTH_LONG).show();
		}
	}	

	/* Startet das Laden des Preises im Hintergrund. */
	void loadPrice() {
		// A task that is still running is cancelled first, so only the newest task is kept in the
		// field that updatePrice reads.
		if (priceTask != null) {
			priceTask.cancel(true);
			priceTask = null;
		}
		priceTask = new PriceTask(this, this);
		priceTask.execute();		
	}

	/*
	 * Füllt das Preisfeld anhand des gefundenen Preises.
	 */
	@Override
	public void updatePrice() {
		TextView lblPreis = (TextView) findViewById(R.id.lblPreis);
		 // The price is read from the field, so it always comes from the PriceTask started last.
		 lblPreis.setText(getString(R.string.inapp_price)+": "+priceTask.price);
	}
	
	/* Wird dann zurückgeliefert, wenn der Kauf abgeschlossen ist. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are ignored, and a result other than RESULT_OK, such as a cancelled
		// purchase, changes nothing.
		if (requestCode == 1001) {           
	        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
	        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

	        if(resultCode == RESULT_OK){
	            try {
	                JSONObject jo = new JSONObject(purchaseData);                
	                String resPayload = jo.getString("developerPayload");                
	                // Only a payload equal to the one made for this purchase unlocks the full
	                // version; any other value shows the error message instead.
	                if(resPayload.equals(developerPayload)) {
	                    // Start the main activity after activation     	    
	                	onPurchaseSuccess();
	                } else {
	        			Toast.makeText(this, R.string.unbekannter_fehler, Toast.LENGTH_LONG).show();
	                }
	            } catch (JSONException e) {
	    			Toast.makeText(this, R.string.unbekannter_fehler, Toast.LENGTH_LONG).show();
	                e.printStackTrace();
	            }
	        } 
	    }
	}
}
