/*
 * Fragment that shows help items in a RecyclerView. When SdkState is initialized, r parses an
 * ItemGroup from c, gets a help center provider and a connectivity monitor from the SDK component,
 * and builds an ArticleListAdapter from them. s then inflates the layout and gives the
 * RecyclerView a vertical LinearLayoutManager, a DividerDecoration and that adapter. The host can
 * be set before or after the adapter exists, so both setHost and r copy it onto the adapter's
 * presenter.
 */
package app.decoration;

import app.support.core.HelpCenterProvider;
import app.support.core.SdkComponent;
import app.support.core.SdkState;
import app.injection.ConnectivityMonitor;
import app.injection.Injector;

import helpers.ZendeskJsonParser;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import android.os.Bundle;
import android.supportv1.v4.app.Fragment;
import android.supportv1.v7.widget.LinearLayoutManager;
import android.supportv1.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ArticleListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArticleListAdapter adapter;
    public HelpCenterProvider sections;
    public ScreenHost host;
    public ConnectivityMonitor executor;

    public void setHost(ScreenHost host) {
        this.host = host;
        // The null checks let setHost run before r has built the adapter. In that case the host is
        // applied later, inside r.
        if (this.adapter != null && this.adapter.presenter != null) {
            ((ArticleListPresenter) this.adapter.presenter).host = this.host;
        }

    }

    @Override
    public void r(Bundle bundle) {
        super.r(bundle);
        C = true;
        SdkState pc = SdkState.INSTANCE;
        // If SdkState is not initialized, adapter stays null and s hands a null adapter to the
        // RecyclerView.
        if (pc.isInitialized()) {
            ItemGroup request = ((ItemGroup) ZendeskJsonParser.fromBundle(c, ItemGroup.class));
            SdkComponent settings = (SdkComponent) pc.getComponent();
            sections = Injector.helpCenterProvider(settings.helpCenterModule);
            executor = Injector.connectivityMonitor(settings.networkModule);
            adapter = new ArticleListAdapter(request, sections, executor);
            if (host != null && adapter.presenter != null) {
                ((ArticleListPresenter) adapter.presenter).host = host;
            }
        }

    }

    @Override
    public View s(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = inflater.inflate(R.layout.ze_activity_list, parent, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        // Orientation 1 is the RecyclerView vertical orientation, and false keeps item order
        // unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(f(), 1, false));
        Object lock = v.a_2.a;
        recyclerView.addItemDecoration(new DividerDecoration(f().getDrawable(R.drawable.ic_read_file_snap_screen)));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
