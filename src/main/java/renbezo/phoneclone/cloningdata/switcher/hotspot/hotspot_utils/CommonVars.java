/*
 * One mutable static counter shared app-wide, starting at zero.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

public class CommonVars {
    public static int counter = 0;
}
