package app.platform;

/** Tells whether the sensor service is there to be detected. */
public interface ServiceProbe {
    boolean shouldDetectSensor();
}
