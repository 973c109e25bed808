// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package matrix.leak;

/** The leak retry task: it reaches the resource plugin through its holder. */
public class LeakTask {
    public final Holder holder;

    public LeakTask(Object owner) {
        this.holder = new Holder();
        this.holder.owner = owner;
    }

    public static class Holder {
        public Object owner;
    }
}
