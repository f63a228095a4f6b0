/*
 * Embeds the help list page: the root FrameLayout is the container, and a web fragment from the
 * router is added into it.
 */
package helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.R;
import app.mine.config.MineApiUrls;
import app.navigation2.Router;
import web.router.WebRoutes;

/** The help centre inside another screen: the app's help list page in the web fragment. */
public class HelpCenterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.f_content);
        // On recreation the child fragment manager restores the fragment already added, so adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle page = new Bundle();
            page.putString("url", MineApiUrls.HELP_LIST_URL);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.f_content, Router.navigateFragment(WebRoutes.FRAGMENT_PATH, page)).commit();
        }
        return root;
    }
}
