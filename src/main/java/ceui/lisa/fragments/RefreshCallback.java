/*
 * A Retrofit callback for the account refresh that follows a profile edit. A response with a body
 * becomes the current account in SessionHolder, and a failure is reported to ErrorLogger. Both
 * paths end by hiding the screen's progress bar.
 */
package ceui.lisa.fragments;

import android.view.View;

import app.databinding.ProfileEditBinding;
import app.network.response.Account;
import app.network2.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionHolder;

/** The token refresh after a profile edit: keeps the new account and hides the screen's progress. */
public final class RefreshCallback implements Callback<Account> {
    public final ProfileEditFragment fragment;

    public RefreshCallback(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Account> call, Response<Account> response) {
        // Retrofit also delivers error statuses to onResponse, with a null body, so such an answer
        // keeps the existing account rather than clearing it.
        if (response.body() != null) {
            SessionHolder.currentAccount.setValue(response.body());
        }
        ((ProfileEditBinding) fragment.baseBind).progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Call<Account> call, Throwable t) {
        ErrorLogger.report(t);
        ((ProfileEditBinding) fragment.baseBind).progressBar.setVisibility(View.INVISIBLE);
    }
}
