package websocket;

import app.fdt.FdtWebSocketClient;

import app.fdt.FdtSender;

import app.fdt.FdtManager;

import app.callback.ResultCallback;

import app.toast.Toaster;

import app.socket.ResultChecker;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import talvetra.com.mklibrary.core.fdt.SocketProtocol;

import java.util.concurrent.TimeUnit;


import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.observers.LambdaObserver;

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
            case 1:
                if (fdtWebSocketClient.listener != null) {
                    Toaster.show("");
                    return;
                }
                return;
            default:
                if (fdtWebSocketClient.listener != null) {
                    Toaster.show("");
                    LambdaObserver previousHeartbeat = ResultChecker.heartbeat;
                    if (previousHeartbeat != null) {
                        previousHeartbeat.dispose();
                    }
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Scheduler executorScheduler = Schedulers.io();
                    int bufferSize = Observable.bufferSize();
                    ObjectHelper.requireNonNull(timeUnit, "unit is null");
                    Observable intervalStream = Observable.interval(Math.max(0L, 3L), Math.max(0L, 3L), timeUnit, executorScheduler);
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    if (mainScheduler == null) {
                        throw new NullPointerException("scheduler == null");
                    }
                    Observable observedStream = intervalStream.observeOn(mainScheduler, false, Observable.bufferSize());
                    FdtSender fdtSender = FdtSender.instance;
                    LambdaObserver heartbeatObserver = new LambdaObserver(fdtSender, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    observedStream.subscribe(heartbeatObserver);
                    ResultChecker.heartbeat = heartbeatObserver;
                    SocketProtocol socketProtocol = new SocketProtocol();
                    socketProtocol.setType("deviceAdded");
                    socketProtocol.setData(ResultChecker.deviceData());
                    ResultChecker.send(socketProtocol);
                    if (ResultChecker.socket != null) {
                        ResultCallback taggedHolder = FdtManager.logListener;
                        if (taggedHolder != null) {
                            taggedHolder.onResult(0, "服务连接成功");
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
