/*
 * Wires a subscriber to a one-shot reactive source. subscribe turns the id into a Flowable
 * according to mode and maps each item through a SubscriberWrapper built on the shared Source. It
 * then moves delivery to the io scheduler and subscribes the caller's subscriber. Every subscriber
 * it accepts is kept in one CompositeDisposable, so a single dispose() cancels them all. subscribe
 * reads repository, which only the second constructor sets, so an instance made with the first
 * constructor needs it assigned before subscribe gets a non-null id.
 */
package app.subscription;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Flowable;
import io.reactivex.Flowable;
import io.reactivex.Flowable;

import observers.SubscriberWrapper;

import io.reactivex.Scheduler;
import app.subscriber.SubscriberBase;

import mappers.ObjectMapper;
import mappers.StringMapper;

import snapshots.Snapshot;

import repository.Repository;

import source.Source;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import providers.ChatType;
import providers.Container;
import providers.LazyValues;
import providers.ProviderHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RepositorySubscriber {
    /**
     * Holds every subscriber accepted by subscribe; each is added only after its subscription has
     * started.
     */
    public final CompositeDisposable disposables;
    public final Source source;
    public final ChatType scheduler;
    public Repository repository;
    /**
     * Stays 0 unless the second constructor sets it. Modes 0 and 1 cast fromId to String, so
     * passing a Snapshot there throws ClassCastException before any Flowable is built.
     */
    public int mode;

    public RepositorySubscriber(Source source, ChatType schedulerType) {
        this.source = source;
        this.scheduler = schedulerType;
        this.disposables = new CompositeDisposable();
    }

    public RepositorySubscriber(Repository repository, int i) {
        // The delegated call must come first in a Java constructor, so the source and scheduler
        // type are fetched from the provider singletons before the repository argument is checked.
        this((Source) ((Container) ProviderHolder.instance.getValue()).sourceProvider.getValue(), (ChatType) LazyValues.instance.getValue());
        this.mode= i;
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * After the first call, later calls do nothing more. Once the composite is disposed, RxJava
     * disposes anything added to it later at once.
     */
    public void dispose() {
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    public void subscribe(SubscriberBase subscriberBase, Object fromId) {
        Repository repository = this.repository;
        Flowable flowable;
        // The subscriber must also be a Disposable so it can be stored in the composite; otherwise
        // nothing is subscribed and IllegalArgumentException is thrown.
        if (Disposable.class.isInstance(subscriberBase)) {
            // mode 0 and 1 map a string id, any other mode maps a snapshot
            switch(mode) {
                case 0:
                    if (fromId == null) {
                        int i=Flowable.bufferSize();
                        // A null id yields an empty Flowable, so the subscriber gets onComplete
                        // with no items.
                        flowable=Flowable.empty();
                    }else {
                            // getClass here only forces a NullPointerException when repository is
                            // unset.
                            repository.getClass();
                            // fromCallable defers the mapper until subscription. No subscribeOn is
                            // applied, so the mapper runs on the thread that calls subscribe, and
                            // only delivery moves to io.
                            flowable = Flowable.fromCallable(new StringMapper((String) fromId, 0));
                    }
                    break;
                case 1:
                    if (fromId == null) {
                        int i=Flowable.bufferSize();
                        flowable= Flowable.empty();
                    }else {
                        repository.getClass();
                        flowable = Flowable.fromCallable(new StringMapper((String) fromId, 1));
                    }
                    break;
                default:
                    Snapshot snapshot = (Snapshot) fromId;
                    if (snapshot== null) {
                        int i=Flowable.bufferSize();
                        flowable= Flowable.empty();
                    }else {
                        repository.getClass();
                        flowable = Flowable.fromCallable(new ObjectMapper(0, snapshot));
                    }
                    break;
            }
            Scheduler build = Schedulers.io();
            Flowable fromId2 = flowable.map(new SubscriberWrapper(this.source));
            ChatType schedulerType = scheduler;
            schedulerType.getClass();
            Scheduler observeOn = Schedulers.io();
            if (observeOn == null) {
                throw new NullPointerException("scheduler == null");
            }
            // With delayError true, items already queued are delivered before any error, using the
            // default buffer size as prefetch.
            fromId2.observeOn(observeOn, true,Flowable.bufferSize()).subscribe(subscriberBase);
            // Added after subscribing, so dispose() cancels this subscription, and a subscriber
            // added to an already disposed composite is cancelled on arrival.
            this.disposables.add(subscriberBase);
            return;
        }
        throw new IllegalArgumentException("subscriber cannot be cast to Disposable");
    }
}
