package radar;

/** The build a crash/ANR report comes from (Rifle.init; reports mark anything but Release). */
public enum VersionType {
    Debug,
    Release
}
