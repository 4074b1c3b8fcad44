// Stand-in for an R8-renamed library lambda (g9.p_2) that the tree cannot identify; see g9.q.
package g9;

public class p_2 implements Runnable {
    public final q target;

    public p_2(q target) {
        this.target = target;
    }

    @Override
    public void run() {
    }
}
