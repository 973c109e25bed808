package api;

/** The app's gateway HTTP service, handed out by BridgeLoader under this interface's name (GatewayClient). */
public interface GatewayApi {
}
