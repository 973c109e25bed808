package config;

/** The callback AppConfigV2Router.realTimeUpdate and UniRouter.updateUniUser take; the first commit names no member of it. */
public interface ClientConfig {
}
