/*
 * Listener whose a() acts on the host's current fragment. When that fragment's o is true, it
 * commits a u.c_2 transaction on it, and for an ArticleListFragment it reapplies the host's
 * screenHost.
 */
package app.decoration;

public class NavigationListener implements u.h.a_2 {
    public final ZendeskActivityHost host;

    public NavigationListener(ZendeskActivityHost activity) {
        this.host = activity;
    }

    @Override
    public void a() {
        if (this.host.getCurrentFragment().o) {
            u.i fm = (u.i) this.host.e();
            u.c_2 transaction = new u.c_2(fm);
            transaction.e1(new u.c_2.a_2(5, this.host.getCurrentFragment()));
            transaction.h1();
            if (this.host.getCurrentFragment() instanceof ArticleListFragment) {
                ArticleListFragment frag = (ArticleListFragment)this.host.getCurrentFragment();
                // setHost passes the host on to the presenter when the fragment already has an
                // adapter.
                frag.setHost(host.screenHost);
            }
        }

    }

}
