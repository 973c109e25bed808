package websocket;

import app.fdt.FdtWebSocketClient;

import app.fdt.FdtSender;

import app.fdt.FdtManager;

import app.webview.bridge.TaggedHolder;

import app.toast.Toaster;

import session.ResultChecker;

import app.holders.ConfigHolder;

import executors.ExecutorScheduler;

import disposal.Disposables;

import kotlin.Lazy;

import talvetra.com.mklibrary.core.fdt.SocketProtocol;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import core.ExecutorProvider;
import core.ExecutorRegistry;
import core.SchedulerConfig;
import core.SchedulerProvider;

import schedulers.SchedulerHolder;
import schedulers.WorkScheduler;

import reactive.Stream;
import reactive.StreamConfig;

import io.reactivex.internal.functions.ObjectHelper;

import streams.IntervalStream;

import observers.ConsumerObserver;

import tasks.TaskExecutor;

import stats.ReconnectState;

public final class WebSocketTask implements Runnable {
    public final int taskType;
    public final FdtWebSocketClient connection;

    public WebSocketTask(FdtWebSocketClient fdtWebSocketClient, int taskType) {
        this.taskType = taskType;
        this.connection = fdtWebSocketClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FdtWebSocketClient fdtWebSocketClient = this.connection;
        switch (this.taskType) {
            case 0:
                ByteBuffer byteBuffer;
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    try {
                        while (!Thread.interrupted()) {
                            byteBuffer = (ByteBuffer) fdtWebSocketClient.engine.outQueue.take();
                            fdtWebSocketClient.output.write(byteBuffer.array(), 0, byteBuffer.limit());
                            fdtWebSocketClient.output.flush();
                        }
                    } catch (InterruptedException e) {
                        // Flush whatever is still queued before the thread ends.
                        Iterator it = fdtWebSocketClient.engine.outQueue.iterator();
                        while (it.hasNext()) {
                            byteBuffer = (ByteBuffer) it.next();
                            fdtWebSocketClient.output.write(byteBuffer.array(), 0, byteBuffer.limit());
                            fdtWebSocketClient.output.flush();
                        }
                    }
                } catch (IOException writeError) {
                    if (writeError instanceof SSLException) {
                        fdtWebSocketClient.onError(writeError);
                    }
                    fdtWebSocketClient.engine.endOfStream();
                } finally {
                    FdtWebSocketClient.closeSocket(fdtWebSocketClient);
                    fdtWebSocketClient.writeThread = null;
                }
                return;
            case 1:
                if (fdtWebSocketClient.listener != null) {
                    Toaster.show("");
                    return;
                }
                return;
            default:
                if (fdtWebSocketClient.listener != null) {
                    Toaster.show("");
                    ConsumerObserver previousHeartbeat = ResultChecker.heartbeat;
                    if (previousHeartbeat != null) {
                        Disposables.dispose(previousHeartbeat);
                    }
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Lazy schedulerConfigLazy = SchedulerProvider.config;
                    TaskExecutor taskExecutor = (TaskExecutor) ((ExecutorRegistry) ExecutorProvider.registry.getValue()).executor.getValue();
                    StreamConfig streamConfig = ConfigHolder.defaultConfig;
                    ExecutorScheduler executorScheduler = new ExecutorScheduler(taskExecutor);
                    int bufferSize = Stream.defaultBufferSize;
                    ObjectHelper.requireNonNull(timeUnit, "unit is null");
                    Stream intervalStream = new IntervalStream(Math.max(0L, 3L), Math.max(0L, 3L), executorScheduler);
                    SchedulerConfig schedulerConfig = (SchedulerConfig) SchedulerProvider.config.getValue();
                    schedulerConfig.getClass();
                    WorkScheduler mainScheduler = SchedulerHolder.mainScheduler;
                    if (mainScheduler == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    Stream observedStream = intervalStream.observeOn(mainScheduler, false, Stream.defaultBufferSize);
                    FdtSender fdtSender = FdtSender.instance;
                    ConsumerObserver heartbeatObserver = new ConsumerObserver(fdtSender);
                    observedStream.subscribe(heartbeatObserver);
                    ResultChecker.heartbeat = heartbeatObserver;
                    SocketProtocol socketProtocol = new SocketProtocol();
                    socketProtocol.setType("deviceAdded");
                    socketProtocol.setData(ResultChecker.deviceData());
                    ResultChecker.send(socketProtocol);
                    if (ResultChecker.socket != null) {
                        TaggedHolder taggedHolder = FdtManager.statusHolder;
                        if (taggedHolder != null) {
                            taggedHolder.postStatus(0, "服务连接成功");
                        }
                        SocketProtocol socketProtocol2 = new SocketProtocol();
                        socketProtocol2.setType("deviceAdded");
                        socketProtocol2.setData(ResultChecker.deviceData());
                        ResultChecker.send(socketProtocol2);
                        if ((ReconnectState.current = ReconnectState.baseline) == 0) {
                            ReconnectState.pending.clear();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
