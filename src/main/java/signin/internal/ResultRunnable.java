/*
 * When run, passes the owner given at construction and the value 0 to c.d.a.b.d.a.access$3800.
 */
package signin.internal;

final class ResultRunnable implements Runnable {
    private final c.d.a.b.d.a owner;

    ResultRunnable(c.d.a.b.d.a owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        c.d.a.b.d.a.access$3800(this.owner, 0);
    }
}
