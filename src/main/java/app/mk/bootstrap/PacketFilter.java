package app.mk.bootstrap;

/** Marks a listener that takes every packet, unfiltered. */
public interface PacketFilter {
}
