package observers;

import io.reactivex.functions.Function;

import source.Source;

/** Maps each raw answer of a request through the source that reads it. */
public final class SubscriberWrapper implements Function<Object, Object> {
    public final Source source;

    public SubscriberWrapper(Source source) {
        this.source = source;
    }

    @Override
    public Object apply(Object body) throws Exception {
        return source.read(body);
    }
}
