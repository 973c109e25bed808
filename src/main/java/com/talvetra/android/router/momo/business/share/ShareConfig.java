package com.talvetra.android.router.momo.business.share;

/** The share config CommonShareRouter.doShare takes; the first commit names no member of it. */
public final class ShareConfig {
}
