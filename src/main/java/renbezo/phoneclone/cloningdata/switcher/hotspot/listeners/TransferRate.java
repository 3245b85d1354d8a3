package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

/**
 * Told the measured transfer rate in MB/s.
 */
public interface TransferRate {
    void onTransferRateAvailable(float rate);
}
