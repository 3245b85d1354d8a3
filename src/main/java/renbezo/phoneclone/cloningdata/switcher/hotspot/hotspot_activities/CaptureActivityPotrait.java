/*
 * Empty subclass of the barcode scanner's CaptureActivity, inheriting all of its behaviour.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPotrait extends CaptureActivity {

}
