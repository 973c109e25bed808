package app.callbacks;

import app.download.MkListener;

/** The MK container's listener when its setup hands in none: no page of its own, and every hook does nothing. */
public class DefaultCallbacks implements MkListener {
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void load() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onConfigured() {
    }
}
