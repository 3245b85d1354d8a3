package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

/**
 * The kinds of content a SelectedFiles list can hold.
 */
public enum FileTypes {
    ContactsCsv,
    MessagesCsv,
    CallLogsCsv,
    CalendarCsv,
    ImageType,
    VideoType,
    AudioType,
    ApplicationType,
    DocumentType
}
