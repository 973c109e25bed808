/*
 * Bundles unrelated helpers in one class. The constructor used decides which helper an instance
 * is: it fixes kind and fills the two untyped slots, holder and delegate. Each method casts those
 * slots to the types its matching constructor stored, so calling a method on an instance built for
 * another purpose fails. The helpers cover transport-stream program table parsing, sending or
 * deleting cached crash reports, loading an extension extractor, DAO property checks, cached hex
 * digests, provider-backed factories, and building, resolving and sending intents through a
 * Context kept in delegate.
 */
package app.analytics;

import adapters.ResultAdapter;

import app.boot.ProtoEnumDescriptor;

import ts.SectionPayloadReader;
import ts.SectionReader;
import ts.TsState;
import ts.TrackIdGenerator;

import crashlytics.CrashReportController;
import crashlytics.DataCollectionState;
import crashlytics.MarkerFileFilter;

import storage.Config;
import storage.ConfigSet;
import storage.EventDispatcher;

import cache.Cache;
import cache.HexCodec;

import okhttp3.Response;
import okhttp3.ResponseBody;

import extractor.ParsableBitArray;
import extractor.Extractor;
import extractor.ExtractorOutput;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import reader.ProgramMapReader;

import channels.DefaultCodec;
import channels.MethodChannelWrapper;

import client.ChannelClient;

import com.talvetra.obvavio.Coded;

import components.ComponentFactory;

import concurrency.WorkerExecutor;

import dao.Dao;
import dao.InvalidPropertyException;
import dao.Property;

import digest.DigestHolder;

import graphics.Insets;

import handlers.ProcessTextHandler;

import inject.Provider;

import keys.Digestible;

import messaging.Messenger;

import persistence.ReportFileStore;
import persistence.ReportStore;

import platform.PlatformConstants;
import app.platform.PlatformTask;

import pooling.UploadRequest;

import pools.PoolFactory;

import providers.InstanceProvider;

import push.helper.PushHelper;

import source.DispatchAdapter;

import tasks.SuccessContinuation;
import tasks.Task;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;

import org.json.JSONObject;

import transport.Transport;
import transport.TransportPair;

import media.ParsableByteArray;
import media.TimestampAdjuster;

public final class IntentSender implements SectionPayloadReader, SuccessContinuation, ComponentFactory, InstanceProvider {
   /**
    * Built with kind 0 and both slots null, so the intent methods on it log an error and return
    * until a Context is placed in delegate.
    */
   public static IntentSender instance;
   /**
    * Read only by get(), where 3 picks the dispatcher branch, and by toString(), where 5 picks the
    * bounds text; the other methods go by the slot contents instead.
    */
   public final int kind;
   public Object holder;
   public Object delegate;

   public IntentSender(int kind) {
      this.kind = kind;
   }

   /**
    * For checkProperty: holder is the Dao whose property array is the allowed set.
    */
   public IntentSender(Dao dao) {
      this.kind = 8;
      this.holder = dao;
      this.delegate = new ArrayList();
   }

   /**
    * For consume: delegate is the stream state, and holder is a 4-byte scratch bit array reused
    * for every program entry.
    */
   public IntentSender(TsState tsState) {
      this.kind = 1;
      this.delegate = tsState;
      this.holder = new ParsableBitArray(new byte[4], 4);
   }

   public IntentSender(int kind, Object holder, Object delegate) {
      this.kind = kind;
      this.holder = holder;
      this.delegate = delegate;
   }

   /**
    * For getHexDigest: holder caches finished hex strings by key, and delegate is the pool from
    * which DigestHolder objects are acquired and to which they are returned.
    */
   public IntentSender() {
      this.kind = 10;
      this.holder = new Cache(1000L);
      this.delegate = PoolFactory.create(10, new ProtoEnumDescriptor(0));
   }

   /**
    * For createExtractor: the flag starts false and becomes true once the extension class is found
    * missing.
    */
   public IntentSender(PlatformTask platformTask) {
      this.kind = 6;
      this.holder = platformTask;
      this.delegate = new AtomicBoolean(false);
   }

   /**
    * Registers a handler bound to this object on the process-text method channel; holder keeps the
    * PackageManager and delegate stays null.
    */
   public IntentSender(Messenger messenger, PackageManager packageManager) {
      this.kind = 11;
      ProcessTextHandler handler = new ProcessTextHandler(15, this);
      this.holder = packageManager;
      new MethodChannelWrapper(messenger, "flutter/processtext", DefaultCodec.instance, null).setHandler(handler);
   }

