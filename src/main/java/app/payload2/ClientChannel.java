package app.payload2;

/** The app a push broadcast goes to: its package and its channel type ("9" is the MIMC channel). */
public class ClientChannel {
    public String packageName;
    public String channelType;
}
