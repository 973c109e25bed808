package com.mm.rifle;

/** Hands the radar the app's current page: the app's provider when it gives one, else the last page record. */
public final class PageNameProviderAdapter implements UserStrategy.PageNameProvider {
    private final UserStrategy.PageNameProvider provider;

    public PageNameProviderAdapter(UserStrategy.PageNameProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getPageName() {
        if (provider != null) {
            return provider.getPageName();
        }
        return PageManager.getInstance().getLastPage();
    }
}
