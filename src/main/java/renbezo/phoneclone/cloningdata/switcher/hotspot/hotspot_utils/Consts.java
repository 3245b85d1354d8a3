package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

/**
 * Intent extra keys, the category tags that travel with every file, and the message channel port.
 * The tags equal the category names built in HelperClass.generateMainCategoryList and matched in
 * MainRecyclerAdapter, spelling included ("Calender Data").
 */
public class Consts {
    public static final String IP = "ip";
    public static final String PORT = "port";

    public static final String contacts = "Contacts";
    public static final String messages = "Messages";
    public static final String callLogs = "Call Logs";
    public static final String calendarData = "Calender Data";
    public static final String pictures = "Pictures";
    public static final String videos = "Videos";
    public static final String audios = "Audio";
    public static final String documents = "Documents";
    public static final String applications = "Applications";

    public static final int MESSAGE_PORT = 4040;
}
