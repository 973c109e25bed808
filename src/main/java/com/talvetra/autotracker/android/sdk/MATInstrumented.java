package com.talvetra.autotracker.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a listener method whose click the auto-tracker records (the method itself calls ViewTracker). */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MATInstrumented {
}
