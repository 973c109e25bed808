/*
 * Read-only view shared by the config message and its builder: both answer these getters, the
 * builder by forwarding to the message it holds, so callers can read either one alike.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ImStatLogConfigOrBuilder extends MessageLiteOrBuilder
{
  @Override
  public abstract MessageLite getDefaultInstanceForType();

  public abstract boolean getEnable();

  public abstract IndicatorFilter getIndicatorFilter();

  public abstract PeriodicReport getPeriodicReport();

  public abstract RealtimeReport getRealtimeReport();

  public abstract ImStatLogConfig.ReportStrategyCase getReportStrategyCase();

  public abstract boolean hasIndicatorFilter();

  public abstract boolean isInitialized();
}
