// Stand-in for an R8-renamed library class (g9.q) that the tree cannot identify: only the unused
// branch (type != 0) of app/util2/ClickResetRunnable, an R8-merged lambda, refers to it.
package g9;

public class q {
    public final Poster d = new Poster();

    /** Runs the posted action at once. */
    public static class Poster {
        public void i(Runnable action) {
            action.run();
        }
    }
}
