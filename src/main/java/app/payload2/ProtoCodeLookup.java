package app.payload2;

/** The receiver that a device-id supplier's deliver (util.callback.Deliverable) hands its lookup to. */
public interface ProtoCodeLookup {
}
