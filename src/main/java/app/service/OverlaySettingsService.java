package app.service;

/** Marks a tracker service that has the debug entry open the overlay settings instead of its target. */
public class OverlaySettingsService {
}
