/*
 * Removes a floating view, scoped by the Context supplied by the caller.
 */
package com.talvetra.android.router.momo.business.citycard;

import android.content.Context;

public interface CityCardRouter {

    void removeFloatView(Context context);

}