   /**
    * For then(): delegate is the crash report controller, and holder is the task chained once
    * sending is allowed.
    */
   public IntentSender(CrashReportController controller, Task task) {
      this.kind = 2;
      this.delegate = controller;
      this.holder = task;
   }

   /**
    * Double-checked: the class lock is taken only while instance is still null, and the second
    * check stops two threads that both saw null from each building an instance.
    */
   public static IntentSender getInstance() {
      if (instance == null) {
         synchronized(IntentSender.class) {
            if (instance == null) {
               instance = new IntentSender(0);
            }
         }
      }

      return instance;
   }

   @Override
   public Task then(Object result) {
      // Unboxing means a null result throws NullPointerException here.
      Boolean send = (Boolean) result;
      boolean sendReports = send;
      CrashReportController controller = (CrashReportController)this.delegate;
      // False means cached reports must not go out: marker files and every file in the regular,
      // priority and native report directories are deleted, and the unsent-reports task is
      // completed.
      if (!sendReports) {
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
         }
         MarkerFileFilter filter = CrashReportController.markerFilter;
         for (File file : (List<File>) ReportFileStore.toList(((File) controller.fileStore.filesDir).listFiles(filter))) {
            file.delete();
         }
         ReportFileStore fileStore = ((ReportStore) controller.reportingCoordinator.holder).fileStore;
         ReportStore.deleteAll(ReportFileStore.toList(((File) fileStore.reportsDir).listFiles()));
         ReportStore.deleteAll(ReportFileStore.toList(((File) fileStore.priorityReportsDir).listFiles()));
         ReportStore.deleteAll(ReportFileStore.toList(((File) fileStore.nativeReportsDir).listFiles()));
         controller.unsentReportsHandled.trySetResult(null);
         return com.bumptech.glide.c_2.o(null);
      }
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
      }
      // This holds the same value that chose the branch above, so it is true here and the
      // exception cannot be reached on this path.
      boolean dataCollectionToken = send;
      DataCollectionState dataCollection = controller.dataCollection;
      if (!dataCollectionToken) {
         throw new IllegalStateException("An invalid data collection token was used.");
      }
      // Completing grantedTask first marks data collection as allowed; the continuation then runs
      // on the background worker's executor after the held task succeeds.
      dataCollection.grantedTask.trySetResult(null);
      WorkerExecutor executor = controller.backgroundWorker.executor;
      ResultAdapter continuation = new ResultAdapter(this);
      return ((Task)this.holder).onSuccessTask(executor, continuation);
   }

   /**
    * Returns null when the extension is absent, whether that was remembered from an earlier call
    * or found now. Any other loading error becomes a RuntimeException.
    */
   public Extractor createExtractor(Object... params) {
      AtomicBoolean extensionLoaded = (AtomicBoolean)this.delegate;
      Constructor constructor;
      // Holding the flag's monitor means only one caller at a time reads the flag and tries the
      // load. A successful load does not set the flag, so later calls look up the constructor
      // again.
      synchronized(extensionLoaded) {
         if (((AtomicBoolean)this.delegate).get()) {
            constructor = null;
         } else {
            try {
               constructor = ((PlatformTask)this.holder).loadExtractorConstructor();
            } catch (ClassNotFoundException e) {
               // the extension is absent; remember it and stop trying
               ((AtomicBoolean)this.delegate).set(true);
               constructor = null;
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      }
      // params go straight to the constructor; a wrong count or wrong types show up as
      // IllegalStateException.
      try {
         return (Extractor)constructor.newInstance(params);
      } catch (Exception e) {
         throw new IllegalStateException("Unexpected error creating extractor", e);
      }
   }

   @Override
   public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
   }

   /**
    * Returns null without a Context in delegate. Otherwise only the arguments that are given are
    * applied to a new Intent.
    */
   public Intent buildIntent(String action, Integer flags, String category, Uri data, Bundle extras, String packageName, ComponentName componentName, String type) {
      if ((Context)this.delegate == null) {
         Log.wtf("IntentSender", "Trying to build an intent before the applicationContext was initialized.");
         return null;
      } else {
         Intent intent = new Intent();
         if (action != null) {
            intent.setAction(action);
         }

         if (flags != null) {
            intent.addFlags(flags);
         }

         if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
         }

         // The three data/type cases are kept apart because Intent.setData clears the type and
         // setType clears the data. When both are given, only setDataAndType keeps them both.
         if (data != null && type == null) {
            intent.setData(data);
         }

         if (type != null && data == null) {
            intent.setType(type);
         }

         if (type != null && data != null) {
            intent.setDataAndType(data, type);
         }

         if (extras != null) {
            intent.putExtras(extras);
         }
         // componentName is applied only together with a non-empty packageName; a component given
         // without a package is dropped.
         if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
            if (componentName != null) {
               intent.setComponent(componentName);
            }
         }

         return intent;
      }
   }

   /**
    * Membership is tested by identity: a Property equal in value but taken from another Dao is
    * rejected. With a null holder, nothing is checked. For example, a property held at index 2 of
    * a three-element array is found on the third pass.
    */
   public void checkProperty(Property property) {
      Dao dao = (Dao)this.holder;
      if (dao != null) {
         Property[] properties = dao.config.properties;
         int index = 0;

         boolean found;
         while(true) {
            if (index >= properties.length) {
               found = false;
               break;
            }

            if (property == properties[index]) {
               found = true;
               break;
            }

            ++index;
         }

         if (!found) {
            throw new InvalidPropertyException("Property '" + property.name + "' is not part of " + dao);
         }
      }

   }

   @Override
   public void consume(ParsableByteArray sectionData) {
      // program association table: table id 0 with the section syntax bit set
      if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
         // The two bytes already read are the table id and the first byte of the length field.
         // Skipping 6 more passes the rest of the length, the stream id, the version byte and both
         // section numbers, so the loop starts at the first program entry.
         sectionData.skipBytes(6);
         // Each entry is 4 bytes, so 12 bytes left gives three entries.
         int programCount = sectionData.bytesLeft() / 4;

         for(int i = 0; i < programCount; ++i) {
            TsState tsState = (TsState)this.delegate;
            ParsableBitArray scratch = (ParsableBitArray)this.holder;
            sectionData.readBytes(0, 4, scratch.data);
            scratch.setPosition(0);
            // An entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID. Program 0
            // carries a network PID rather than a program map, so those 13 bits are skipped.
            int programNumber = scratch.readBits(16);
            scratch.skipBits(3);
            if (programNumber == 0) {
               scratch.skipBits(13);
            } else {
               int pid = scratch.readBits(13);
               // A PID that already has a reader is left alone, so a repeated table neither adds a
               // second reader nor raises counter again.
               if (tsState.readers.get(pid) == null) {
                  SparseArray readers = tsState.readers;
                  ProgramMapReader reader = new ProgramMapReader();
                  reader.tsState = tsState;
                  reader.sectionScratch = new ParsableBitArray(new byte[5], 5);
                  reader.trackReaders = new SparseArray();
                  reader.trackPids = new SparseIntArray();
                  reader.pid = pid;
                  readers.put(pid, new SectionReader(reader));
                  ++tsState.counter;
               }
            }
         }

         TsState tsState = (TsState)this.delegate;
         // Unless mode is 2, the reader on PID 0 is removed after one table has been handled.
         if (tsState.mode != 2) {
            tsState.readers.remove(0);
         }
      }

   }

   /**
    * Posts holder's string with delegate's string through PushHelper.postWithRetry. If the request
    * throws, or the body cannot be read, the buffer stays empty and null is returned. Otherwise
    * the body text is passed through Coded.doCommand and parsed as JSON, and a string field is
    * returned only when an int field is 0. A JSON error or a nonzero value also gives null.
    */
   public String fetchJsonValue() {
      StringBuffer buffer = new StringBuffer();
      read: {
         Response response;
         try {
            response = PushHelper.postWithRetry((String)this.holder, (String)this.delegate);
         } catch (Exception e) {
            break read;
         }

         ResponseBody body = response.body();
         try {
            buffer.append(body.string());
            body.close();
         } catch (Exception e) {
            response.body().close();
         }
      }

      if (!TextUtils.isEmpty(buffer)) {
         String decoded;
         try {
            decoded = new String(Coded.doCommand(buffer.toString().getBytes(), 103));
         } catch (Throwable e) {
            // The call is retried once with the same arguments; a second Throwable is not caught
            // and leaves the method.
            decoded = new String(Coded.doCommand(buffer.toString().getBytes(), 103));
         }
         int level = PlatformConstants.level;

         try {
            JSONObject json = new JSONObject(decoded);
            if (json.getInt(StringDecoder.decode(new byte[0])) == 0) {
               return json.getString(StringDecoder.decode(new byte[0]));
            }
         } catch (Exception e) {
         }
      }

      return null;
   }

   @Override
   public Object get() {
      // For kind 3, an EventDispatcher is built from holder's provided Config, with the delegate
      // provider passed on uncalled. Every other kind calls both providers and pairs the two
      // transports.
      switch(this.kind) {
      case 3:
         DispatchAdapter adapter = new DispatchAdapter(16);
         ChannelClient client = new ChannelClient(16);
         ConfigSet configSet = ConfigSet.DEFAULTS;
         Object config = ((Provider)this.holder).get();
         return new EventDispatcher(adapter, client, configSet, (Config)config, (Provider)this.delegate);
      default:
         return new TransportPair((Transport)((Provider)this.holder).get(), (Transport)((Provider)this.delegate).get());
      }
   }

   /**
    * Looks up and stores in the cache under separate locks, so the digest is computed outside
    * them. Two threads that miss on the same key may both compute it; they reach the same hex, and
    * the later put only overwrites.
    */
   public String getHexDigest(Digestible key) {
      String hash;
      synchronized((Cache)this.holder) {
         hash = (String)((Cache)this.holder).get(key);
      }

      if (hash == null) {
         DigestHolder digestHolder = (DigestHolder)((UploadRequest)this.delegate).acquire();
         // The try/finally returns the digest holder to the pool even if updateDigest or digest
         // throws.
         try {
            key.updateDigest(digestHolder.messageDigest);
            byte[] bytes = digestHolder.messageDigest.digest();
            char[] hashChars = HexCodec.hashChars;
            // write the digest as hex into the shared character buffer
            synchronized(hashChars) {
               for (int i = 0; i < bytes.length; i++) {
                  byte value = bytes[i];
                  int index = i * 2;
                  char[] hexDigits = HexCodec.hexDigits;
                  // Each byte gives two characters, high nibble first; for example, 0x3c gives
                  // hexDigits[3] then hexDigits[12]. The String is built from the whole shared
                  // buffer, so that buffer must hold exactly two characters per digest byte.
                  hashChars[index] = hexDigits[(value & 0xff) >>> 4];
                  hashChars[index + 1] = hexDigits[value & 0xf];
               }
               hash = new String(hashChars);
            }
         } finally {
            ((UploadRequest)this.delegate).release(digestHolder);
         }
      }

      synchronized((Cache)this.holder) {
         ((Cache)this.holder).put(key, hash);
         return hash;
      }
   }

   public HashMap resolveActivity(Intent intent) {
      Context context = (Context)this.delegate;
      if (context == null) {
         Log.wtf("IntentSender", "Trying to resolve an activity before the applicationContext was initialized.");
         return null;
      } else {
         PackageManager packageManager = context.getPackageManager();
         // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
         // category are matched. No match gives a null map rather than an empty one.
         ResolveInfo info = packageManager.resolveActivity(intent, 65536);
         HashMap map;
         if (info != null) {
            map = new HashMap();
            map.put("activityName", info.activityInfo.name);
            map.put("packageName", info.activityInfo.packageName);
            map.put("appName", info.loadLabel(packageManager));
         } else {
            map = null;
         }

         return map;
      }
   }

   /**
    * With an Activity in holder, the intent starts from that Activity. Otherwise it starts from
    * the Context in delegate after 268435456 (FLAG_ACTIVITY_NEW_TASK) is added, which Android
    * requires when an activity is started from a non-Activity context.
    */
   public void sendIntent(Intent intent) {
      if ((Context)this.delegate == null) {
         Log.wtf("IntentSender", "Trying to send an intent before the applicationContext was initialized.");
      } else {
         Log.v("IntentSender", "Sending intent " + intent);
         Activity activity = (Activity)this.holder;
         if (activity != null) {
            activity.startActivity(intent);
         } else {
            intent.addFlags(268435456);
            ((Context)this.delegate).startActivity(intent);
         }

      }
   }

   /**
    * Uses the Activity in holder when there is one, else the Context in delegate. The same task
    * flag is added on the Context path.
    */
   public void sendServiceIntent(Intent intent) {
      if ((Context)this.delegate == null) {
         Log.wtf("IntentSender", "Trying to send an intent before the applicationContext was initialized.");
      } else {
         Log.v("IntentSender", "Sending service intent " + intent);
         Context activity = (Activity)this.holder;
         if (activity != null) {
            activity.startService(intent);
         } else {
            intent.addFlags(268435456);
            ((Context)this.delegate).startService(intent);
         }

      }
   }

   @Override
   public String toString() {
      // Only kind 5 prints its two Insets as lower and upper bounds; every other kind uses
      // Object's default text.
      switch(this.kind) {
      case 5:
         return "Bounds{lower=" + (Insets)this.holder + " upper=" + (Insets)this.delegate + "}";
      default:
         return super.toString();
      }
   }
}
