package globalkv;

/** Host of the GlobalKvApi channels: one per attached engine; CurrentUserHandler does the work. */
public final class AtTypeRegistry {
}
