/*
 * Contract for reading a Date by key, with a second Date argument, and for saving a Date under a
 * key.
 */
package com.talvetra.android.router.momo;

import java.util.Date;

/**
 *  老版本优选项的提供者
 */
public interface OldPreferenceRouter {
    Date getTime(String key, Date date);

    void saveTime(String key, Date date);
}
