package reward;

/**
 * Outcome of a rewarded ad.
 */
public interface RewardListener {

    void onCompleted();

    void onCanceled();
}
