package cosmos.login;

/** The operator a configure call gives carrier keys for (Pigeon enum, sent as its index). */
public enum SDKCosmosOperatorsType {
    CMCC,
    CUCC,
    CTCC
}
