package app.analytics;

public interface Bounded {
   int capacity();

   boolean available();
}
