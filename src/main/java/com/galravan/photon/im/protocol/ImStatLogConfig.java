/*
 * Holds a protobuf-lite configuration message with three parts: an enable flag, an optional
 * IndicatorFilter, and a report strategy that is either a RealtimeReport or a PeriodicReport but
 * never both. Once built, a message is read-only; changes go through Builder, which calls the
 * private setters, clearers and mergers here on the instance it holds. Parsing, merging and parser
 * creation all run through dynamicMethod. getSerializedSize and writeTo must cover the same fields
 * under the same conditions. The strategy is kept in one Object slot plus a case number, and every
 * accessor checks that number before casting.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ImStatLogConfig extends GeneratedMessageLite<ImStatLogConfig, ImStatLogConfig.Builder>
  implements ImStatLogConfigOrBuilder
{
  /**
   * Field numbers on the wire; 101 and 102 are also the values stored in reportStrategyCase_ and
   * carried by ReportStrategyCase, so all three must change together.
   */
  public static final int ENABLE_FIELD_NUMBER = 1;
  public static final int INDICATORFILTER_FIELD_NUMBER = 2;
  public static final int PERIODICREPORT_FIELD_NUMBER = 102;
  public static final int REALTIMEREPORT_FIELD_NUMBER = 101;
  /**
   * Shared empty message that every static parse and newBuilder call starts from; the static block
   * makes it immutable before any of them can run.
   */
  private static final ImStatLogConfig DEFAULT_INSTANCE = new ImStatLogConfig();
  /**
   * Created lazily in dynamicMethod under double-checked locking; volatile so a thread that sees
   * it non-null also sees it fully constructed.
   */
  private static volatile Parser<ImStatLogConfig> PARSER;
  private boolean enable_;
  /**
   * Null means unset: getIndicatorFilter then returns the default instance and hasIndicatorFilter
   * returns false.
   */
  private IndicatorFilter indicatorFilter_;
  /**
   * Holds a RealtimeReport when reportStrategyCase_ is 101, a PeriodicReport when it is 102, and
   * null when it is 0.
   */
  private Object reportStrategy_;
  private int reportStrategyCase_ = 0;

  static
  {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private ImStatLogConfig()
  {
  }

  private void clearEnable()
  {
    this.enable_ = false;
  }

  private void clearIndicatorFilter()
  {
    this.indicatorFilter_ = null;
  }

  /**
   * Clears only when the periodic case is active, so calling it while a realtime report is set
   * leaves that report in place.
   */
  private void clearPeriodicReport()
  {
    if (this.reportStrategyCase_ == 102)
    {
      this.reportStrategyCase_ = 0;
      this.reportStrategy_ = null;
    }
  }

  private void clearRealtimeReport()
  {
    if (this.reportStrategyCase_ == 101)
    {
      this.reportStrategyCase_ = 0;
      this.reportStrategy_ = null;
    }
  }

  private void clearReportStrategy()
  {
    this.reportStrategyCase_ = 0;
    this.reportStrategy_ = null;
  }

  public static ImStatLogConfig getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * An unset or default-valued current filter is replaced outright; otherwise the incoming filter
   * is merged into a copy of the current one.
   */
  private void mergeIndicatorFilter(IndicatorFilter filter)
  {
    if ((this.indicatorFilter_ != null) && (this.indicatorFilter_ != IndicatorFilter.getDefaultInstance()))
    {
      this.indicatorFilter_ = ((IndicatorFilter)((IndicatorFilter.Builder)IndicatorFilter.newBuilder(this.indicatorFilter_).mergeFrom(filter)).buildPartial());
      return;
    }
    this.indicatorFilter_ = filter;
  }

  /**
   * Merges only when the periodic case is already active with a non-default value; if the slot
   * holds a realtime report or nothing, the incoming report replaces it and the case becomes 102.
   */
  private void mergePeriodicReport(PeriodicReport report)
  {
    if ((this.reportStrategyCase_ == 102) && (this.reportStrategy_ != PeriodicReport.getDefaultInstance()))
    {
      this.reportStrategy_ = ((PeriodicReport.Builder)PeriodicReport.newBuilder((PeriodicReport)this.reportStrategy_).mergeFrom(report)).buildPartial();
      this.reportStrategyCase_ = 102;
      return;
    }
    this.reportStrategy_ = report;
    this.reportStrategyCase_ = 102;
  }

  /**
   * Same pattern as mergePeriodicReport for case 101: a periodic report in the slot is discarded,
   * not merged.
   */
  private void mergeRealtimeReport(RealtimeReport report)
  {
    if ((this.reportStrategyCase_ == 101) && (this.reportStrategy_ != RealtimeReport.getDefaultInstance()))
    {
      this.reportStrategy_ = ((RealtimeReport.Builder)RealtimeReport.newBuilder((RealtimeReport)this.reportStrategy_).mergeFrom(report)).buildPartial();
      this.reportStrategyCase_ = 101;
      return;
    }
    this.reportStrategy_ = report;
    this.reportStrategyCase_ = 101;
  }

  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts from the empty default and merges the prototype in, so the builder begins with the
   * prototype's field values.
   */
  public static Builder newBuilder(ImStatLogConfig prototype)
  {
    return (Builder)((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * The delimited form reads a varint length before the message bytes, so several messages can
   * follow each other on one stream.
   */
  public static ImStatLogConfig parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ImStatLogConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ImStatLogConfig parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ImStatLogConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ImStatLogConfig parseFrom(CodedInputStream input)
    throws IOException
  {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ImStatLogConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ImStatLogConfig parseFrom(InputStream input)
    throws IOException
  {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ImStatLogConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ImStatLogConfig parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ImStatLogConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<ImStatLogConfig> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setEnable(boolean value)
  {
    this.enable_ = value;
  }

  /**
   * A null filter is refused; clearIndicatorFilter is the way to unset it.
   */
  private void setIndicatorFilter(IndicatorFilter filter)
  {
    if (filter == null)
      throw new NullPointerException();
    this.indicatorFilter_ = filter;
  }

  private void setIndicatorFilter(IndicatorFilter.Builder builder)
  {
    this.indicatorFilter_ = ((IndicatorFilter)builder.build());
  }

  /**
   * Both strategies share one slot, so setting the periodic report drops any realtime report
   * already held.
   */
  private void setPeriodicReport(PeriodicReport report)
  {
    if (report == null)
      throw new NullPointerException();
    this.reportStrategy_ = report;
    this.reportStrategyCase_ = 102;
  }

  private void setPeriodicReport(PeriodicReport.Builder builder)
  {
    this.reportStrategy_ = builder.build();
    this.reportStrategyCase_ = 102;
  }

  private void setRealtimeReport(RealtimeReport report)
  {
    if (report == null)
      throw new NullPointerException();
    this.reportStrategy_ = report;
    this.reportStrategyCase_ = 101;
  }

  private void setRealtimeReport(RealtimeReport.Builder builder)
  {
    this.reportStrategy_ = builder.build();
    this.reportStrategyCase_ = 101;
  }

  /**
   * Single entry point the protobuf-lite base class calls for its operations, chosen by the
   * ordinal of method; arg0 and arg1 mean different things in each branch.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal())
    {
    case 0:
      return DEFAULT_INSTANCE;
    case 1:
    {
      // merge the fields of another message through the visitor
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
      ImStatLogConfig other = (ImStatLogConfig)arg1;
      // The value is passed as its own presence flag, so a false enable in other counts as unset
      // and, under proto3 merge rules, leaves this value as it is.
      this.enable_ = visitor.visitBoolean(this.enable_, this.enable_, other.enable_, other.enable_);
      this.indicatorFilter_ = ((IndicatorFilter)visitor.visitMessage(this.indicatorFilter_, other.indicatorFilter_));
      // Switches on other's case: whichever strategy other holds is visited against this slot,
      // with the flag telling the visitor whether this side holds the same kind.
      switch (other.getReportStrategyCase())
      {
      case REALTIMEREPORT:
        this.reportStrategy_ = visitor.visitOneofMessage(this.reportStrategyCase_ == 101, this.reportStrategy_, other.reportStrategy_);
        break;
      case PERIODICREPORT:
        this.reportStrategy_ = visitor.visitOneofMessage(this.reportStrategyCase_ == 102, this.reportStrategy_, other.reportStrategy_);
        break;
      case REPORTSTRATEGY_NOT_SET:
        visitor.visitOneofNotSet(this.reportStrategyCase_ != 0);
        break;
      default:
        break;
      }
      // For a plain merge the case number follows other whenever other has a strategy, keeping the
      // number in step with the object now in the slot; an unset other leaves this message's
      // strategy alone.
      if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
      {
        int otherCase = other.reportStrategyCase_;
        if (otherCase != 0)
          this.reportStrategyCase_ = otherCase;
      }
      return this;
    }
    case 2:
    {
      // read the fields from a coded stream
      CodedInputStream input = (CodedInputStream)arg0;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
      boolean done = false;
      while (!done)
      {
        try
        {
          // Tag 0 marks end of input. Each tag is the field number shifted left three bits plus
          // the wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited, 810 is 101 <<
          // 3 | 2, and 818 is 102 << 3 | 2.
          int tag = input.readTag();
          if (tag != 0)
          {
            if (tag == 8)
            {
              this.enable_ = input.readBool();
              continue;
            }
            if (tag == 18)
            {
              // A filter already present is merged with the newly read one rather than replaced,
              // so an embedded message repeated in the input accumulates its fields.
              IndicatorFilter.Builder subBuilder = null;
              if (this.indicatorFilter_ != null)
                subBuilder = (IndicatorFilter.Builder)this.indicatorFilter_.toBuilder();
              this.indicatorFilter_ = (IndicatorFilter)input.readMessage(IndicatorFilter.parser(), extensionRegistry);
              if (subBuilder != null)
              {
                subBuilder.mergeFrom(this.indicatorFilter_);
                this.indicatorFilter_ = (IndicatorFilter)subBuilder.buildPartial();
              }
              continue;
            }
            if (tag == 810)
            {
              RealtimeReport.Builder subBuilder = null;
              // A prior realtime report is merged only when the case is already 101; a periodic
              // report in the slot is overwritten, so the last strategy read wins.
              if (this.reportStrategyCase_ == 101)
                subBuilder = (RealtimeReport.Builder)((RealtimeReport)this.reportStrategy_).toBuilder();
              this.reportStrategy_ = input.readMessage(RealtimeReport.parser(), extensionRegistry);
              if (subBuilder != null)
              {
                subBuilder.mergeFrom((RealtimeReport)this.reportStrategy_);
                this.reportStrategy_ = subBuilder.buildPartial();
              }
              this.reportStrategyCase_ = 101;
              continue;
            }
            if (tag == 818)
            {
              PeriodicReport.Builder subBuilder = null;
              if (this.reportStrategyCase_ == 102)
                subBuilder = (PeriodicReport.Builder)((PeriodicReport)this.reportStrategy_).toBuilder();
              this.reportStrategy_ = input.readMessage(PeriodicReport.parser(), extensionRegistry);
              if (subBuilder != null)
              {
                subBuilder.mergeFrom((PeriodicReport)this.reportStrategy_);
                this.reportStrategy_ = subBuilder.buildPartial();
              }
              this.reportStrategyCase_ = 102;
              continue;
            }
            // Unknown fields are skipped; skipField returns false on an end-group tag, which also
            // ends the loop.
            if (input.skipField(tag))
              continue;
          }
          done = true;
        }
        catch (InvalidProtocolBufferException e)
        {
          // Both branches leave the loop as RuntimeException; a plain I/O error is first turned
          // into an InvalidProtocolBufferException carrying the same message.
          throw new RuntimeException(e);
        }
        catch (IOException e)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      break;
    }
    case 3:
      return null;
    case 4:
      return new ImStatLogConfig();
    case 5:
      return new Builder();
    case 6:
      break;
    // Double-checked locking, so concurrent first calls create only one parser.
    case 7:
      if (PARSER == null)
      {
        synchronized (ImStatLogConfig.class)
        {
          if (PARSER == null)
            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ImStatLogConfig>(DEFAULT_INSTANCE);
        }
      }
      return PARSER;
    default:
      throw new UnsupportedOperationException();
    }
    // Reached after the stream read and from ordinal 6; both return the default instance.
    return DEFAULT_INSTANCE;
  }

  @Override
  public boolean getEnable()
  {
    return this.enable_;
  }

  @Override
  public IndicatorFilter getIndicatorFilter()
  {
    if (this.indicatorFilter_ == null)
      return IndicatorFilter.getDefaultInstance();
    return this.indicatorFilter_;
  }

  @Override
  public PeriodicReport getPeriodicReport()
  {
    if (this.reportStrategyCase_ == 102)
      return (PeriodicReport)this.reportStrategy_;
    return PeriodicReport.getDefaultInstance();
  }

  @Override
  public RealtimeReport getRealtimeReport()
  {
    if (this.reportStrategyCase_ == 101)
      return (RealtimeReport)this.reportStrategy_;
    return RealtimeReport.getDefaultInstance();
  }

  @Override
  public ReportStrategyCase getReportStrategyCase()
  {
    // Returns null if the stored number is anything other than 0, 101 or 102; the setters and
    // mergers here only store those three.
    return ReportStrategyCase.forNumber(this.reportStrategyCase_);
  }

  @Override
  public int getSerializedSize()
  {
    // -1 marks the size as not yet computed; after that the cached value is reused, which relies
    // on the message not changing once built.
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size;
    size = 0;
    // A false enable adds nothing, matching writeTo, which skips it.
    if (this.enable_)
      size = CodedOutputStream.computeBoolSize(1, true);
    if (this.indicatorFilter_ != null)
      size += CodedOutputStream.computeMessageSize(2, getIndicatorFilter());
    if (this.reportStrategyCase_ == 101)
      size += CodedOutputStream.computeMessageSize(101, (RealtimeReport)this.reportStrategy_);
    if (this.reportStrategyCase_ == 102)
      size += CodedOutputStream.computeMessageSize(102, (PeriodicReport)this.reportStrategy_);
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public boolean hasIndicatorFilter()
  {
    return this.indicatorFilter_ != null;
  }

  @Override
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Fields go out in ascending number order and only when present; any change here must be
    // mirrored in getSerializedSize, or the cached size will disagree with the bytes written.
    if (this.enable_)
      output.writeBool(1, this.enable_);
    if (this.indicatorFilter_ != null)
      output.writeMessage(2, getIndicatorFilter());
    if (this.reportStrategyCase_ == 101)
      output.writeMessage(101, (RealtimeReport)this.reportStrategy_);
    if (this.reportStrategyCase_ == 102)
      output.writeMessage(102, (PeriodicReport)this.reportStrategy_);
  }

  /**
   * Holds a private instance and forwards each call to it; copyOnWrite runs before every mutation
   * so that a message already returned by build is not altered by later builder calls.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<ImStatLogConfig, Builder>
    implements ImStatLogConfigOrBuilder
  {
    private Builder()
    {
      super(ImStatLogConfig.DEFAULT_INSTANCE);
    }

    public Builder clearEnable()
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).clearEnable();
      return this;
    }

    public Builder clearIndicatorFilter()
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).clearIndicatorFilter();
      return this;
    }

    public Builder clearPeriodicReport()
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).clearPeriodicReport();
      return this;
    }

    public Builder clearRealtimeReport()
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).clearRealtimeReport();
      return this;
    }

    public Builder clearReportStrategy()
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).clearReportStrategy();
      return this;
    }

    @Override
    public boolean getEnable()
    {
      return ((ImStatLogConfig)this.instance).getEnable();
    }

    @Override
    public IndicatorFilter getIndicatorFilter()
    {
      return ((ImStatLogConfig)this.instance).getIndicatorFilter();
    }

    @Override
    public PeriodicReport getPeriodicReport()
    {
      return ((ImStatLogConfig)this.instance).getPeriodicReport();
    }

    @Override
    public RealtimeReport getRealtimeReport()
    {
      return ((ImStatLogConfig)this.instance).getRealtimeReport();
    }

    @Override
    public ImStatLogConfig.ReportStrategyCase getReportStrategyCase()
    {
      return ((ImStatLogConfig)this.instance).getReportStrategyCase();
    }

    @Override
    public boolean hasIndicatorFilter()
    {
      return ((ImStatLogConfig)this.instance).hasIndicatorFilter();
    }

    public Builder mergeIndicatorFilter(IndicatorFilter filter)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).mergeIndicatorFilter(filter);
      return this;
    }

    public Builder mergePeriodicReport(PeriodicReport report)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).mergePeriodicReport(report);
      return this;
    }

    public Builder mergeRealtimeReport(RealtimeReport report)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).mergeRealtimeReport(report);
      return this;
    }

    public Builder setEnable(boolean value)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setEnable(value);
      return this;
    }

    public Builder setIndicatorFilter(IndicatorFilter filter)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setIndicatorFilter(filter);
      return this;
    }

    public Builder setIndicatorFilter(IndicatorFilter.Builder builder)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setIndicatorFilter(builder);
      return this;
    }

    public Builder setPeriodicReport(PeriodicReport report)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setPeriodicReport(report);
      return this;
    }

    public Builder setPeriodicReport(PeriodicReport.Builder builder)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setPeriodicReport(builder);
      return this;
    }

    public Builder setRealtimeReport(RealtimeReport report)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setRealtimeReport(report);
      return this;
    }

    public Builder setRealtimeReport(RealtimeReport.Builder builder)
    {
      copyOnWrite();
      ((ImStatLogConfig)this.instance).setRealtimeReport(builder);
      return this;
    }
  }

  /**
   * Names which strategy the oneof holds; the numbers equal the two report field numbers, and 0
   * means neither.
   */
  public enum ReportStrategyCase
    implements Internal.EnumLite
  {
    REALTIMEREPORT(101),
    PERIODICREPORT(102),
    REPORTSTRATEGY_NOT_SET(0);

    private final int value;

    private ReportStrategyCase(int value)
    {
      this.value = value;
    }

    /**
     * Case 0 falls out of the switch to the final return; any other unlisted number yields null
     * rather than throwing.
     */
    public static ReportStrategyCase forNumber(int number)
    {
      switch (number)
      {
      default:
        return null;
      case 102:
        return PERIODICREPORT;
      case 101:
        return REALTIMEREPORT;
      case 0:
      }
      return REPORTSTRATEGY_NOT_SET;
    }

    @Deprecated
    public static ReportStrategyCase valueOf(int number)
    {
      return forNumber(number);
    }

    @Override
    public int getNumber()
    {
      return this.value;
    }
  }
}
