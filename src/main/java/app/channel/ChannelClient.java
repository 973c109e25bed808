package app.channel;

/** The client JsonParser.parse takes; the first commit names no member of it there. */
public interface ChannelClient {
}
