/*
 * Empty model class with no fields or methods.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

public class CallLog {
}
