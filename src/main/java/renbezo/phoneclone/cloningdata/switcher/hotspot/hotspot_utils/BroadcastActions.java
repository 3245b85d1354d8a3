package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

/**
 * Local broadcast actions; the action string is the constant's name().
 */
public enum BroadcastActions {
    Nsd_service_registered,
    device_connected,
    Hotspot_created
}
