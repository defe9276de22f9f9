package exit;

import androidx.fragment.app.Fragment;

/**
 * Exit screen named by activate.ClickHandler (kind 4: clears HostConfig.running and finishes the
 * activity). Nothing in the app opens it or creates that click handler.
 */
public final class ExitFragment extends Fragment {
}
