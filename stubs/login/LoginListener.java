package login;

import android.os.Bundle;

/**
 * Stand-in (no games service here): the outcome of a leaderboard sign-in.
 */
public interface LoginListener {

    void onFailure(String reason);

    void onSuccess(Bundle data);
}
