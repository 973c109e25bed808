package api;

/** The gateway client's interface; the start registers GatewayClient under this name. */
public interface GatewayApi {
}
