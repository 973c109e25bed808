package app.text;

/** The IM bridge router that AppRouterFixer gives a fake bean for in AppAsm. */
public interface PhotonBridgeContract {
}
