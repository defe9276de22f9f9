/*
 * Lets a generated component inject dependencies into an AccountFragment.
 */
package app.ui.base;

import com.cyleto.ui.account.AccountFragment;

public interface AccountFragmentEntryPoint {
    void injectFragment(AccountFragment t);
}
